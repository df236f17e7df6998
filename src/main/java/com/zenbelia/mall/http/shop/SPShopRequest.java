/*
 * Distribution-goods requests through the form-POST helper. The list request maps an
 * SPProductCondition onto form fields and converts the result into products. The other calls pass
 * the raw result to the success listener for the caller to read.
 */
package com.zenbelia.mall.http.shop;

import com.loopj.android.http.RequestParams;
import com.soubao.tpshop.utils.SPJsonUtil;
import com.zenbelia.mall.http.base.SPFailuredListener;
import com.zenbelia.mall.http.base.SPMobileHttptRequest;
import com.zenbelia.mall.http.base.SPSuccessListener;
import com.zenbelia.mall.http.condition.SPProductCondition;
import com.zenbelia.mall.model.SPProduct;
import com.zenbelia.mall.net.ApiConstants;

import org.json.JSONArray;

/**
 * 分销商品相关请求
 */
public class SPShopRequest {

    /**
     * 分销商品列表，成功返回 List&lt;SPProduct&gt;
     */
    public static void getDistributeProductList(SPProductCondition condition, SPSuccessListener successListener, SPFailuredListener failuredListener) {
        RequestParams params = new RequestParams();
        // Ids of 0 or below are left out. For example, categoryID 0 with brandID 12 sends
        // brand_id=12 and no cat_id.
        if (condition.categoryID > 0) {
            params.put("cat_id", condition.categoryID);
        }
        if (condition.brandID > 0) {
            params.put("brand_id", condition.brandID);
        }
        // orderby, orderdesc, keyword and p are put whatever their values.
        params.put("orderby", condition.orderby);
        params.put("orderdesc", condition.orderdesc);
        params.put("keyword", condition.keyword);
        params.put("p", condition.page);
        SPMobileHttptRequest.post(ApiConstants.getRequestUrl("api", "Distribut", "goods_list"), params, new SPMobileHttptRequest.ResultParser() {
            @Override
            public Object parse(Object result) throws Exception {
                // A missing or null result gives null success data rather than a failure, unlike
                // the other list requests here.
                return result == null ? null : SPJsonUtil.fromJsonArrayToList((JSONArray) result, SPProduct.class);
            }
        }, successListener, failuredListener);
    }

    /**
     * 把选中的商品（goods_ids）加入自己的店铺
     */
    public static void addDistributeGoods(RequestParams params, SPSuccessListener successListener, SPFailuredListener failuredListener) {
        // The helper adds user_id and token to the caller's params when logged in.
        SPMobileHttptRequest.post(ApiConstants.getRequestUrl("api", "Distribut", "add_goods"), params, null, successListener, failuredListener);
    }

    /**
     * 筛选项：result 为 {"category":[{id,name}],"brand":[{id,name}]}
     */
    public static void getDistributeFilter(SPSuccessListener successListener, SPFailuredListener failuredListener) {
        // With no parser, the data is the raw JSONObject, shaped as described above.
        SPMobileHttptRequest.post(ApiConstants.getRequestUrl("api", "Distribut", "filter"), null, null, successListener, failuredListener);
    }

    /**
     * 我的团队：result 为 {"first_count","second_count","third_count","list":[{nickname,level}]}
     */
    public static void getMyTeam(SPSuccessListener successListener, SPFailuredListener failuredListener) {
        SPMobileHttptRequest.post(ApiConstants.getRequestUrl("api", "Distribut", "my_team"), null, null, successListener, failuredListener);
    }
}
