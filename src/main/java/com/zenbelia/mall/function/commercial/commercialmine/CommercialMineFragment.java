/*
 * Shows the logged-in user's own commercial posts in a pull-to-refresh list and lets them open,
 * edit, delete or publish posts. The fragment acts as the presenter's view. Each time it becomes
 * visible, and on each swipe, it asks CommercialMinePresenter for the list, and the presenter
 * answers through setMyCommercialData, deleteSuccess or responseError. Loading feedback is the
 * swipe spinner rather than a dialog, through the overridden show and dismiss methods. Row clicks
 * open the detail screen, edit icons open the publish screen in edit mode, and delete icons ask
 * for confirmation first.
 */
package com.zenbelia.mall.function.commercial.commercialmine;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenbelia.mall.R;
import com.zenbelia.mall.adapter.CommercialMyListAdapter;
import com.zenbelia.mall.base.BaseFragment;
import com.zenbelia.mall.entity.CommercialMineListBean;
import com.zenbelia.mall.function.commercial.commercialdetail.CommercialDetailActivity;
import com.zenbelia.mall.function.commercial.commercialpublish.PublishCommercialActivity;
import com.zenbelia.mall.utils.SPConfirmDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 商务合作 --- 我的合作
 */

public class CommercialMineFragment extends BaseFragment implements CommercialMinePresenter.CommercialView,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.my_list)
    RecyclerView mMyList;
    /**
     * These empty-view widgets come from a separately inflated layout, so initView looks them up
     * by hand instead of binding them.
     */
    ImageView emptyImgMyList;
    TextView emptyTextMyList;
    @BindView(R.id.view_refresh)
    SwipeRefreshLayout mRefresh;

    private CommercialMinePresenter mPresenter;
    private CommercialMyListAdapter mMyListAdapter;
    /**
     * Used to map a clicked position to its news_id, so it must stay in the same order as the rows
     * shown.
     */
    private List<CommercialMineListBean> mMineListBeans;


    public static CommercialMineFragment newInstance() {
        return new CommercialMineFragment();
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_commercial_mine;
    }

    @Override
    protected void initView(View view) {
        // The presenter is created and attached here, before anything can trigger onRefresh, since
        // its requests read the view's context.
        mPresenter = new CommercialMinePresenter();
        mPresenter.setView(this);
        initRefreshView(mRefresh);
        // Inflated without a parent and handed to the adapter as its empty view, shown while the
        // list has no rows.
        View emptyView = LayoutInflater.from(getActContext()).inflate(R.layout.view_empty, null, false);
        emptyImgMyList = emptyView.findViewById(R.id.view_empty_img);
        emptyTextMyList = emptyView.findViewById(R.id.view_empty_text);
        emptyImgMyList.setImageResource(R.mipmap.empty_my_commercial);
        emptyTextMyList.setText(getString(R.string.commercial_my_list_empty_view_text));
        mMineListBeans = new ArrayList<>();
        // The adapter starts on the same list object as mMineListBeans; setMyCommercialData later
        // hands it a different list.
        mMyListAdapter = new CommercialMyListAdapter(mMineListBeans);
        mMyListAdapter.setEmptyView(emptyView);
        mMyList.setLayoutManager(new LinearLayoutManager(getActContext()));
        mMyList.setAdapter(mMyListAdapter);
        mMyListAdapter.setOnItemClickListener(this);
        mMyListAdapter.setOnItemChildClickListener(this);
        mRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Reloads on every switch to visible, so posts created or edited on other screens appear
        // when the user comes back.
        if (isVisible) {
            onRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void responseError(int code, String des) {
        dismissLoadingDialog();
        showFailedToast(des);
    }

    @Override
    public void requestFailure(Throwable t) {
        dismissLoadingDialog();
        showFailedToast("请求失败");
    }

    @OnClick(R.id.publish_now)
    public void onViewClicked() {
        // Nothing opens when checkIsLogin reports no login.
        if (!checkIsLogin()) return;
        PublishCommercialActivity.onIntent(getActContext(), PublishCommercialActivity.IS_NEW);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
            case R.id.item_comm_edit_text:
            case R.id.item_comm_edit_img:
                // Opens the publish screen in edit mode for the post in the tapped row.
                PublishCommercialActivity.onIntent(getActContext(),
                        PublishCommercialActivity.IS_EDIT,
                        mMineListBeans.get(position).getNews_id());
                break;
            case R.id.item_comm_delete_text:
            case R.id.item_comm_delete_img:
                final int newsId = mMineListBeans.get(position).getNews_id();
                showConfirmDialog("是否删除？", "提示", new SPConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void clickOk(int which) {
                        // The post is captured when the dialog opens and its row looked up again on
                        // OK, since a reload in between may have moved it.
                        for (int i = 0; i < mMineListBeans.size(); i++) {
                            // Each row whose news_id matches triggers a delete request with its
                            // current index, which deleteSuccess later removes.
                            if (mMineListBeans.get(i).getNews_id() == newsId) {
                                mPresenter.deleteCommercial(newsId, i);
                            }
                        }
                    }
                }, 0);
                break;
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the detail screen for the tapped row's post.
        CommercialDetailActivity.onIntent(getActContext(), mMineListBeans.get(position).getNews_id());
    }

    @Override
    public void setMyCommercialData(List<CommercialMineListBean> myCommercialList) {
        // mMineListBeans gets a copy of the entries while the adapter takes the received list
        // itself, so the two are separate lists holding the same posts in the same order.
        mMineListBeans.clear();
        mMineListBeans.addAll(myCommercialList);
        mMyListAdapter.setNewData(myCommercialList);
    }

    @Override
    public void deleteSuccess(int position) {
        // After a load the two lists are distinct objects. Removing from only one would shift
        // later positions out of line with the rows shown.
        mMineListBeans.remove(position);
        mMyListAdapter.remove(position);
    }

    @Override
    public void onRefresh() {
        mPresenter.getMyCommercialList();
    }

    @Override
    public void showLoadingDialog() {
        // The swipe spinner serves as the loading indicator, so a request started by code, such as
        // on becoming visible, also shows it.
        if (!mRefresh.isRefreshing())
            mRefresh.setRefreshing(true);
    }

    @Override
    public void dismissLoadingDialog() {
        // Runs the base dismissal and also stops the spinner that showLoadingDialog started.
        super.dismissLoadingDialog();
        if (mRefresh.isRefreshing())
            mRefresh.setRefreshing(false);
    }
}
