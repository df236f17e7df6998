/*
 * User-account requests in two styles. Login, profile, token check and address calls go through
 * the form-POST helper, which adds user_id and token when logged in. Merchant-onboarding calls
 * enqueue Retrofit requests on ApiClient with the caller's Callback. Requests whose result
 * describes a user share one parser that produces SPUser.
 */
package com.zenbelia.mall.http.person;

import android.support.annotation.Nullable;

import com.loopj.android.http.RequestParams;
import com.soubao.tpshop.utils.SPJsonUtil;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.http.base.SPFailuredListener;
import com.zenbelia.mall.http.base.SPMobileHttptRequest;
import com.zenbelia.mall.http.base.SPSuccessListener;
import com.zenbelia.mall.model.person.SPConsigneeAddress;
import com.zenbelia.mall.model.person.SPUser;
import com.zenbelia.mall.net.ApiClient;
import com.zenbelia.mall.net.ApiConstants;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Callback;

/**
 * 用户相关请求
 */
public class SPUserRequest {

    /**
     * Shared across requests and holds no state. It casts result to JSONObject, so an array or
     * null result ends in the failure callback.
     */
    private static final SPMobileHttptRequest.ResultParser USER_PARSER = new SPMobileHttptRequest.ResultParser() {
        @Override
        public Object parse(Object result) throws Exception {
            return SPJsonUtil.fromJsonToModel((JSONObject) result, SPUser.class);
        }
    };

    /**
     * 账号（手机号）密码登录，成功返回 SPUser
     */
    public static void doLogin(String account, String password, SPSuccessListener successListener, SPFailuredListener failuredListener) {
        RequestParams params = new RequestParams();
        params.put("username", account);
        params.put("password", password);
        // When a user is already logged in, the helper also adds that user's user_id and token to
        // this request.
        SPMobileHttptRequest.post(ApiConstants.getRequestUrl("api", "user", "login"), params, USER_PARSER, successListener, failuredListener);
    }

    /**
     * 当前用户信息，成功返回 SPUser
     */
    public static void getUserInfo(SPSuccessListener successListener, SPFailuredListener failuredListener) {
        // The helper creates the params; when logged out, the request carries no user fields at
        // all.
        SPMobileHttptRequest.post(ApiConstants.getRequestUrl("api", "user", "userInfo"), null, USER_PARSER, successListener, failuredListener);
    }

    /**
     * 检查 token 是否有效
     */
    public static void getTokenStatus(SPSuccessListener successListener, SPFailuredListener failuredListener) {
        // With no parser, the success data is the raw result value.
        SPMobileHttptRequest.post(ApiConstants.getRequestUrl("api", "user", "checkToken"), null, null, successListener, failuredListener);
    }

    /**
     * 收货地址列表，成功返回 List&lt;SPConsigneeAddress&gt;
     */
    public static void getConsigneeAddressList(SPSuccessListener successListener, SPFailuredListener failuredListener) {
        SPMobileHttptRequest.post(ApiConstants.getRequestUrl("api", "user", "getAddressList"), null, new SPMobileHttptRequest.ResultParser() {
            @Override
            public Object parse(Object result) throws Exception {
                return SPJsonUtil.fromJsonArrayToList((JSONArray) result, SPConsigneeAddress.class);
            }
        }, successListener, failuredListener);
    }

    /**
     * 新增收货地址（consignee、mobile、province、city、district、address、is_default）
     */
    public static void addConsigneeAddress(RequestParams params, SPSuccessListener successListener, SPFailuredListener failuredListener) {
        // The caller builds params, and the helper adds user_id and token to that same object when
        // logged in.
        SPMobileHttptRequest.post(ApiConstants.getRequestUrl("api", "user", "addAddress"), params, null, successListener, failuredListener);
    }

    /**
     * 店铺入驻的选项（分类、大厦、楼层、规模）
     */
    public static void getIntoMerchantsBasicMsg(Callback callback) {
        // When logged out, getLoginUser returns an empty SPUser, so that object's user id is sent.
        ApiClient.apiList.getIntoBasicMsg(SPMobileApplication.getInstance().getLoginUser().getUserID()).enqueue(callback);
    }

    /**
     * 提交店铺入驻：表单、经营品牌（store_brand[]）和店铺 Logo，成功时 result 为店铺 id
     */
    public static void commitIntoMerchantsMsg(Map<String, String> params, List<String> brands, @Nullable MultipartBody.Part part, Callback callback) {
        // part may be null; it is passed to the Retrofit interface unchanged.
        ApiClient.apiList.commitMerchantMsg(params, brands, part).enqueue(callback);
    }
}
