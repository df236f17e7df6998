/*
 * Lists the logged-in user's goods with a name search. From the list the user can take an item on
 * or off sale, edit it, publish a new one, or open its detail page. initData fetches using the
 * current searchText, and the search button stores the box text and calls initData again. The
 * presenter answers through setProductList and putOutSuccess. Any RESULT_OK coming back to
 * onActivityResult reloads the list with the same search term.
 */
package com.zenbelia.mall.function.mystore.productmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenbelia.mall.R;
import com.zenbelia.mall.activity.shop.SPProductDetailActivity;
import com.zenbelia.mall.adapter.ProductManageListAdapter;
import com.zenbelia.mall.base.BaseActivity;
import com.zenbelia.mall.entity.ProductManageListBean;
import com.zenbelia.mall.function.mystore.publishproduct.PublishProductActivity;
import com.zenbelia.mall.utils.RxKeyboardTool;
import com.zenbelia.mall.utils.SPConfirmDialog;
import com.zenbelia.mall.widget.EditTextWithDel;

import java.util.ArrayList;
import java.util.List;

public class ProductManageListActivity extends BaseActivity implements ProductManageListPresenter.ProductView,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.product_list)
    RecyclerView mProductList;
    @BindView(R.id.search_product)
    EditTextWithDel mSearchProduct;
    @BindView(R.id.btn_search_product)
    TextView mBtnSearchProduct;
    private ProductManageListPresenter mPresenter;
    private List<ProductManageListBean> mListBeans;
    private ProductManageListAdapter mAdapter;
    private View mEmptyView;
    private TextView mEmptyText;
    /**
     * Null until the first search, so the first load sends a null name to the model.
     */
    private String searchText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "商品管理");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        mPresenter = new ProductManageListPresenter();
        mPresenter.setView(this);
        // Inflated once. setProductList gives it text and attaches it on the first empty result.
        mEmptyView = LayoutInflater.from(this).inflate(R.layout.empty_text_view, null, false);
        mEmptyText = mEmptyView.findViewById(R.id.view_empty_text);
        mListBeans = new ArrayList<>();
        mAdapter = new ProductManageListAdapter(mListBeans);
        mProductList.setLayoutManager(new LinearLayoutManager(this));
        mProductList.setAdapter(mAdapter);
        mProductList.setNestedScrollingEnabled(false);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // Used for the first load, for each search, and after an OK result.
        mPresenter.getProductList(searchText);
    }

    @Override
    public void setProductList(List<ProductManageListBean> listBeans) {
        // The empty view and its text are set only once. After that the adapter shows the view
        // whenever the data is empty.
        if (listBeans.size() == 0 && mAdapter.getEmptyView() == null) {
            mEmptyText.setText(getString(R.string.no_data));
            mAdapter.setEmptyView(mEmptyView);
        }
        // mListBeans is a separate list, but addAll copies references. The adapter's list and
        // mListBeans therefore share the same bean objects, so changing a bean through mListBeans
        // also changes the adapter's row.
        mListBeans.clear();
        mListBeans.addAll(listBeans);
        mAdapter.setNewData(listBeans);
    }

    @Override
    public void putOutSuccess(int position, int isOnSale) {
        // The bean is updated with the status the presenter sent, and only its row is redrawn.
        showSuccessToast("操作成功");
        mListBeans.get(position).setIs_on_sale(isOnSale);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
            case R.id.item_product_edit:
                // 1: edit an existing product
                PublishProductActivity.onIntent(this, PublishProductActivity.EDIT, mListBeans.get(position).getGoods_id());
                break;
            case R.id.item_product_put_out:
                // The wording follows the current state. For is_on_sale 0 the dialog asks to put
                // the item on sale, and any other value asks to take it off sale.
                showConfirmDialog("确认" + (mListBeans.get(position).getIs_on_sale() == 0 ? "上架" : "下架") + "该商品",
                        "温馨提示", new SPConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void clickOk(int which) {
                                // Sends the current status. The presenter flips it, so 0 becomes 1
                                // and 1 becomes 0.
                                mPresenter.putOrOutProduct(position, mListBeans.get(position).getGoods_id(),
                                        mListBeans.get(position).getIs_on_sale());
                            }
                        }, 0);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Goods that are off sale (0) cannot open the detail page. A toast is shown instead.
        if (mListBeans.get(position).getIs_on_sale() == 0) {
            showToast("商品已下架，无法查看");
        } else {
            // The detail screen takes the goods id as a string.
            SPProductDetailActivity.onIntent(this, String.valueOf(mListBeans.get(position).getGoods_id()));
        }
    }

    public static void onIntent(Context context) {
        Intent intent = new Intent(context, ProductManageListActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.btn_search_product, R.id.product_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search_product:
                // The keyboard is hidden first. An empty box gives an empty string, not null, as
                // the search term.
                RxKeyboardTool.hideSoftInput(this);
                searchText = mSearchProduct.getText().toString();
                initData();
                break;
            case R.id.product_publish:
                // 0: publish a new product
                PublishProductActivity.onIntent(this, PublishProductActivity.PUBLISH, -1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only on RESULT_OK and keeps the last search term. A cancelled screen leaves the
        // list unchanged.
        if (resultCode == RESULT_OK) {
            initData();
        }
    }

    @Override
    protected int setViewId() {
        return R.layout.activity_product_manage_list;
    }
}
