/*
 * Envelope filled from each server reply; result stays an untyped JsonElement so callers parse it
 * into their own bean after checking status.
 */
package com.zenbelia.mall.base;

import com.google.gson.JsonElement;

/**
 * 服务器返回的统一格式：{"status":1,"msg":"...","result":...}，status 为 1 表示成功
 */
public class BaseJson {

    int status;

    String msg;

    JsonElement result;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public JsonElement getResult() {
        return result;
    }
}
