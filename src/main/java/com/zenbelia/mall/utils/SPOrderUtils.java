/*
 * Gives each order filter a fixed int code: all 0, waitPay 1, waitSend 2, waitReceive 3. value()
 * returns that code; it matches ordinal() at present, but only value() is tied to the declared
 * number.
 */
package com.zenbelia.mall.utils;

/**
 * 订单状态
 */
public class SPOrderUtils {

    public enum OrderStatus {
        all(0), waitPay(1), waitSend(2), waitReceive(3);

        private final int value;

        OrderStatus(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }
}
