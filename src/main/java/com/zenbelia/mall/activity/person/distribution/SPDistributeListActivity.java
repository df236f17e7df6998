/*
 * Shows a paged, single-column list of distribution products that the user can sort, filter,
 * search, tick and submit to their own shop. Every query goes through refreshData or loadMoreData.
 * refreshData fetches page 1 and replaces the list; loadMoreData fetches the next page and appends
 * it. Both build an SPProductCondition from the shared fields mSort, mOrder, mCategoryId, brandId
 * and keywords. The sort tabs, the drawer's Handler message and the search box each change those
 * fields and then call refreshData. Selection lives in each product's selected flag, "1" or "0";
 * checkAll and the check-all icon mirror whether every row is ticked.
 */
package com.zenbelia.mall.activity.person.distribution;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.zenbelia.mall.R;
import com.zenbelia.mall.activity.common.SPBaseActivity;
import com.zenbelia.mall.activity.shop.SPProductDetailActivity;
import com.zenbelia.mall.adapter.SPDistributeListAdapter;
import com.zenbelia.mall.fragment.SPDistributeListFilterFragment;
import com.zenbelia.mall.global.EndlessRecyclerOnScrollListener;
import com.zenbelia.mall.http.base.SPFailuredListener;
import com.zenbelia.mall.http.base.SPSuccessListener;
import com.zenbelia.mall.http.condition.SPProductCondition;
import com.zenbelia.mall.http.shop.SPShopRequest;
import com.zenbelia.mall.model.SPProduct;
import com.zenbelia.mall.widget.RecyclerViewEmptySupport;
import com.zenbelia.mall.widget.SPDistributeFilterTabView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * 分销商品列表
 */
