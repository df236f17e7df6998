/*
 * Shows the logged-in user's store membership page and runs its Alipay payment. On start it asks
 * TopUpStoreVipPresenter for membership data, and setVipData fills the header and builds one or
 * two TopUpStoreVipFragment tabs from it. A fragment's pay button posts a TOP_UP_STORE_VIP_PAY
 * event that carries the chosen plan as JSON. onEventMainThread parses that plan, keeps its price
 * in account and, for pay type 0, asks the presenter for a signed order string.
 * getAlipaySignSuccess stores the string and startAlipay runs the blocking payV2 call on a new
 * thread, handing the result back through mHandler, which on success opens the completion screen
 * and finishes.
 */
package com.zenbelia.mall.function.topupstorevip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.zenbelia.mall.R;
import com.zenbelia.mall.activity.common.SPRechargeCompletedSecActivity_;
import com.zenbelia.mall.adapter.TabCommercialAdapter;
import com.zenbelia.mall.base.BaseActivity;
import com.zenbelia.mall.entity.EventBusMessage;
import com.zenbelia.mall.entity.TopUpStoreVipBean;
import com.zenbelia.mall.utils.EventBusHelper;
import com.zenbelia.mall.utils.GlideHelper;
import com.zenbelia.mall.utils.GsonUtil;
import com.zenbelia.mall.utils.PayResult;
import com.zenbelia.mall.widget.tagview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TopUpStoreVipActivity extends BaseActivity implements TopUpStoreVipPresenter.VipView {
    @BindView(R.id.top_up_head)
    CircleImageView mTopUpHead;
    @BindView(R.id.top_up_store_vip_user_name)
    TextView mTopUpStoreVipUserName;
    @BindView(R.id.top_up_user_vip_role_date)
    TextView mTopUpUserVipRoleDate;
    @BindView(R.id.top_up_store_vip_tab)
    TabLayout mTopUpStoreVipTab;
    @BindView(R.id.tab_viewpager)
    ViewPager mTabViewpager;
    private List<Fragment> mFragments;
    private String[] tabNames;
    private TabCommercialAdapter mAdapter;
    private TopUpStoreVipPresenter mPresenter;
    private String alipaySign;//支付宝的sign
    /**
     * Price of the plan being paid, taken from the pay event before the sign request and later
     * passed as tradeFee to the completion screen.
     */
    private String account;

    @Override
    protected int setViewId() {
        return R.layout.activity_top_up_store_vip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true,true,"店铺会员充值");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        mPresenter = new TopUpStoreVipPresenter();
        mPresenter.setView(this);
        mFragments = new ArrayList<>();
    }

    @Override
    protected void initData() {
        mPresenter.getVipData();
    }

    public static void onIntent(Context context) {
        Intent intent = new Intent(context, TopUpStoreVipActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setVipData(TopUpStoreVipBean bean) {
        mTopUpStoreVipUserName.setText(bean.getNickname());
        // Non-members see a fixed grade label; members see their grade name and end time.
        if (bean.getIs_vip() == 0) {
            mTopUpUserVipRoleDate.setText("店铺等级-小兵");
        } else {
            String name = bean.getSg_name();
            String date = bean.getEnd_time();
            mTopUpUserVipRoleDate.setText("店铺等级-" + name + "  将于"+ date + "到期");
        }
        GlideHelper.setNetImageView(bean.getHead_pic(), mTopUpHead);
        //非店铺会员
        if (bean.getIs_vip() == 0) {
            tabNames = new String[]{"充值"};
            TopUpStoreVipFragment topUpStoreVipFragment1 = TopUpStoreVipFragment.newInstance(0, bean);
            mFragments.add(topUpStoreVipFragment1);
            mTopUpStoreVipTab.setVisibility(View.GONE);
            //是店铺会员 但无升级选项
        } else if (bean.getGradeAll() == null || bean.getGradeAll().size() == 0) {
            tabNames = new String[]{"会员续费"};
            TopUpStoreVipFragment topUpStoreVipFragment2 = TopUpStoreVipFragment.newInstance(1, bean);
            topUpStoreVipFragment2.setActivity(this);
            mFragments.add(topUpStoreVipFragment2);
            mTopUpStoreVipTab.setVisibility(View.VISIBLE);
        } else {
            tabNames = new String[]{"会员续费", "会员升级"};
            TopUpStoreVipFragment topUpStoreVipFragment1 = TopUpStoreVipFragment.newInstance(1, bean);
            TopUpStoreVipFragment topUpStoreVipFragment2 = TopUpStoreVipFragment.newInstance(2, bean);
            topUpStoreVipFragment1.setActivity(this);
            topUpStoreVipFragment2.setActivity(this);
            mFragments.add(topUpStoreVipFragment1);
            mFragments.add(topUpStoreVipFragment2);
            mTopUpStoreVipTab.setVisibility(View.VISIBLE);
        }
        // The adapter gets the fragments and names in matching order, and setupWithViewPager then
        // takes the tabs from the pager's adapter. MODE_FIXED spreads the one or two tabs across
        // the width.
        mAdapter = new TabCommercialAdapter(getSupportFragmentManager(), mFragments, tabNames);
        mTabViewpager.setAdapter(mAdapter);
        mTopUpStoreVipTab.setupWithViewPager(mTabViewpager);
        mTopUpStoreVipTab.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public void getAlipaySignSuccess(String alipaySign) {
        this.alipaySign = alipaySign;
        startAlipay();
    }


    /**
     * Plan chosen in the fragment, decoded from the event's JSON; its sg_id and sg_price feed the
     * sign request.
     */
    private TopUpStoreVipBean.VipBean mVipBean;

    @Override
    public void onEventMainThread(EventBusMessage event) {
        if (event.getCode() == EventBusHelper.TOP_UP_STORE_VIP_PAY) {
            mVipBean = GsonUtil.changeGsonToBean(event.getMessage(), TopUpStoreVipBean.VipBean.class);
            account = mVipBean.getSg_price();
            if (event.getType()==0){
                mPresenter.getAlipaySign(mVipBean.getSg_id(), mVipBean.getSg_price());
            }else {
                showToast("其他支付方式");

            }
        }

    }


    /**
     * Opens the completion screen with the paid price as tradeFee, reports RESULT_OK to any caller
     * and closes this screen.
     */
    public void onPayFinish() {
        Intent intent = new Intent(this, SPRechargeCompletedSecActivity_.class);
        intent.putExtra("tradeFee", account);
        startActivity(intent);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map
     * goes back as message 0 through mHandler, because views may only be touched on the main
     * thread.
     */
    private void startAlipay() {
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(TopUpStoreVipActivity.this);
                Map<String, String> result = alipay.payV2(alipaySign, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = 0;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        onPayFinish();
                        showSuccessToast("支付成功");
                    } else {
                        showFailedToast("支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
