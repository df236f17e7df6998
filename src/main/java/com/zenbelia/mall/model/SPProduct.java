/*
 * Product model used by lists and detail pages. Its key table maps camelCase fields to snake_case
 * JSON keys. Fields not in the table, such as vip_price, the sale counts, selected and the nested
 * spec, activity, comment, recommend and like data, either match their key by name or are set
 * later through setters. goodsPrice and shopPrice are both mapped from shop_price, so parsing
 * gives them the same value; only shopPrice has a setter for later changes.
 */
package com.zenbelia.mall.model;

import com.zenbelia.mall.entity.ProductInfoLikeBean;
import com.zenbelia.mall.entity.SPCommentTitleModel;
import com.zenbelia.mall.model.shop.SPActivity;
import com.zenbelia.mall.model.shop.SPProductSpec;

import java.util.List;
import java.util.Map;

/**
 * 商品
 */
public class SPProduct implements SPModel {

    private String goodsID;
    private String goodsName;
    private String goodsRemark;
    private String originalImg;
    /**
     * 进入详情时的价格；shopPrice 随所选规格或活动改变
     */
    private String goodsPrice;
    /**
     * Starts equal to goodsPrice, because both read shop_price; setShopPrice changes only this
     * field.
     */
    private String shopPrice;
    private String marketPrice;
    private String vip_price;
    private int storeCount;
    private int isVirtual;
    private int isCollect;
    private int giveIntegral;
    private int exchangeIntegral;
    private String pointRate;
    private String xianshang_sale_num;
    /**
     * Like xianshang_sale_num, this is not in the key table and is filled only from a key with the
     * same name.
     */
    private String xuni_sale_num;
    /**
     * 列表中是否选中："1" 选中，"0" 未选中（仅客户端使用）
     */
    private String selected;

    /**
     * Not in the key table; filled through setSpecGroupMap.
     */
    private Map<String, List<SPProductSpec>> specGroupMap;
    private SPActivity activity;
    private SPCommentTitleModel commentTitleModel;
    private List<SPProduct> recommends;
    private List<ProductInfoLikeBean> likeGoods;

    @Override
    public String[] replaceKeyFromPropertyName() {
        // Flat property/key pairs; shop_price appears twice so that both price fields receive it.
        return new String[]{
                "goodsID", "goods_id",
                "goodsName", "goods_name",
                "goodsRemark", "goods_remark",
                "originalImg", "original_img",
                "goodsPrice", "shop_price",
                "shopPrice", "shop_price",
                "marketPrice", "market_price",
                "storeCount", "store_count",
                "isVirtual", "is_virtual",
                "isCollect", "is_collect",
                "giveIntegral", "give_integral",
                "exchangeIntegral", "exchange_integral",
                "pointRate", "point_rate"
        };
    }

    public String getGoodsID() {
        return goodsID;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsRemark() {
        return goodsRemark;
    }

    public String getOriginalImg() {
        return originalImg;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getVip_price() {
        return vip_price;
    }

    public int getStoreCount() {
        return storeCount;
    }

    public int getIsVirtual() {
        return isVirtual;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getGiveIntegral() {
        return giveIntegral;
    }

    public int getExchangeIntegral() {
        return exchangeIntegral;
    }

    public String getPointRate() {
        return pointRate;
    }

    public String getXianshang_sale_num() {
        return xianshang_sale_num;
    }

    public String getXuni_sale_num() {
        return xuni_sale_num;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        // Expected values are "1" and "0"; no check is made here.
        this.selected = selected;
    }

    public Map<String, List<SPProductSpec>> getSpecGroupMap() {
        return specGroupMap;
    }

    public void setSpecGroupMap(Map<String, List<SPProductSpec>> specGroupMap) {
        // Replaces the whole map reference.
        this.specGroupMap = specGroupMap;
    }

    public SPActivity getActivity() {
        return activity;
    }

    public void setActivity(SPActivity activity) {
        this.activity = activity;
    }

    public SPCommentTitleModel getCommentTitleModel() {
        return commentTitleModel;
    }

    public void setCommentTitleModel(SPCommentTitleModel commentTitleModel) {
        this.commentTitleModel = commentTitleModel;
    }

    public List<SPProduct> getRecommends() {
        return recommends;
    }

    public void setRecommends(List<SPProduct> recommends) {
        this.recommends = recommends;
    }

    public List<ProductInfoLikeBean> getLikeGoods() {
        return likeGoods;
    }

    public void setLikeGoods(List<ProductInfoLikeBean> likeGoods) {
        this.likeGoods = likeGoods;
    }
}
