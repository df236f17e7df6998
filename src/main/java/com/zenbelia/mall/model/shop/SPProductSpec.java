/*
 * One selectable spec value, such as a colour or size, with its item id; BottomPopUpDialog draws
 * one radio button per instance and stores itemID as the pick for that spec group.
 */
package com.zenbelia.mall.model.shop;

import com.zenbelia.mall.model.SPModel;

/**
 * 商品的一个规格项（如 红色、XL）
 */
public class SPProductSpec implements SPModel {

    private String itemID;
    private String item;

    @Override
    public String[] replaceKeyFromPropertyName() {
        return new String[]{
                "itemID", "item_id"
        };
    }

    public String getItemID() {
        return itemID;
    }

    public String getItem() {
        return item;
    }
}
