/*
 * Stand-in for the WeChat SDK's factory. There is no WeChat app here: the returned handle accepts
 * registerApp and sendReq (both answer true) and records them, but nothing is ever paid and no
 * answer comes back. getLastRequest / getLastRegisteredAppId let a test read what was sent.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

public final class WXAPIFactory {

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
        };
    }

    public static PayReq getLastRequest() {
        return sLastRequest;
    }

    public static String getLastRegisteredAppId() {
        return sLastAppId;
    }
}
