/*
 * Copies the resultStatus and result entries out of the payV2 raw result map; a null map leaves
 * both fields null.
 */
package com.zenbelia.mall.utils;

import java.util.Map;

/**
 * 支付宝 payV2 的同步返回：resultStatus 为 9000 表示支付成功，result 为需要验证的信息
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
