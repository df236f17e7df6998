/*
 * Shows the amount due for an order or an account recharge and starts an Alipay or WeChat payment
 * for it. The onIntent launchers put either an "order" or an "account" extra, and initData picks
 * which amount to display from them. A tap on a payment option asks PayListPresenter for a sign on
 * the first tap; the presenter answers through getAlipaySignSuccess or getWxpaySignSuccess, which
 * cache the sign and start the SDK, and later taps reuse it. Alipay's payV2 runs on a worker
 * thread and posts its result to mHandler on the main thread, which calls onPayFinish on success.
 * getInstance returns the newest live screen.
 */
package com.zenbelia.mall.function.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zenbelia.mall.R;
import com.zenbelia.mall.activity.common.SPPayCompletedSecActivity_;
import com.zenbelia.mall.activity.common.SPRechargeCompletedSecActivity_;
import com.zenbelia.mall.base.BaseActivity;
import com.zenbelia.mall.common.SPMobileConstants;
import com.zenbelia.mall.model.order.SPOrder;
import com.zenbelia.mall.model.shop.WxPayInfo;
import com.zenbelia.mall.utils.PayResult;

import java.util.Map;

public class PayListActivity extends BaseActivity implements PayListPresenter.PayView {
    /**
     * These are the what-codes for messages sent to mHandler; the Alipay worker thread posts
     * PAY_ALIPAY_FLAG with the result map as obj.
     */
    private final int PAY_ALIPAY_FLAG = 1;
    private final int PAY_WECHAT_FLAG = 2;
    /**
     * These are the launch modes for onIntent: GO_PAY only starts this screen, GO_PAY_FINISH also
     * finishes the caller, and GO_PAY_RESULT starts it for a result with request code 109, which
     * onPayFinish answers with RESULT_OK.
     */
    public static final int GO_PAY = 1;
    public static final int GO_PAY_FINISH = 2;
    public static final int GO_PAY_RESULT = 3;

    @BindView(R.id.pay_money_txtv)
    TextView mPayMoneyText;

    @BindView(R.id.pay_layout)
    RelativeLayout mPayLayout;
    /**
     * getWxpaySignSuccess fills this; once it is set, WeChat taps go straight to startupWxPay with
     * no new request.
     */
    WxPayInfo mWxPayInfo;

    private IWXAPI mWXApi;
    private String mWxpayId;
    /**
     * initView points this at the newest instance, and onDestroy clears it only while it still
     * points at the instance being destroyed.
     */
    public static PayListActivity sPayListActivity;

    private SPOrder mOrder;
    private String account;
    private PayListPresenter mPresenter;

    @Override
    protected int setViewId() {
        return R.layout.pay_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setCustomerTitle(true, true, getString(R.string.title_pay_list));
        super.onCreate(savedInstanceState);
    }

    public static PayListActivity getInstance() {
        return sPayListActivity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only this screen's own entry is cleared; a newer pay screen may have taken the field.
        if (sPayListActivity == this) {
            sPayListActivity = null;
        }
    }

    @Override
    protected void initView() {
        mPresenter = new PayListPresenter();
        mPresenter.setView(this);
        sPayListActivity = this;
    }

    @Override
    protected void initData() {
        // Each launcher puts only one of the two extras, so a null order means recharge mode
        // throughout this class.
        mOrder = (SPOrder) getIntent().getSerializableExtra("order");
        account = getIntent().getStringExtra("account");
        if (mOrder != null) {
            // For example, an order amount of 25.00 shows as ¥25.00; with no order, the account
            // string is shown as given.
            mPayMoneyText.setText("¥" + mOrder.getOrderAmount());
        } else {
            mPayMoneyText.setText("¥" + account);
        }

        mWxpayId = SPMobileConstants.pluginWeixinAppid;
        // The API object is created with the constant app id, while startupWxPay later registers
        // the app id from the server's response.
        mWXApi = WXAPIFactory.createWXAPI(this, mWxpayId);
    }

    @OnClick({R.id.pay_alipay_aview, R.id.pay_wechat_aview, R.id.pay_cod_aview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_alipay_aview:
                // A cached sign is reused, so tapping again after an unsuccessful payment restarts
                // Alipay with the same sign rather than requesting a new one.
                if (alipaySign != null) {
                    startAlipay();
                } else if (mOrder != null) {
                    mPresenter.getAlipaySign(mOrder.getOrderSN());
                } else {
                    // opened with only an account: the sign is for recharging that amount
                    mPresenter.getRechargeAlipaySign(account);
                }
                break;
            case R.id.pay_wechat_aview:
                if (mWxPayInfo != null) {
                    startupWxPay();
                } else if (mOrder != null) {
                    mPresenter.getWxpaySign(mOrder.getOrderSN());
                } else {
                    // the WeChat sign is only made for an order
                    showToast("微信支付暂不支持充值");
                }
                break;
        }
    }

