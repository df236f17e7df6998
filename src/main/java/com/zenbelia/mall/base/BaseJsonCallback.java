/*
 * Adapts Retrofit's Callback for BaseJson replies into two outcomes for subclasses: onSuc for an
 * HTTP 200 whose body status equals REQUEST_SUCCESS, and onFail for everything else. A 200 with
 * another status passes the server's status and msg to onFail. Any other HTTP code is wrapped as a
 * RuntimeException and run through onFailure, which maps the exception type to a fixed message and
 * always reports REQUEST_FAIL.
 */
package com.zenbelia.mall.base;

import com.google.gson.JsonSyntaxException;
import com.zenbelia.mall.net.ApiConstants;
import com.zenbelia.mall.utils.Lg;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseJsonCallback implements Callback<BaseJson> {

    @Override
    public void onResponse(Call<BaseJson> call, Response<BaseJson> response) {
        if (response.raw().code() == 200) {
            if (response.body().getStatus() == ApiConstants.REQUEST_SUCCESS) {
                onSuc(response);
            } else {
                onFail(response.body().getStatus(), response.body().msg);
            }
        } else {
            // For example, an HTTP 500 becomes a RuntimeException here, so onFailure takes the
            // 请求失败 branch and calls onFail with REQUEST_FAIL.
            onFailure(call, new RuntimeException("response error,detail = " + response.raw().toString()));
        }
    }

    @Override
    public void onFailure(Call<BaseJson> call, Throwable throwable) {
        String error_msg = throwable.getMessage();
        int code = ApiConstants.REQUEST_FAIL;

        if (throwable instanceof SocketTimeoutException) {
            error_msg = "网络连接超时";
        } else if (throwable instanceof ConnectException) {
            error_msg = "网络连接失败";
        } else if (throwable instanceof JsonSyntaxException) {
            // JsonSyntaxException 是 RuntimeException 的子类，须先判断
            error_msg = "数据请求异常";
        } else if (throwable instanceof RuntimeException) {
            error_msg = "请求失败";
        } else if (throwable instanceof UnknownHostException) {
            error_msg = "连接服务器失败";
        } else {
            error_msg = "请求服务器失败";
        }
        onFail(code, error_msg);
        // The raw exception message is logged only after onFail has run.
        Lg.e("onFailure", throwable.getMessage());

    }

    public abstract void onSuc(Response<BaseJson> response);

    public abstract void onFail(int e, String error_msg);
}
