/*
 * Shows one business post by news id: the poster's head image, name and time, the title, a list of
 * content blocks, and a comment list with an input box for new comments. The id arrives as the
 * "newsId" extra set by onIntent; initView reads it and builds the presenter and both adapters,
 * then initData asks CommercialDetailPresenter for the detail. Results come back through the
 * CommercialView callbacks: setDetailData, setCommentList, changeLikeStatus, changeAttentionStatus
 * and sendCommentSuccess. The bean kept by setDetailData supplies the ids used by the header
 * clicks and the title used by share.
 */
package com.zenbelia.mall.function.commercial.commercialdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zenbelia.mall.R;
import com.zenbelia.mall.activity.shop.SPStoreHomeActivity_;
import com.zenbelia.mall.adapter.CommercialDetailCommentAdapter;
import com.zenbelia.mall.adapter.CommercialDetailContentAdapter;
import com.zenbelia.mall.base.BaseActivity;
import com.zenbelia.mall.entity.CommercialDetailBean;
import com.zenbelia.mall.function.commercial.commercialallstore.CommercialAllStoreActivity;
import com.zenbelia.mall.function.imgpreview.ImgPreviewActivity;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.net.ApiConstants;
import com.zenbelia.mall.utils.GlideHelper;
import com.zenbelia.mall.utils.RxKeyboardTool;
import com.zenbelia.mall.utils.SPUtils;
import com.zenbelia.mall.utils.ShareUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 商机详情
 */