    /**
     * The server's prepay fields are copied unchanged into a PayReq, and extData falls back to the
     * app name when the response has none. Registration with the response's app id happens on each
     * call, before sendReq.
     */
    public void startupWxPay() {
        PayReq request = new PayReq();
        String extData;
        if (mWxPayInfo.getExtData() != null) {
            extData = mWxPayInfo.getExtData();
        } else {
            extData = getString(R.string.app_name);
        }
        request.appId = mWxPayInfo.getAppid();
        request.partnerId = mWxPayInfo.getPartnerid();
        request.prepayId = mWxPayInfo.getPrepayid();
        request.nonceStr = mWxPayInfo.getNoncestr();
        request.timeStamp = mWxPayInfo.getTimestamp();
        request.packageValue = mWxPayInfo.getPackageValue();
        request.sign = mWxPayInfo.getSign();
        request.extData = extData;
        mWXApi.registerApp(mWxPayInfo.getAppid());    //注册app
        mWXApi.sendReq(request);
    }

    private void startAlipay() {
        // payV2 blocks until the user leaves the Alipay flow, so it runs on a new thread. The
        // result goes back through mHandler because onPayFinish starts activities and must run on
        // the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
                PayTask aliPay = new PayTask(PayListActivity.this);
                Map<String, String> result = aliPay.payV2(alipaySign, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = PAY_ALIPAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * For an order, this sends the success screen the order's amount, serial number and virtual
     * flag; for a recharge, it sends only the account as the fee. It then sets RESULT_OK for a
     * caller that used GO_PAY_RESULT and closes this screen.
     */
    public void onPayFinish() {
        if(mOrder!=null){
            Intent intent = new Intent(this, SPPayCompletedSecActivity_.class);
            intent.putExtra("tradeFee", mOrder.getOrderAmount());
            intent.putExtra("tradeNo", mOrder.getOrderSN());
            intent.putExtra("isVirtual", mOrder.isVirtual());
            startActivity(intent);
            setResult(RESULT_OK);
            finish();
        } else{
            Intent intent = new Intent(this,SPRechargeCompletedSecActivity_.class);
            intent.putExtra("tradeFee", account);
            startActivity(intent);
            setResult(RESULT_OK);
            finish();
        }

    }

    /**
     * @param flag GO_PAY = 1;GO_PAY_FINISH = 2;GO_PAY_RESULT = 3;
     */
    public static void onIntent(Activity context, SPOrder order,int flag) {
        // Any flag other than 1, 2 or 3 builds the intent but starts nothing.
        Intent intent = new Intent(context, PayListActivity.class);
        intent.putExtra("order", order);
        if (flag == GO_PAY) {
            context.startActivity(intent);
        } else if (flag == GO_PAY_FINISH) {
            context.startActivity(intent);
            context.finish();
        } else if (flag == GO_PAY_RESULT) {
            context.startActivityForResult(intent, 109);
        }
    }

    /**
     * @param flag GO_PAY = 1;GO_PAY_FINISH = 2;GO_PAY_RESULT = 3;
     */
    public static void onIntent(Activity context, String account, int flag) {
        // This works the same as the order overload but passes the recharge amount, so initData
        // runs in recharge mode.
        Intent intent = new Intent(context, PayListActivity.class);
        intent.putExtra("account",account);
        if (flag ==GO_PAY) {
            context.startActivity(intent);
        } else if (flag ==  GO_PAY_FINISH) {
            context.startActivity(intent);
            context.finish();
        } else if (flag == GO_PAY_RESULT) {
            context.startActivityForResult(intent, 109);
        }
    }

    /**
     * This holds the cached Alipay order string, which stays null until the first successful sign
     * response.
     */
    private String alipaySign;

    @Override
    public void getAlipaySignSuccess(String sign) {
        // The sign is cached before starting, so later taps skip the network request.
        alipaySign = sign;
        startAlipay();
    }

    @Override
    public void getWxpaySignSuccess(WxPayInfo wxPayInfo) {
        mWxPayInfo = wxPayInfo;
        startupWxPay();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {


        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case PAY_ALIPAY_FLAG:
                    // message.obj is the Map that payV2 returned, and PayResult reads the
                    // resultStatus from it.
                    PayResult payResult = new PayResult((Map<String, String>) message.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        onPayFinish();
                        showSuccessToast("支付成功");
                    } else {
                        // Any other status only shows a failure toast; the screen stays open and
                        // the cached sign remains for another tap.
                        showFailedToast("支付失败");
                    }
                    break;
                default:
                    break;
            }
        }

    };

}
