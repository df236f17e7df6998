/*
 * Stand-in for the WeChat SDK's answer base type: errCode 0 is success, -2 the user cancelled.
 */
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    public int errCode;
    public String errStr;
}
