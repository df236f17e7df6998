/*
 * Sends form POSTs through one shared AsyncHttpClient and turns the JSON envelope into a call on
 * one of two listeners. If status differs from REQUEST_SUCCESS, the failure listener gets the
 * server's msg and status. Otherwise result goes through the optional ResultParser and the outcome
 * goes to the success listener. Parser exceptions and transport failures are both reported as
 * REQUEST_FAIL with a fixed message.
 */
package com.zenbelia.mall.http.base;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.net.ApiConstants;

import org.json.JSONObject;

import cz.msebera.android.httpclient.Header;

/**
 * 旧接口的请求：POST表单，按 status/msg/result 解析，在主线程回调监听
 */
public class SPMobileHttptRequest {

    /**
     * 60 × 1000 = 60000 milliseconds.
     */
    private static final int TIME_OUT = 60 * 1000;

    private static AsyncHttpClient sClient;

    /**
     * 把 result 转为回调的数据
     */
    public interface ResultParser {
        /**
         * Any exception thrown here is turned into a failure callback instead of a success.
         */
        Object parse(Object result) throws Exception;
    }

    private static AsyncHttpClient getClient() {
        // Created lazily on first use; every later request shares this client and its timeout.
        if (sClient == null) {
            sClient = new AsyncHttpClient();
            sClient.setTimeout(TIME_OUT);
        }
        return sClient;
    }

    /**
     * 已登录时附带 user_id 和 token
     */
    public static void post(String url, RequestParams params, final ResultParser parser,
                            final SPSuccessListener successListener, final SPFailuredListener failuredListener) {
        // Null params are replaced, so endpoints with no parameters of their own still get the
        // login fields.
        if (params == null) {
            params = new RequestParams();
        }
        // user_id and token are added only when logged in; logged-out requests carry no identity.
        // The caller's params object itself is modified.
        if (SPMobileApplication.getInstance().isLogined()) {
            params.put("user_id", SPMobileApplication.getInstance().getLoginUser().getUserID());
            params.put("token", SPMobileApplication.getInstance().getLoginUser().getToken());
        }
        getClient().post(url, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // optInt gives 0 when status is missing, and that 0 is compared like any other
                // value.
                int status = response.optInt("status");
                String msg = response.optString("msg");
                if (status != ApiConstants.REQUEST_SUCCESS) {
                    failuredListener.onRespone(msg, status);
                    return;
                }
                Object data;
                try {
                    // isNull is true for both a missing key and a JSON null, so the parser
                    // receives a Java null in both cases.
                    Object result = response.isNull("result") ? null : response.get("result");
                    // With no parser, the success data is the raw JSONObject, JSONArray or
                    // primitive.
                    data = parser == null ? result : parser.parse(result);
                } catch (Exception e) {
                    // Includes the ClassCastException a parser throws when result is not the type
                    // it casts to.
                    failuredListener.onRespone("数据请求异常", ApiConstants.REQUEST_FAIL);
                    return;
                }
                // Called outside the try block, so an exception thrown by the success listener is
                // not reported as a failure.
                successListener.onRespone(msg, data);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // The HTTP status and error body are ignored; both failure overloads report the
                // same message and code.
                failuredListener.onRespone("请求服务器失败", ApiConstants.REQUEST_FAIL);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                failuredListener.onRespone("请求服务器失败", ApiConstants.REQUEST_FAIL);
            }
        });
    }
}