public class CommercialDetailActivity extends BaseActivity
        implements CommercialDetailPresenter.CommercialView, TextView.OnEditorActionListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.shop_icon)
    ImageView mShopIcon;
    @BindView(R.id.shop_name)
    TextView mShopName;
    @BindView(R.id.shop_time)
    TextView mShopTime;
    @BindView(R.id.shop_join)
    Button mShopJoin;
    @BindView(R.id.shop_title)
    TextView mShopTitle;
    @BindView(R.id.shop_attention)
    Button mShopAttention;
    @BindView(R.id.shop_like)
    ImageView mShopLike;
    @BindView(R.id.shop_content_list)
    RecyclerView mShopContentList;
    @BindView(R.id.shop_comments_recycle)
    RecyclerView mShopCommentsRecycle;
    @BindView(R.id.shop_comment_edit)
    EditText mShopCommentEdit;

    // 0 不是 1 是
    private final int IS_STORE = 1;

    private String storeHeadUrl = "";

    private CommercialDetailPresenter mPresenter;

    private CommercialDetailCommentAdapter mCommentListAdapter;
    /**
     * Backing list of mCommentListAdapter; setCommentList replaces its contents in place.
     */
    private List<CommercialDetailBean.MsgdataBean> mCommentBeans;

    private int newsId; // 新闻id
    /**
     * Set only for a store post; otherwise it keeps its previous value, 0 on a first load, while
     * the enter-store button is hidden.
     */
    private int mStoreId;   // 所属店铺id
    private int mStoreUserId;   // 店铺 用户id

    /**
     * Backing list of mContentAdapter; onItemChildClick indexes it with adapter positions.
     */
    private List<CommercialDetailBean.ContentBean> contentList;
    private CommercialDetailContentAdapter mContentAdapter;
    /**
     * Last detail reply; null until setDetailData runs, which share checks for.
     */
    private CommercialDetailBean bean;

    @Override
    protected int setViewId() {
        return R.layout.activity_commercial_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "商机信息");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // -1 marks a missing extra; initData checks for it.
        newsId = getIntent().getIntExtra("newsId", -1);
        mShareUtil = ShareUtil.newInstance(this);
        mPresenter = new CommercialDetailPresenter();
        mPresenter.setView(this);
        // A TextView built in code is the comment list's empty view, shown while mCommentBeans has
        // no entries.
        TextView view = new TextView(this);
        view.setText("暂时没有评论内容");
        view.setTextColor(ContextCompat.getColor(this, R.color.light_gray));
        view.setTextSize(20);
        view.setPadding(40, 20, 30, 30);
        mCommentBeans = new ArrayList<>();
        mCommentListAdapter = new CommercialDetailCommentAdapter(mCommentBeans);
        mCommentListAdapter.setEmptyView(view);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mShopCommentsRecycle.setLayoutManager(manager);
        mShopCommentsRecycle.setNestedScrollingEnabled(false);
        mShopCommentsRecycle.setAdapter(mCommentListAdapter);

        contentList = new ArrayList<>();
        mContentAdapter = new CommercialDetailContentAdapter(contentList);
        mShopContentList.setLayoutManager(new LinearLayoutManager(this));
        mShopContentList.setNestedScrollingEnabled(false);
        mShopContentList.setAdapter(mContentAdapter);
        mContentAdapter.setOnItemChildClickListener(this);
        // The keyboard's send action is the only place a comment is sent; see onEditorAction.
        mShopCommentEdit.setOnEditorActionListener(this);
    }

    @Override
    protected void initData() {
        if (newsId == -1) {
            showFailedToast("新闻获取失败");
        }
        mPresenter.getDetailData(newsId);
    }

    /**
     * 商机点击事件
     */
    @OnClick({R.id.shop_name, R.id.shop_icon, R.id.shop_join, R.id.shop_like,
            R.id.shop_attention, R.id.shop_share})
    public void onViewClicked(View view) {
        // Icon and name open the poster's store list by mStoreUserId, the join button opens the
        // shop home by mStoreId, and like and follow need a logged-in user. Those ids come from
        // setDetailData and are 0 before it runs.
        switch (view.getId()) {
            case R.id.shop_icon:    // 商机店铺头像
            case R.id.shop_name:    // 商机店铺名
                CommercialAllStoreActivity.onIntent(getActContext(), mStoreUserId);
                break;
            case R.id.shop_join:    // 进入店铺
                Intent intent = new Intent(this, SPStoreHomeActivity_.class);
                intent.putExtra("storeId", mStoreId);
                startActivity(intent);
                break;
            case R.id.shop_like:    // 商机喜欢
                if (!checkIsLogin()) {
                    return;
                }
                // The -1 stands for no list row, as this screen shows a single post.
                mPresenter.likeClick(newsId, -1);
                break;
            case R.id.shop_attention:   // 商机关注
                if (!checkIsLogin()) {
                    return;
                }
                mPresenter.setAttentionStatus(newsId);
                break;
            case R.id.shop_share:   // 商机转发
                share();
                break;
        }
    }

    /**
     * 进入商机详情
     */
    public static void onIntent(Context context, int newsId) {
        // The "newsId" key must match the one read in initView.
        Intent intent = new Intent(context, CommercialDetailActivity.class);
        intent.putExtra("newsId", newsId);
        context.startActivity(intent);
    }

    private String title;
    private String titleImgUrl;

    /**
     * 分享操作
     */
    private void share() {
        // The link is the API host plus a fixed path and the id, e.g. id 42 gives the host
        // followed by index.php/mobile/Business/show/news_id/42.html.
        String url = ApiConstants.getApiHost() + "index.php/mobile/Business/show/news_id/" + newsId + ".html";
        UMWeb web = new UMWeb(url);
        // The poster's name is the share title when the detail has loaded, the app name otherwise.
        if (null != bean && null != bean.getData().getName()) {
            web.setTitle(bean.getData().getName());
        } else {
            web.setTitle(getString(R.string.app_name));
        }
        // titleImgUrl and title are filled by setDetailData; before that the placeholder drawable
        // and the app name are used.
        if (null == titleImgUrl) {
            web.setThumb(new UMImage(this, R.drawable.icon_product_null));
        } else {
            web.setThumb(new UMImage(this, titleImgUrl));
        }
        if (null == title) {
            web.setDescription(getString(R.string.app_name));
        } else {
            web.setDescription(title);
        }
        mShareUtil.showShareAction(this, web);
    }

    /**
     * 商机详情
     */
    @Override
    public void setDetailData(CommercialDetailBean bean) {
        // Kept whole so share can read the poster's name later.
        this.bean = bean;
        // Only an is_store value of IS_STORE makes the enter-store button visible and sets
        // mStoreId.
        if (bean.getData().getIs_store() == IS_STORE) {
            mStoreId = bean.getData().getStore_id();
            mShopJoin.setVisibility(View.VISIBLE);
        } else {
            mShopJoin.setVisibility(View.GONE);
        }
        mStoreUserId = bean.getData().getUser_id();
        mShopTitle.setText(bean.getData().getNews_title());
        // The content blocks are replaced, not appended, so a repeated reply does not duplicate
        // them.
        contentList.clear();
        contentList.addAll(bean.getContent());
        mContentAdapter.notifyDataSetChanged();

        // 商家头像
        GlideHelper.setCircleHead(bean.getData().getAvatar(), mShopIcon, R.drawable.icon_tou);
        // 商家添加商机时间
        mShopTime.setText(bean.getData().getAdd_time());
        // 商家姓名
        mShopName.setText(bean.getData().getName());
        // 所有关注登录用户状态
        changeAttentionStatus(bean.getIs_follow() == 1);
        // 设置所有喜欢登录用户状态
        changeLikeStatus(bean.getData().getIs_fabulous() == 1, -1);

        storeHeadUrl = bean.getData().getAdd_time();
        title = bean.getData().getNews_title();
        // The share image comes from the first content block; with no blocks titleImgUrl keeps its
        // previous value, null on a first load, and share uses the placeholder.
        if (bean.getContent().size() > 0) {
            titleImgUrl = SPUtils.getImageUrl(bean.getContent().get(0).getImgs());
        }
    }

    /**
     * 评论列表
     */
    @Override
    public void setCommentList(List<CommercialDetailBean.MsgdataBean> list) {
        // A null list would make addAll throw.
        mCommentBeans.clear();
        mCommentBeans.addAll(list);
        mCommentListAdapter.notifyDataSetChanged();
    }

    @Override
    public void changeLikeStatus(boolean isLike, int position) {
        // Liked tints the icon with color_e13b1f, not liked with color_ccc.
        if (isLike) {
            mShopLike.setColorFilter(ContextCompat.getColor(getActContext(), R.color.color_e13b1f));
        } else {
            mShopLike.setColorFilter(ContextCompat.getColor(getActContext(), R.color.color_ccc));
        }
    }

    @Override
    public void changeAttentionStatus(boolean isAttention) {
        // The bean's is_follow of 1 picks this branch when the detail loads; the follow request's
        // result decides it afterwards.
        if (isAttention) {
            // 已关注
            mShopAttention.setText("已关注");
            mShopAttention.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_gray_solid));
            mShopAttention.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else {
            // 关注
            mShopAttention.setText("关注");
            mShopAttention.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_red_frame));
            mShopAttention.setTextColor(ContextCompat.getColor(this, R.color.commit_btn_red));
        }
    }

    /**
     * 评论成功
     */
    @Override
    public void sendCommentSuccess(String text) {
        CommercialDetailBean.MsgdataBean bean = new CommercialDetailBean.MsgdataBean();
        bean.setContent(text);
        bean.setStore_avatar(SPMobileApplication.getInstance().getLoginUser().getHeadPic());
        bean.setStore_name(SPMobileApplication.getInstance().getLoginUser().getNickName());
        bean.setTime(SPUtils.getTimeFormPhpTime(System.currentTimeMillis()));
        // The comment is appended locally with the login user's avatar, name and current time, not
        // fetched again from the server; addData appends to mCommentBeans and reports the insertion.
        mCommentListAdapter.addData(Collections.singletonList(bean));
        // The box is cleared only here, not when the send starts in onEditorAction, so the typed
        // text stays until this callback runs.
        mShopCommentEdit.setText("");
        showSuccessToast("发表评论成功");
    }

    /**
     * 输入法发送按键事件
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the send action is handled. false leaves the event unconsumed; true is returned
        // once the comment request has started and the keyboard is hidden.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            // 输入完毕
            if (!checkIsLogin()) {
                return false;
            }
            // Only an empty box is rejected; text made only of spaces passes this check.
            if (null == mShopCommentEdit.getText() || mShopCommentEdit.getText().toString().equals("")) {
                showToast("请输入评论信息");
                return false;
            }
            mPresenter.sendComment(newsId, mShopCommentEdit.getText().toString());
            RxKeyboardTool.hideSoftInput(this);
            return true;
        }
        return false;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Adapters are compared by hashCode; only mContentAdapter registers this listener in
        // initView.
        if (adapter.hashCode() != mContentAdapter.hashCode()) {
            return;
        }
        switch (view.getId()) {
            // Only the content image is handled; the preview gets that block's imgs value, and
            // other child ids do nothing.
            case R.id.item_detail_content_img:
                // 查看大图
                ImgPreviewActivity.onIntent(this, contentList.get(position).getImgs());
                break;
        }
    }
}
