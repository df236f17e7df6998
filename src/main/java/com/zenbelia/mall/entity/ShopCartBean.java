/*
 * Cart contents as read from the server: a list of items and a total price as text. Each CartGoods
 * row holds a name, a unit price as text, a quantity and an image address.
 */
package com.zenbelia.mall.entity;

import java.util.List;

/**
 * 购物车（index.php?m=api&c=Cart&a=cartList）
 */
public class ShopCartBean {

    private List<CartGoods> cart_list;
    /**
     * The total comes from the server as a string and is shown as is, not summed from the items.
     */
    private String total_price;

    public List<CartGoods> getCart_list() {
        return cart_list;
    }

    public String getTotal_price() {
        return total_price;
    }

    public static class CartGoods {
        private String goods_name;
        /**
         * goods_price is text while goods_num is an int. The cart page shows them together; for
         * example, "12.50" and 2 display as ¥12.50 x2.
         */
        private String goods_price;
        private int goods_num;
        private String original_img;

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public String getOriginal_img() {
            return original_img;
        }
    }
}
