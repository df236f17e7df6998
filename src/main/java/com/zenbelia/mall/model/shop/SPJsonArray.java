/*
 * Builds a reduced copy of a cart array by rebuilding each element with only four keys. The copy
 * holds new JSONObjects, so editing it leaves the source array untouched.
 */
package com.zenbelia.mall.model.shop;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 重写了JSONArray的clone方法
 * 简化对于购物车中提交数据的内容
 * 只保留 storeID 、cartID、selected和数量goodsNum四个参数
 */
public class SPJsonArray extends JSONArray {

    @Override
    public SPJsonArray clone() {
        SPJsonArray cloneArray = new SPJsonArray();
        // If an element lacks one of the four keys, the getter throws and the loop stops. Elements
        // converted before that point stay in the returned copy, and later ones are dropped.
        try {
            for (int i = 0; i < this.length(); i++) {
                JSONObject json = new JSONObject();
                JSONObject cartjson = this.getJSONObject(i);
                json.put("storeID", cartjson.getInt("storeID"));
                json.put("cartID", cartjson.getString("cartID"));
                json.put("goodsNum", cartjson.getInt("goodsNum"));
                json.put("selected", cartjson.getString("selected"));
                cloneArray.put(json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cloneArray;
    }
}
