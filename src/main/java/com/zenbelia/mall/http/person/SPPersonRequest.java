/*
 * Fetches child regions through the form-POST helper, sending parent_id and converting the result
 * array into region models.
 */
package com.zenbelia.mall.http.person;

import com.loopj.android.http.RequestParams;
import com.soubao.tpshop.utils.SPJsonUtil;
import com.zenbelia.mall.http.base.SPFailuredListener;
import com.zenbelia.mall.http.base.SPMobileHttptRequest;
import com.zenbelia.mall.http.base.SPSuccessListener;
import com.zenbelia.mall.model.person.SPRegionModel;
import com.zenbelia.mall.net.ApiConstants;

import org.json.JSONArray;

/**
 * 个人相关请求
 */
public class SPPersonRequest {

    /**
     * 下级地区，parentId 为 "0" 时为省；成功返回 List<SPRegionModel>
     */
    public static void getRegion(String parentId, SPSuccessListener successListener, SPFailuredListener failuredListener) {
        RequestParams params = new RequestParams();
        params.put("parent_id", parentId);
        SPMobileHttptRequest.post(ApiConstants.getRequestUrl("api", "user", "getRegion"), params, new SPMobileHttptRequest.ResultParser() {
            @Override
            public Object parse(Object result) throws Exception {
                // A non-array result fails the cast and is reported as a failure. Unlike the
                // favourites list, the list is passed on as the converter returns it.
                return SPJsonUtil.fromJsonArrayToList((JSONArray) result, SPRegionModel.class);
            }
        }, successListener, failuredListener);
    }
}