@EActivity(R.layout.activity_spditribute_list)
public class SPDistributeListActivity extends SPBaseActivity
        implements SPDistributeFilterTabView.OnSortClickListener,
        SPDistributeListAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener {

    /**
     * Field name sent as orderby; it stays empty until a sort tab sets it.
     */
    String mSort = "";
    /**
     * Either "0" or "1", sent as orderdesc. Only the price tab flips it, and refreshView turns "1"
     * into the tab's sort state true.
     */
    String mOrder = "0";
    /**
     * Page last requested. refreshData resets it to 1. loadMoreData raises it before sending and
     * lowers it again on failure, so a failed page is asked for again on the next scroll.
     */
    int mPageIndex = 1;
    /**
     * -1 means no filter. Only values above 0 go into the condition, so 0 is ignored as well.
     */
    int mCategoryId = -1;
    int brandId = -1;

    /**
     * True only while every row in products is selected; kept in step with the check-all button's
     * icon.
     */
    boolean checkAll = false;

    private SPDistributeFilterTabView mFilterTabView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerViewEmptySupport mRecyclerView;
    GridLayoutManager mLayoutManager;
    private SPDistributeListAdapter mAdapter;
    private Button checkAllBtn;
    private TextView addTxt;
    private DrawerLayout mDrawerLayout;
    private EditText searchText;
    private RelativeLayout searchRl;
    /**
     * The list the adapter shows. refreshData swaps in a new reference, while loadMoreData adds to
     * the current one.
     */
    List<SPProduct> products;
    private String keywords = "";
    /**
     * Read from the "hasshop" extra; addProduct refuses to submit while it is false.
     */
    private boolean hasshop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "分销商品列表");
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // A missing extra leaves this false.
            hasshop = getIntent().getBooleanExtra("hasshop", false);
        }
    }

    @AfterViews
    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initSubViews() {
        mFilterTabView = (SPDistributeFilterTabView) findViewById(R.id.filter_tabv);
        mFilterTabView.setOnSortClickListener(this);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        mRecyclerView = (RecyclerViewEmptySupport) findViewById(R.id.product_listv);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.green);
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        mSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        // The progress circle ends 24dp below the top, converted to pixels with the display
        // metrics.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                        .getDisplayMetrics()));
        View emptyView = findViewById(R.id.empty_lstv);
        mRecyclerView.setEmptyView(emptyView);
        mRecyclerView.setHasFixedSize(true);
        // A span count of 1 lays the grid out as a single column.
        mLayoutManager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new SPDistributeListAdapter(this, this);
        // An empty list is installed before the first response, so the adapter always has a
        // non-null list to show.
        products = new ArrayList<>();
        mAdapter.updateData(products);
        mRecyclerView.setAdapter(mAdapter);

        checkAllBtn = (Button) findViewById(R.id.check_all_btn);
        addTxt = (TextView) findViewById(R.id.add_txt);
        searchText = (EditText) findViewById(R.id.search_edtv);
        searchRl = (RelativeLayout) findViewById(R.id.search_rl);

        //滑出的侧边父窗口
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        // The filter fragment gets mHandler; drawer selections come back as messages handled
        // below.
        SPDistributeListFilterFragment.getInstance(mHandler);
        // Each override only calls the default behaviour.
        mDrawerLayout.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            public void onDrawerOpened(View v) {
                super.onDrawerOpened(v);
            }

            public void onDrawerClosed(View v) {
                super.onDrawerClosed(v);
            }

            public void onDrawerStateChanged(int state) {
                super.onDrawerStateChanged(state);
            }
        });

    }


    @Override
    public void initEvent() {
        searchRl.setOnClickListener(this);
        checkAllBtn.setOnClickListener(this);
        addTxt.setOnClickListener(this);
        // When the listener reports that the end of the list was reached, the next page is
        // fetched.
        mRecyclerView
                .addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {

                    @Override
                    public void onLoadMore() {
                        loadMoreData();
                    }
                });
    }

    @Override
    public void dealBack() {
        // An open right drawer is closed first; the activity finishes only when the drawer is
        // already shut.
        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.closeDrawers();
        } else {
            finish();
        }
    }

    @Override
    public void initData() {
        refreshData();
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    /**
     * Rebuilds the condition from the current filter fields at page 1 and replaces the whole list
     * with the answer. It is called by the first load, pull-to-refresh, a search, a sort tab, a
     * drawer choice and a successful add.
     */
    public void refreshData() {
        mPageIndex = 1;
        SPProductCondition condition = new SPProductCondition();
        if (mCategoryId > 0)
            condition.categoryID = mCategoryId;
        if (brandId > 0)
            condition.brandID = brandId;
        condition.orderby = mSort;
        condition.orderdesc = mOrder;
        condition.keyword = keywords;
        condition.page = mPageIndex;
        // Both the pull spinner and the loading toast are shown; the success and failure handlers
        // each hide both.
        mSwipeRefreshLayout.setRefreshing(true);
        showLoadingSmallToast();
        SPShopRequest.getDistributeProductList(condition, new SPSuccessListener() {
            @Override
            public void onRespone(String successMsg, Object data) {
                hideLoadingSmallToast();
                mSwipeRefreshLayout.setRefreshing(false);
                // The response replaces the list reference; checkProductFromCart, isCheckAll and
                // addProduct all read this field, so they follow the new data. A null result
                // becomes an empty list, so those loops never meet null.
                products = data == null ? new ArrayList<SPProduct>() : (List<SPProduct>) data;
                // An empty result shows a toast and is still handed to the adapter, so the empty
                // view takes over.
                if (products.size() > 0) {
                    // Rows always arrive unselected, so the check-all state is reset to match.
                    for (SPProduct spProduct : products) {
                        spProduct.setSelected("0");
                    }
                    checkAllBtn.setBackgroundResource(R.drawable.icon_checkno);
                    checkAll = false;
                } else {
                    showToast("没有搜到相关商品");
                }
                mAdapter.updateData(products);
                mRecyclerView.notifyAdapterChange();
                // Syncs the sort indicator on the tab with mOrder.
                refreshView();
            }
        }, new SPFailuredListener(this) {

            @Override
            public void onRespone(String errMsg, int errorNo) {
                mSwipeRefreshLayout.setRefreshing(false);
                hideLoadingSmallToast();
                showFailedToast(errMsg);
            }
        });
    }

    /**
     * Messages with what 12 carry "label,id" in obj. If the label is "全部分类", the id is a category
     * and the brand is cleared; otherwise it is a brand and the category is cleared. For example,
     * "全部分类,5" gives mCategoryId 5 and brandId -1. The id part must parse as an int. The list is
     * then reloaded and the drawer closed.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 12) {
                if (msg.obj != null) {
                    String ids[] = msg.obj.toString().split(",");
                    if (ids[0].equals("全部分类")) {
                        mCategoryId = Integer.parseInt(ids[1]);
                        brandId = -1;
                    } else {
                        mCategoryId = -1;
                        brandId = Integer.parseInt(ids[1]);
                    }
                    refreshData();
                    mDrawerLayout.closeDrawers();
                }
            }
        }
    };

    /**
     * Requests the page after mPageIndex with the same filters as the last refresh, then appends
     * the rows to the current list. No loading toast is shown here, only the spinner.
     */
    public void loadMoreData() {
        mPageIndex += 1;
        SPProductCondition condition = new SPProductCondition();
        if (mCategoryId > 0)
            condition.categoryID = mCategoryId;
        if (brandId > 0)
            condition.brandID = brandId;
        condition.orderby = mSort;
        condition.orderdesc = mOrder;
        condition.keyword = keywords;
        condition.page = mPageIndex;
        mSwipeRefreshLayout.setRefreshing(true);
        // The list this page is meant to extend, compared below against products.
        final List<SPProduct> shown = products;
        SPShopRequest.getDistributeProductList(condition, new SPSuccessListener() {
            @Override
            public void onRespone(String successMsg, Object data) {
                mSwipeRefreshLayout.setRefreshing(false);
                // A refresh answered meanwhile: this page belongs to the list it replaced.
                if (shown != products) {
                    return;
                }
                try {
                    List<SPProduct> newProducts = (List<SPProduct>) data;
                    // A null or empty page adds nothing, but mPageIndex stays raised.
                    if (newProducts != null && newProducts.size() > 0) {
                        for (SPProduct spProduct : newProducts) {
                            spProduct.setSelected("0");
                        }
                        // New rows are appended to the list already shown.
                        products.addAll(newProducts);
                        mAdapter.updateData(products);
                    }

                    mRecyclerView.notifyAdapterChange();
                    refreshView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new SPFailuredListener(this) {

            @Override
            public void onRespone(String errMsg, int errorNo) {
                showFailedToast(errMsg);
                mSwipeRefreshLayout.setRefreshing(false);
                // Undoes the increment so the same page is requested again next time.
                mPageIndex -= 1;
            }
        });
    }

    // 分类筛选
    @Override
    public void onFilterClick(SPDistributeFilterTabView.ProductSortType sortType) {
        // Every tab except filter clears the category, brand and keyword, including the search box
        // text, and sets the orderby field before refreshing. The filter tab only opens the drawer
        // and returns without a request.
        switch (sortType) {
            case composite:
                searchText.setText("");
                keywords = "";
                mCategoryId = -1;
                brandId = -1;
                mSort = "goods_id";
                break;
            case news:
                mCategoryId = -1;
                brandId = -1;
                searchText.setText("");
                keywords = "";
                mSort = "is_new";
                break;
            case salenum:
                mCategoryId = -1;
                brandId = -1;
                searchText.setText("");
                keywords = "";
                mSort = "sales_sum";
                break;
            case price:
                mCategoryId = -1;
                brandId = -1;
                searchText.setText("");
                keywords = "";
                mSort = "distribut";
                // Each press on price flips the direction, "0" to "1" and back. The other tabs
                // keep whatever direction is current.
                if (mOrder.equals("0"))
                    mOrder = "1";
                else
                    mOrder = "0";
                break;
            case filter:
                openRightFilterView();
                return;
            default:
                break;
        }
        refreshData();
    }

    public void openRightFilterView() {
        mDrawerLayout.openDrawer(Gravity.RIGHT);
        // Unlocking lets the right drawer be dragged once it has been opened.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
    }

    public void refreshView() {
        if (mOrder.equals("1")) {
            mFilterTabView.setSort(true);
        } else {
            mFilterTabView.setSort(false);
        }
    }

    @Override
    public void onItemClick(View view, int position, SPProduct product) {
        Intent intent = new Intent(this, SPProductDetailActivity.class);
        // The detail screen receives the goods ID under the key "goodsID".
        intent.putExtra("goodsID", product.getGoodsID());
        startActivity(intent);
    }

    @Override
    public void checkProductFromCart(SPProduct product, boolean isCheck) {
        String sel = "0";
        if (isCheck)
            sel = "1";
        for (SPProduct pro : products) {
            if (pro == product) {
                pro.setSelected(sel);
                if (isCheckAll()) {
                    checkAllBtn.setBackgroundResource(R.drawable.icon_checked);
                    checkAll = true;
                } else {
                    checkAllBtn.setBackgroundResource(R.drawable.icon_checkno);
                    checkAll = false;
                }
            }
        }
        mAdapter.updateData(products);
    }

    /**
     * True when no row's selected flag equals "0"; an empty list gives true.
     */
    private boolean isCheckAll() {
        boolean allCheck = true;
        for (SPProduct product : products) {
            if (product.getSelected().equals("0")) {
                allCheck = false;
            }
        }
        return allCheck;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_rl:
                // The trimmed text is stored before the empty check, so an empty box also clears
                // keywords without sending a request.
                keywords = searchText.getText().toString().trim();
                if (keywords.equals("")) {
                    showToast("请输入商品名称");
                    return;
                }
                refreshData();
                break;
            case R.id.check_all_btn:
                // With no rows there is nothing to toggle.
                if (products == null || products.size() < 1) {
                    return;
                }
                // Toggles every row to the opposite of the current check-all state, then flips the
                // state and the icon.
                if (checkAll) {
                    for (SPProduct product : products) {
                        product.setSelected("0");
                    }
                    checkAll = false;
                    checkAllBtn.setBackgroundResource(R.drawable.icon_checkno);
                } else {
                    for (SPProduct product : products) {
                        product.setSelected("1");
                    }
                    checkAll = true;
                    checkAllBtn.setBackgroundResource(R.drawable.icon_checked);
                }
                mAdapter.updateData(products);
                break;
            case R.id.add_txt:
                addProduct();
                break;
        }
    }

    /**
     * Collects the goods IDs of rows whose flag is "1", in list order, and sends them as
     * goods_ids. The selection is checked before the shop flag, so an empty selection gets its
     * toast first. On success the list reloads, which also clears every selection.
     */
    private void addProduct() {
        List<String> goodsList = new ArrayList<>();
        for (SPProduct product : products) {
            if (product.getSelected().equals("1")) {
                goodsList.add(product.getGoodsID());
            }
        }
        if (goodsList == null || goodsList.size() < 1) {
            showToast("您还没有选择商品");
            return;
        }

        if(!hasshop){
            showToast("您还未开店");return;
        }
        RequestParams params = new RequestParams();
        params.put("goods_ids",goodsList);

        SPShopRequest.addDistributeGoods(params, new SPSuccessListener() {
            @Override
            public void onRespone(String msg, Object data) {
                showSuccessToast(msg);
                refreshData();
            }
        }, new SPFailuredListener() {
            @Override
            public void onRespone(String errMsg, int errorNo) {
                showFailedToast(errMsg);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Matches dealBack: an open right drawer is closed instead of leaving.
        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.closeDrawers();
        } else {
            this.finish();
        }
    }

    @Override
    public boolean isDealBack() {
        return true;
    }
}
