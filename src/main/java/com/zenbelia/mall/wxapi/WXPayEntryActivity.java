/*
 * Receives payment result intents both at creation and when reused through onNewIntent, and hands
 * each one to IWXAPI, which calls back onResp. onResp reports to the PayListActivity instance when
 * there is one: errCode 0 completes the payment there with a success toast, and any other code
 * shows a failure toast. The activity finishes after every response, whether or not that page
 * exists.
 */
package com.zenbelia.mall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zenbelia.mall.common.SPMobileConstants;
import com.zenbelia.mall.function.pay.PayListActivity;

/**
 * 微信支付结果回调：errCode 为 0 表示支付成功，交给支付列表页完成支付
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, SPMobileConstants.pluginWeixinAppid);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest result.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        PayListActivity payList = PayListActivity.getInstance();
        if (payList != null) {
            if (resp.errCode == 0) {
                payList.onPayFinish();
                payList.showSuccessToast("支付成功");
            } else {
                payList.showFailedToast("支付失败");
            }
        }
        finish();
    }
}
