/*
 * Holds the prepay fields for a mobile payment request, signed by the server. Gson reads each
 * field under its own name except packageValue, which takes the JSON key package because package
 * is a Java keyword and cannot name a field.
 */
package com.zenbelia.mall.model.shop;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付的预支付信息，由服务器签名后返回
 */
public class WxPayInfo {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * Without this annotation Gson would look for a packageValue key, and the field would stay
     * null.
     */
    @SerializedName("package")
    private String packageValue;
    private String sign;
    private String extData;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }

    public String getExtData() {
        return extData;
    }
}
