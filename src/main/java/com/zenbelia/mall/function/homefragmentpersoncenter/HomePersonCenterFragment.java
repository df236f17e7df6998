/*
 * Shows the signed-in user's profile, order-status badges and a grid of shortcut entries, and
 * sends each tap to the matching screen. Each onResume calls refreshData, which reloads the user
 * from the server and stores it in the application and the cart manager; refreshView then redraws
 * the header and badges. A token-expiry failure records its code in error and logs the user out.
 * checkLogin reads that field, so after an expired token every tap leads to the login page until a
 * later successful load resets it to 0. initView must run before refreshView, because it creates
 * the five BadgeViews that refreshView updates.
 */
package com.zenbelia.mall.function.homefragmentpersoncenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenbelia.mall.R;
import com.zenbelia.mall.activity.common.BadgeView;
import com.zenbelia.mall.activity.common.SPCommonWebActivity;
import com.zenbelia.mall.activity.person.SPBrowsingHistoryActivity_;
import com.zenbelia.mall.activity.person.SPCollectListActivity_;
import com.zenbelia.mall.activity.person.SPCouponCenterActivity_;
import com.zenbelia.mall.activity.person.SPMerchantsIntoActivity;
import com.zenbelia.mall.activity.person.SPSettingListActivity_;
import com.zenbelia.mall.activity.person.address.SPConsigneeAddressListActivity_;
import com.zenbelia.mall.activity.person.catipal.SPCapitalManageActivity_;
import com.zenbelia.mall.activity.person.order.SPCommentCenterActivity_;
import com.zenbelia.mall.activity.person.order.SPOrderListActivity_;
import com.zenbelia.mall.activity.person.user.SPUserDetailsActivity_;
import com.zenbelia.mall.adapter.HomePersonMenuAdapter;
import com.zenbelia.mall.base.BaseActivity;
import com.zenbelia.mall.base.BaseFragment;
import com.zenbelia.mall.common.SPMobileConstants;
import com.zenbelia.mall.entity.ItemMenuBean;
import com.zenbelia.mall.function.home.HomeActivity;
import com.zenbelia.mall.function.instegralmallmallhome.IntegralMallHomeActivity;
import com.zenbelia.mall.function.topupstorevip.TopUpStoreVipActivity;
import com.zenbelia.mall.function.topupuservip.TopUpUserVipActivity;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.global.SPSaveData;
import com.zenbelia.mall.global.SPShopCartManager;
import com.zenbelia.mall.http.base.SPFailuredListener;
import com.zenbelia.mall.http.base.SPSuccessListener;
import com.zenbelia.mall.http.person.SPUserRequest;
import com.zenbelia.mall.model.person.SPUser;
import com.zenbelia.mall.utils.GlideHelper;
import com.zenbelia.mall.utils.Lg;
import com.zenbelia.mall.utils.SPOrderUtils;
import com.zenbelia.mall.utils.SPUtils;
import com.zenbelia.mall.utils.SizeUtils;
import com.zenbelia.mall.widget.tagview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HomePersonCenterFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {


    private HomePersonMenuAdapter mMenuAdapter;
    private List<ItemMenuBean> mItemMenuBeans;
    /**
     * Parallel arrays: index i of menuImgs and of menuText together make grid item i, and the
     * switch in onItemClick depends on this order.
     */
    private int[] menuImgs;
    private String[] menuText;
    private SPUser mUser;
    @BindView(R.id.home_person_head_img)
    CircleImageView mHomePersonHeadImg;
    @BindView(R.id.home_person_head_name)
    TextView mHomePersonHeadName;
    @BindView(R.id.home_person_balance_text)
    TextView mHomePersonBalanceText;
    @BindView(R.id.home_person_head_phone)
    TextView mHomePersonHeadPhone;
    @BindView(R.id.home_person_head_user_vip)
    TextView mHomePersonHeadUserVip;
    @BindView(R.id.home_person_wait_pay)
    LinearLayout mHomePersonWaitPay;
    @BindView(R.id.home_person_wait_send)
    LinearLayout mHomePersonWaitSend;
    @BindView(R.id.home_person_wait_receive)
    LinearLayout mHomePersonWaitReceive;
    @BindView(R.id.home_person_wait_comment)
    LinearLayout mHomePersonWaitComment;
    @BindView(R.id.home_person_wait_returned)
    LinearLayout mHomePersonWaitReturned;
    @BindView(R.id.person_bottom_menu)
    RecyclerView  mPersonBottomMenu;
    /**
     * Set through setActivity, whose cast means the host passed in must be a HomeActivity.
     */
    HomeActivity mHomeActivity;
    /**
     * The order counts below are copied from the user in refreshView, or set to zero when the user
     * is signed out or the token has expired; each one drives one badge.
     */
    int returnCount;

    int waitPay;

    int waitSend;

    int waitReceive;

    int unCommentCount ;

    /**
     * Created in initView, each attached to one of the five order-status rows.
     */
    BadgeView badWaitPay ;
    BadgeView badWaitSend;
    BadgeView badWaitReceive;
    BadgeView badUnComment;
    BadgeView badReturnGoods;
    /**
     * Holds the last token-expiry code from refreshData, or 0 after a successful load; checkLogin
     * and refreshView pass it to SPUtils.isTokenExpire.
     */
    int error;



    public static HomePersonCenterFragment newInstance() {

        return new HomePersonCenterFragment();
    }

    @Override
    public void setActivity(BaseActivity activity) {
        mHomeActivity=(HomeActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_home_person_center;
    }

    @Override
    protected void initView(View view) {
        mItemMenuBeans = new ArrayList<>();
        // Six entries in a four-column grid give one full row and a second row of two.
        menuImgs=new int[]{R.mipmap.personal_icon_my_store,
            R.mipmap.personal_icon_browsing_history,R.mipmap.personal_icon_integral,
            R.mipmap.personal_icon_coupon,R.mipmap.personal_icon_address,
             R.mipmap.personal_icon_attention};
        menuText=new String[]{getString(R.string.home_person_my_store),
            getString(R.string.home_person_browsing_history),getString(R.string.home_person_credits_exchange),
            getString(R.string.title_coupon_center),getString(R.string.home_person_address_administration),
            getString(R.string.home_person_my_attention)};

        // The loop is bounded by menuImgs.length, so menuText must hold at least as many entries.
        for (int i = 0; i < menuImgs.length; i++) {
            ItemMenuBean itemMenuBean = new ItemMenuBean();
            itemMenuBean.setImg(menuImgs[i]);
            itemMenuBean.setContent(menuText[i]);
            mItemMenuBeans.add(itemMenuBean);
        }

        mMenuAdapter = new HomePersonMenuAdapter(mItemMenuBeans);
        mPersonBottomMenu.setLayoutManager(new GridLayoutManager(getActContext(), 4));
        mPersonBottomMenu.setAdapter(mMenuAdapter);
        mMenuAdapter.setOnItemClickListener(this);
        // Fills the header from the cached login user straight away; badge counts are set only
        // later, in refreshView.
        if(SPMobileApplication.getInstance().isLogined()){
            mUser = SPMobileApplication.getInstance().getLoginUser();
            mHomePersonBalanceText.setText("余额：" + mUser.getUserMoney());
            GlideHelper.setNetImageView(mUser.getHeadPic(),
                mHomePersonHeadImg, R.drawable.person_default_head);
            mHomePersonHeadName.setText(mUser.getNickName());
            mHomePersonHeadPhone.setText(mUser.getMobile());
        }
        // Each BadgeView is given its target row here, and refreshView shows or hides it.
        badWaitPay = new BadgeView(getActivity(), mHomePersonWaitPay);
        badWaitSend= new BadgeView(getActivity(), mHomePersonWaitSend);
        badWaitReceive= new BadgeView(getActivity(), mHomePersonWaitReceive);
        badUnComment = new BadgeView(getActivity(), mHomePersonWaitComment);
        badReturnGoods = new BadgeView(getActivity(), mHomePersonWaitReturned);

    }
    private void refreshView() {
        // A stored token-expiry code counts as signed out even when the application still reports
        // a login; the counts are then reset to 0, which hides every badge below.
        if(SPMobileApplication.getInstance().isLogined() && !SPUtils.isTokenExpire(error)){
            mUser = SPMobileApplication.getInstance().getLoginUser();
            mHomePersonBalanceText.setText("余额：" + mUser.getUserMoney());
            GlideHelper.setNetImageView(mUser.getHeadPic(),
                mHomePersonHeadImg, R.drawable.person_default_head);
            mHomePersonHeadName.setText(mUser.getNickName());
            mHomePersonHeadPhone.setText(mUser.getMobile());
            returnCount= mUser.getReturnCount();
            waitPay= mUser.getWaitPay();
            waitSend= mUser.getWaitSend();
            waitReceive= mUser.getWaitReceive();
            unCommentCount = mUser.getUnCommentCount();
        }else{
            mUser = null;
            returnCount=0;
            waitPay=0;
            waitSend=0;
            waitReceive=0;
            unCommentCount=0;
            mHomePersonBalanceText.setText("余额：0.00");
            mHomePersonHeadImg.setImageDrawable(ContextCompat.getDrawable(getActContext(),
                R.drawable.person_default_head));
            mHomePersonHeadName.setText(getString(R.string.person_nickname));
            mHomePersonHeadPhone.setText("");
        }
        // A zero count hides the badge and any other value shows it as text; the same pattern
        // repeats for the other four badges.
        if(waitPay != 0){
            // A single digit gets a larger left margin than two or more digits, e.g. 5 uses 17dp and
            // 12 uses 13dp, as the other badges do.
            if(waitPay<10){
                badWaitPay.setBadgeMargin(SizeUtils.dp2px(17), SizeUtils.dp2px(7));
            }else{
                badWaitPay.setBadgeMargin(SizeUtils.dp2px(13), SizeUtils.dp2px(7));
            }

            badWaitPay.setText("" + waitPay);
            badWaitPay.show();
        }else{
            badWaitPay.hide();
        }
        if(waitSend != 0){
            if(waitSend<10){
                badWaitSend.setBadgeMargin(SizeUtils.dp2px(17), SizeUtils.dp2px(7));
            }else{
                badWaitSend.setBadgeMargin(SizeUtils.dp2px(13), SizeUtils.dp2px(7));
            }

            badWaitSend.setText("" + waitSend);
            badWaitSend.show();
        }else{
            badWaitSend.hide();
        }
        if(waitReceive != 0){
            if(waitReceive<10){
                badWaitReceive.setBadgeMargin(SizeUtils.dp2px(17), SizeUtils.dp2px(7));
            }else{
                badWaitReceive.setBadgeMargin(SizeUtils.dp2px(13), SizeUtils.dp2px(7));
            }

            badWaitReceive.setText("" + waitReceive);
            badWaitReceive.show();
        }else{
            badWaitReceive.hide();
        }

        if(unCommentCount != 0){
            if(unCommentCount<10){
                badUnComment.setBadgeMargin(SizeUtils.dp2px(17), SizeUtils.dp2px(7));
            }else{
                badUnComment.setBadgeMargin(SizeUtils.dp2px(13), SizeUtils.dp2px(7));
            }

            badUnComment.setText("" + unCommentCount);
            badUnComment.show();
        }else{
            badUnComment.hide();
        }

        if(returnCount != 0){
            if(returnCount<10){
                badReturnGoods.setBadgeMargin(SizeUtils.dp2px(17), SizeUtils.dp2px(7));
            }else{
                badReturnGoods.setBadgeMargin(SizeUtils.dp2px(13), SizeUtils.dp2px(7));
            }

            badReturnGoods.setText("" + returnCount);
            badReturnGoods.show();
        }else{
            badReturnGoods.hide();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the counts after the user comes back from an order
        // or settings screen.
        refreshData();
    }

    @OnClick({R.id.home_person_head_img, R.id.home_person_head_more, R.id.home_person_head_pay_user_vip,
            R.id.home_person_head_pay_store_vip, R.id.home_person_my_order_ll, R.id.home_person_wait_pay,
            R.id.home_person_wait_send, R.id.home_person_wait_receive, R.id.home_person_wait_comment,
            R.id.home_person_wait_returned, R.id.home_person_head_balance_ll})
    public void onViewClicked(View view) {
        // Every button first needs a login with an unexpired token; when checkLogin fails it has
        // already shown a toast and opened the login page.
        if (!checkLogin()){
            return;
        }
        switch (view.getId()) {
            case R.id.home_person_head_img:
                loginOrDetail();
                break;
            case R.id.home_person_head_more:
                if(!checkIsLogin()){
                    return;
                }
                startActivity(new Intent(getActivity(), SPSettingListActivity_.class));
                break;
            case R.id.home_person_head_pay_user_vip:
                if(!checkIsLogin()){
                    return;
                }
                TopUpUserVipActivity.onIntent(getActContext());
                break;
            case R.id.home_person_head_pay_store_vip:
                if(!checkIsLogin()){
                    return;
                }
                TopUpStoreVipActivity.onIntent(getActContext());
                break;
            case R.id.home_person_my_order_ll:
                if(!checkIsLogin()){
                    return;
                }
                startupOrderList(SPOrderUtils.OrderStatus.all.value());
                break;
            case R.id.home_person_wait_pay:
                if(!checkIsLogin()){
                    return;
                }
                startupOrderList(SPOrderUtils.OrderStatus.waitPay.value());
                break;
            case R.id.home_person_wait_send:
                startupOrderList(SPOrderUtils.OrderStatus.waitSend.value());
                break;
            case R.id.home_person_wait_receive:
                startupOrderList(SPOrderUtils.OrderStatus.waitReceive.value());
                break;
            case R.id.home_person_wait_comment:
                // Passes the comment, uncommented and service counts of the application's login
                // user under the keys had, no and serve.
                Intent intent = new Intent(getActivity(), SPCommentCenterActivity_.class);
                SPUser user = SPMobileApplication.getInstance().getLoginUser();
                intent.putExtra("had", user.getCommentCount());
                intent.putExtra("no", user.getUnCommentCount());
                intent.putExtra("serve", user.getServiceCount());
                startActivity(intent);
                break;
            case R.id.home_person_wait_returned:
                // The return list opens only after the server confirms that the token is still
                // valid.
                checkTokenPastDue();
                break;
            case R.id.home_person_head_balance_ll:
                startActivity(new Intent(getActivity(), SPCapitalManageActivity_.class));
                break;
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        if (!checkLogin()){
            return;
        }
        // Positions follow the menuImgs order set up in initView: 0 store, 1 browsing history, 2
        // points mall, 3 coupons, 4 addresses, 5 followed items.
        switch (i) {
            case 0:
                // Store owners switch HomeActivity to its fourth tab; other users go to
                // SPMerchantsIntoActivity.
                if(SPSaveData.getUserIsStore()){
                    mHomeActivity.setShowIndex(HomeActivity.HOME_FRAGMENT_4TH);
                }else{
                    SPMerchantsIntoActivity.onIntent(getActContext());
                }
                break;
            case 1:
                startActivity(new Intent(getActivity(), SPBrowsingHistoryActivity_.class));
                break;
            case 2:
                // 积分
                IntegralMallHomeActivity.onIntent(getActContext());
                break;
            case 3:
                startActivity(new Intent(getActivity(), SPCouponCenterActivity_.class));
                break;
            case 4:
                startActivity(new Intent(getActivity(), SPConsigneeAddressListActivity_.class));
                break;
            case 5:
                Intent intent = new Intent(getActivity(), SPCollectListActivity_.class);
                intent.putExtra("index", 1);
                startActivity(intent);
                break;
        }
    }
    /**
     * Opens the exchange list in the shared web screen; within this class it is reached only from
     * the success path of checkTokenPastDue.
     */
    public void toExchange() {
        Intent viewList = new Intent(getActivity(), SPCommonWebActivity.class);
        viewList.putExtra("web_title", getResources().getString(R.string.title_exchange_list));
        viewList.putExtra("web_url", SPMobileConstants.URL_RETURN_LIST);
        startActivity(viewList);
    }

    /**
     * orderStatus carries an SPOrderUtils.OrderStatus value such as all or waitPay, for the list
     * screen to read.
     */
    public void startupOrderList(int orderType) {
        Intent intent = new Intent(getActivity(), SPOrderListActivity_.class);
        intent.putExtra("orderStatus", orderType);
        startActivity(intent);
    }
    /**
     * 判断是否登陆
     */
    boolean checkLogin() {
        // Fails when the user is signed out or when error holds a token-expiry code from the last
        // refreshData.
        if (!SPMobileApplication.getInstance().isLogined() || SPUtils.isTokenExpire(error)) {
            showToastUnLogin();
            toLoginPage();
            return false;
        }
        return true;
    }
    public void checkTokenPastDue() {

        // A failure other than token expiry does nothing, so the tap has no visible effect.
        SPUserRequest.getTokenStatus(new SPSuccessListener() {
            @Override
            public void onRespone(String o, Object result) {
                toExchange();
            }
        }, new SPFailuredListener() {
            @Override
            public void onRespone(String msg, int errorCode) {
                if (SPUtils.isTokenExpire(errorCode)) {
                    toLoginPage();
                }
            }
        });
    }
    private void loginOrDetail() {
        // This path checks only isLogined, but onViewClicked has already run checkLogin before
        // calling it.
        if(SPMobileApplication.getInstance().isLogined()){
            startActivity(new Intent(getActivity(), SPUserDetailsActivity_.class));
        }else{
            toLoginPage();
        }
    }
    public void refreshData() {
        if (SPMobileApplication.getInstance().isLogined()) {
            // Success replaces the application's login user and the cart count, and clears error
            // before redrawing.
            SPUserRequest.getUserInfo(new SPSuccessListener() {
                @Override
                public void onRespone(String msg, Object result) {
                    // A null result leaves the screen as it was, because refreshView is not
                    // called.
                    if (result != null) {
                        Lg.e(getClass().getSimpleName(), result.toString());
                        SPUser user = (SPUser) result;
                        SPMobileApplication.getInstance().setLoginUser(user);
                        SPShopCartManager.getInstance(getActivity()).setShopCount(user.getCartCount());
                        error =0;
                        refreshView();
                    }
                }
            }, new SPFailuredListener() {
                @Override
                public void onRespone(String msg, int errorCode) {
                    // Only token expiry logs the user out; other failures keep the stored user and
                    // redraw from it.
                    if (SPUtils.isTokenExpire(errorCode)) {
                        error = errorCode;
                        SPMobileApplication.getInstance().exitLogin();
                    }
                    refreshView();
                }
            });
        }else{
            // When signed out, refreshView takes its else branch and shows the zeroed defaults.
            refreshView();
        }
    }


}
