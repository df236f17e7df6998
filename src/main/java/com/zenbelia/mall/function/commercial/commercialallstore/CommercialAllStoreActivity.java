/*
 * Lists one user's business posts and lets the viewer open a post, like it, or go to its store.
 * initView reads the user id from the intent, creates the presenter and binds an adapter to
 * mResultBeans. initData then asks the presenter for the list, and the presenter calls back
 * setCommercialList. That method refills the same list instance the adapter holds. Like clicks go
 * through the presenter, which reports back with the row position, so the like flag and count of
 * that row change in place.
 */
package com.zenbelia.mall.function.commercial.commercialallstore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenbelia.mall.R;
import com.zenbelia.mall.adapter.CommercialAdapter;
import com.zenbelia.mall.base.BaseActivity;
import com.zenbelia.mall.entity.CommercialAllStoreBean;
import com.zenbelia.mall.function.commercial.commercialdetail.CommercialDetailActivity;
import com.zenbelia.mall.model.BusinessResultBean;
import com.zenbelia.mall.utils.GlideHelper;
import com.zenbelia.mall.utils.SPConfirmDialog;
import com.zenbelia.mall.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class CommercialAllStoreActivity extends BaseActivity implements CommercialAllStorePresenter.CommercialView ,BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.img_header)
    ImageView mImgHeader;
    @BindView(R.id.img_one)
    ImageView mImgOne;
    @BindView(R.id.img_two)
    ImageView mImgTwo;
    @BindView(R.id.img_three)
    ImageView mImgThree;
    @BindView(R.id.img_four)
    ImageView mImgFour;
    @BindView(R.id.text_layout)
    LinearLayout mTextLayout;
    @BindView(R.id.business_list)
    RecyclerView mBusinessList;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;

    private int lookId;
    private String storeImg;

    private CommercialAllStorePresenter mPresenter;
    private List<BusinessResultBean> mResultBeans;
    private CommercialAdapter mAdapter;
    private CommercialAllStoreBean mAllStoreBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true,true,"店铺商机");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setViewId() {
        return R.layout.activity_commercial_all_store;
    }

    @Override
    protected void initView() {

        // -1 is the default when the "userId" extra is absent. onIntent always puts one. onIntent
        // never puts "imgUrl", so storeImg is null when that starter is used.
        lookId = getIntent().getIntExtra("userId",-1);
        storeImg = getIntent().getStringExtra("imgUrl");

        // The error dialog does not stop the setup below. The activity closes only when OK is
        // pressed.
        if(lookId == -1){
            showSingleBtnDialog("获取店铺信息失败", "错误信息", new SPConfirmDialog.ConfirmDialogListener() {
                @Override
                public void clickOk(int id) {
                    finish();
                }
            }, 0);
        }

        mPresenter = new CommercialAllStorePresenter();
        mPresenter.setView(this);

        // The adapter wraps this exact list. Later loads clear and refill it instead of replacing
        // it, so the adapter and the click handlers always read the same data.
        mResultBeans = new ArrayList<>();
        mBusinessList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommercialAdapter(mResultBeans);
        mBusinessList.setAdapter(mAdapter);
        // Nested scrolling is turned off so the list moves with the outer NestedScrollView instead
        // of scrolling on its own.
        mBusinessList.setNestedScrollingEnabled(false);

        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initData() {
        mPresenter.getCommercialList(lookId);
    }

    @Override
    public void setCommercialList(CommercialAllStoreBean bean) {
        mAllStoreBean = bean;
        // The avatar is drawn as a circle, with icon_datou as the fallback image. getInfo is
        // expected to be non-null here.
        GlideHelper.setCircleHead(this,bean.getInfo().getAvatar(),mImgHeader,R.drawable.icon_datou);

        // Clearing first keeps repeated loads from piling up duplicate rows. A null list from the
        // server leaves the page empty.
        mResultBeans.clear();
        if(bean.getList()!=null){
            mResultBeans.addAll(bean.getList());
        }
        // The adapter gets back the list it already holds, so this call mainly makes it redraw all
        // rows.
        mAdapter.setNewData(mResultBeans);
    }

    @OnClick({R.id.back_btn, R.id.img_header})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.img_header:
                // Tapping the header opens a store only after data has loaded and the info marks
                // the user as a store (is_store == 1).
                if (mAllStoreBean != null && mAllStoreBean.getInfo().getIs_store() == 1) {
                    Util.go2ShopHome(this, mAllStoreBean.getInfo().getStore_id());
                }
                break;
        }
    }

    @Override
    public void onLikeClickSuccess(int position) {
        // The server confirmed a like: the flag becomes 1 and the count rises by one, for example
        // 4 to 5. Only that row is redrawn.
        mResultBeans.get(position).setIs_fabulous(1);
        mResultBeans.get(position).setFabulous(mResultBeans.get(position).getFabulous()+1);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onLikeClickCancel(int position) {
        // The server removed the like: the flag becomes 0 and the count drops by one, for example
        // 5 to 4.
        mResultBeans.get(position).setIs_fabulous(0);
        mResultBeans.get(position).setFabulous(mResultBeans.get(position).getFabulous()-1);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CommercialDetailActivity.onIntent(this, mResultBeans.get(position).getNews_id());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        switch (view.getId()) {
            case R.id.item_comm_like_img:
            case R.id.item_comm_num_like:

                // Liking needs a logged-in user. If checkIsLogin returns false, no request is
                // sent.
                if(!checkIsLogin()){
                    return ;
                }

                // The row position travels with the request, so the answer updates the same row.
                mPresenter.likeClick(mResultBeans.get(position).getNews_id(),position);

                break;
            case R.id.item_comm_enter_store:
                Util.go2ShopHome(this,mResultBeans.get(position).getStore_id());
                break;
        }
    }

    public static void onIntent(Context context, int userId){
        Intent intent = new Intent(context,CommercialAllStoreActivity.class);
        intent.putExtra("userId",userId);
        context.startActivity(intent);
    }

}
