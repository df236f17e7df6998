/*
 * Stand-in for the WeChat SDK's API handle.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    /**
     * Takes only PayReq here, while the SDK's sendReq takes any BaseReq.
     */
    boolean sendReq(PayReq req);

    /** Hands an answer WeChat sent to the app's entry activity to the handler; false when the intent holds none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
