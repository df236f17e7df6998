/*
 * Holds a flash-sale slot's display title and state code; the title only has a getter and the code
 * only a setter, so the type is set in code after the object exists.
 */
package com.zenbelia.mall.model.shop;

/**
 * 抢购时间段：type 1 抢购中，2 即将开始
 */
public class SPFlashTime {

    private String title;
    private int type;

    public String getTitle() {
        return title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
