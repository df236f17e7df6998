/*
 * Shows the logged-in user's VIP status and price, then pays that price through Alipay. initData
 * asks the presenter for user data, and setUserData fills the views and keeps the price in
 * account. A click on the top-up button either reuses a cached Alipay sign or asks the presenter
 * for one; the success callback caches the sign and starts payment. The payment runs on a worker
 * thread and posts its result map to mHandler on the main thread. On status "9000" the handler
 * opens the completion screen and finishes this activity.
 */
package com.zenbelia.mall.function.topupuservip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.zenbelia.mall.R;
import com.zenbelia.mall.activity.common.SPRechargeCompletedSecActivity_;
import com.zenbelia.mall.base.BaseActivity;
import com.zenbelia.mall.entity.TopUpUserVipBean;
import com.zenbelia.mall.utils.GlideHelper;
import com.zenbelia.mall.utils.PayResult;
import com.zenbelia.mall.widget.tagview.CircleImageView;

import java.util.Map;

public class TopUpUserVipActivity extends BaseActivity implements TopUpUserVipPresenter.TopUpView, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.top_up_head)
    CircleImageView mTopUpHead;
    @BindView(R.id.top_up_user_vip_user_name)
    TextView mTopUpUserVipUserName;
    @BindView(R.id.top_up_user_vip_role_date)
    TextView mTopUpUserVipRoleDate;
    @BindView(R.id.top_up_user_vip_role_operation)
    TextView mTopUpUserVipRoleOperation;
    @BindView(R.id.top_up_user_vip_price)
    TextView mTopUpUserVipPrice;
    @BindView(R.id.top_up_user_vip_role_operation_content)
    TextView mTopUpUserVipRoleOperationContent;
    @BindView(R.id.rg_pay_select)
    RadioGroup mRgPaySelect;
    /**
     * paySelect chooses the branch in onViewClicked, and only PAY_ALIPAY_FLAG has a branch there.
     */
    private int paySelect = 1;
    private final int PAY_ALIPAY_FLAG = 1, PAY_WECHAT_FLAG = 2;
    private TopUpUserVipPresenter mPresenter;
    /**
     * account holds the price string from setUserData. It is sent as the amount of the sign
     * request and later as tradeFee. alipaySign stays null until the first successful sign request
     * and is then cached.
     */
    private String account, alipaySign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "用户VIP");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setViewId() {
        return R.layout.activity_top_up_user_vip;
    }

    @Override
    protected void initView() {
        // mPresenter is created only here, and both initData and onViewClicked dereference it.
        mPresenter = new TopUpUserVipPresenter();
        mPresenter.setView(this);
        mRgPaySelect.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        mPresenter.getUserData();
    }

    public static void onIntent(Context activity) {
        activity.startActivity(new Intent(activity, TopUpUserVipActivity.class));
    }

    @OnClick(R.id.btn_top_up)
    public void onViewClicked() {
        // The first click requests a sign. getAlipaySignSuccess stores it and starts payment, so
        // later clicks go straight to startAlipay with the cached sign.
        if (paySelect == PAY_ALIPAY_FLAG) {
            if (alipaySign != null) {
                startAlipay();
            } else {
                mPresenter.getAlipaySign(account);
            }
        }
    }

    @Override
    public void setUserData(TopUpUserVipBean bean) {
        GlideHelper.setNetImageView(bean.getHead_pic(), mTopUpHead);
        mTopUpUserVipUserName.setText(bean.getNickname());
        mTopUpUserVipPrice.setText(bean.getRechargevip_price());
        account = bean.getRechargevip_price();
        // An is_vip of 0 shows the plain-user labels. Any other value shows the renewal labels
        // together with the end time.
        if (bean.getIs_vip() == 0) {
            mTopUpUserVipRoleDate.setText("普通用户");
            mTopUpUserVipRoleOperation.setText("年度用户VIP");
            mTopUpUserVipRoleOperationContent.setText("12个月会员");
        } else {
            mTopUpUserVipRoleDate.setText("用户VIP" + "  " + "将于" + bean.getEnd_time() + "到期");
            mTopUpUserVipRoleOperation.setText("年度用户VIP-续费");
            mTopUpUserVipRoleOperationContent.setText("续费后会员到期日延后12个月");
        }
    }

    @Override
    public void getAlipaySignSuccess(String alipaySign) {
        this.alipaySign = alipaySign;
        startAlipay();
    }

    private void startAlipay() {
        // PayTask.payV2 blocks until the Alipay flow returns, so it runs on a new thread. Its
        // result goes to mHandler instead of touching views from that thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(TopUpUserVipActivity.this);
                Map<String, String> result = alipay.payV2(alipaySign, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                // what reuses PAY_ALIPAY_FLAG so that handleMessage can route the message to its
                // Alipay case.
                msg.what = PAY_ALIPAY_FLAG;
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
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_ALIPAY_FLAG:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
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

    /**
     * Opens the completion screen with the paid price as tradeFee and reports RESULT_OK to a
     * caller that started this screen for a result. It then finishes so that Back does not return
     * to the payment screen.
     */
    public void onPayFinish() {
        Intent intent = new Intent(this, SPRechargeCompletedSecActivity_.class);
        intent.putExtra("tradeFee", account);
        startActivity(intent);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.rb_alipay:
                paySelect = PAY_ALIPAY_FLAG;
                break;
            default:
                paySelect = PAY_ALIPAY_FLAG;
                break;
        }
    }

}
