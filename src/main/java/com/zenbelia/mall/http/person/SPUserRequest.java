package com.zenbelia.mall.http.person;

import com.loopj.android.http.RequestParams;
import com.soubao.tpshop.utils.SPJsonUtil;
import com.zenbelia.mall.http.base.SPFailuredListener;
import com.zenbelia.mall.http.base.SPMobileHttptRequest;
import com.zenbelia.mall.http.base.SPSuccessListener;
import com.zenbelia.mall.model.person.SPConsigneeAddress;
import com.zenbelia.mall.model.person.SPUser;
import com.zenbelia.mall.net.ApiConstants;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用户相关请求
 */
public class SPUserRequest {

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
        SPMobileHttptRequest.post(ApiConstants.getRequestUrl("api", "user", "login"), params, USER_PARSER, successListener, failuredListener);
    }

    /**
     * 当前用户信息，成功返回 SPUser
     */
    public static void getUserInfo(SPSuccessListener successListener, SPFailuredListener failuredListener) {
        SPMobileHttptRequest.post(ApiConstants.getRequestUrl("api", "user", "userInfo"), null, USER_PARSER, successListener, failuredListener);
    }

    /**
     * 检查 token 是否有效
     */
    public static void getTokenStatus(SPSuccessListener successListener, SPFailuredListener failuredListener) {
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
}
