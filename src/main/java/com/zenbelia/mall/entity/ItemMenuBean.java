/*
 * Plain mutable pair of an int image value and a text label for one menu cell, with a setter for
 * each.
 */
package com.zenbelia.mall.entity;

/**
 * 菜单格子：图标和文字
 */
public class ItemMenuBean {

    private int img;
    private String content;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
