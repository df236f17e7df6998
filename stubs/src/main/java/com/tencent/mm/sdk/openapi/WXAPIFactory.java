/*
 * Stand-in for the WeChat SDK's factory. There is no WeChat app here: the returned handle accepts
 * registerApp and sendReq (both answer true) and records them, but nothing is ever paid and no
 * answer comes back. getLastRequest / getLastRegisteredAppId let a test read what was sent; only a
 * test's own payAnswerForTest builds the intent that WeChat would send back after paying.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

public final class WXAPIFactory {

    private static final String KEY_ERR_CODE = "_wxapi_baseresp_errcode";

    private static volatile PayReq sLastRequest;
    private static volatile String sLastAppId;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                sLastAppId = id;
                return true;
            }

            @Override
            public boolean sendReq(PayReq req) {
                sLastRequest = req;
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(KEY_ERR_CODE)) {
                    return false;
                }
                // Only errCode is filled, errStr stays null, and only onResp is called, never
                // onReq as the SDK does for requests.
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra(KEY_ERR_CODE, -2);
                handler.onResp(resp);
                return true;
            }
        };
    }

    /** For tests only: the intent WeChat would send to the app's wxapi.WXPayEntryActivity after a payment. */
    public static Intent payAnswerForTest(Context context, int errCode) {
        Intent intent = new Intent();
        intent.setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
        intent.putExtra(KEY_ERR_CODE, errCode);
        return intent;
    }

    public static PayReq getLastRequest() {
        return sLastRequest;
    }

    public static String getLastRegisteredAppId() {
        return sLastAppId;
    }
}
