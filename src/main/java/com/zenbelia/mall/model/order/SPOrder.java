/*
 * Carries an order's number, amount payable and virtual flag, with the field-to-JSON-key map for
 * the parser; being Serializable, an instance can go into an ObjectOutputStream or an Intent
 * extra.
 */
package com.zenbelia.mall.model.order;

import com.zenbelia.mall.model.SPModel;

import java.io.Serializable;

/**
 * 订单：订单号、应付金额、是否虚拟商品订单
 */
public class SPOrder implements SPModel, Serializable {

    private String orderSN;
    private String orderAmount;
    private int isVirtual;

    @Override
    public String[] replaceKeyFromPropertyName() {
        return new String[]{
                "orderSN", "order_sn",
                "orderAmount", "order_amount",
                "isVirtual", "is_virtual"
        };
    }

    public String getOrderSN() {
        return orderSN;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    /**
     * The JSON holds an int flag, and only the value 1 counts as virtual, so 0 or any other number
     * yields false.
     */
    public boolean isVirtual() {
        return isVirtual == 1;
    }
}
