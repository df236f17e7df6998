package com.zenbelia.mall.model;

/**
 * 商品
 */
public class SPProduct implements SPModel {

    private String goodsID;
    private String goodsName;
    private String shopPrice;
    /**
     * 列表中是否选中："1" 选中，"0" 未选中（仅客户端使用）
     */
    private String selected;

    @Override
    public String[] replaceKeyFromPropertyName() {
        return new String[]{
                "goodsID", "goods_id",
                "goodsName", "goods_name",
                "shopPrice", "shop_price"
        };
    }

    public String getGoodsID() {
        return goodsID;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getShopPrice() {
        return shopPrice;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
