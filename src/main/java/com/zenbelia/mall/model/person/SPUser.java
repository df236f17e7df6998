/*
 * Holds the user's id, token, profile, balance and counters for the cart, comments, after-sales,
 * returns and three order states, filled through the key map. A freshly built instance stands for
 * a logged-out user: userID starts as an empty string, every other reference field starts null and
 * every counter starts at zero.
 */
package com.zenbelia.mall.model.person;

import com.zenbelia.mall.model.SPModel;

/**
 * 登录用户
 */
public class SPUser implements SPModel {

    // 未登录的空用户也带空的 user_id（表单参数不能为 null）
    private String userID = "";
    /**
     * token has no key-map entry and no setter, so only parsing fills it.
     */
    private String token;
    private String headPic;
    private String nickName;
    private String mobile;
    /**
     * The balance stays a string exactly as sent, so no floating-point rounding happens in this
     * class.
     */
    private String userMoney;
    /**
     * Raw int flags and ids from is_store and store_id; this class does not interpret them.
     */
    private int isStore;
    private int storeId;
    private int cartCount;
    private int commentCount;
    private int unCommentCount;
    private int serviceCount;
    private int returnCount;
    private int waitPay;
    private int waitSend;
    private int waitReceive;

    @Override
    public String[] replaceKeyFromPropertyName() {
        // The last three pairs map to keys spelled the same as the fields, so those counters keep
        // their camelCase names in the JSON; nickName maps to the all-lowercase nickname.
        return new String[]{
                "userID", "user_id",
                "headPic", "head_pic",
                "nickName", "nickname",
                "userMoney", "user_money",
                "isStore", "is_store",
                "storeId", "store_id",
                "cartCount", "cart_count",
                "commentCount", "comment_count",
                "unCommentCount", "uncomment_count",
                "serviceCount", "service_count",
                "returnCount", "return_count",
                "waitPay", "waitPay",
                "waitSend", "waitSend",
                "waitReceive", "waitReceive"
        };
    }

    public String getUserID() {
        return userID;
    }

    public String getToken() {
        return token;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserMoney() {
        return userMoney;
    }

    public int getIsStore() {
        return isStore;
    }

    public int getStoreId() {
        return storeId;
    }

    public int getCartCount() {
        return cartCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getUnCommentCount() {
        return unCommentCount;
    }

    public int getServiceCount() {
        return serviceCount;
    }

    public int getReturnCount() {
        return returnCount;
    }

    public int getWaitPay() {
        return waitPay;
    }

    public int getWaitSend() {
        return waitSend;
    }

    public int getWaitReceive() {
        return waitReceive;
    }
}
