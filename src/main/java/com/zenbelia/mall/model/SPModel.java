/*
 * Contract for models that map response JSON keys onto differently named properties.
 */
package com.zenbelia.mall.model;

public interface SPModel {

    /**
     * 替换可能会重复的属性名，
     *
     * @return  响应json中需要替换的属性名，即将响应json中属性名字，重新命名为JavaBean中的属性名
     */
    String[] replaceKeyFromPropertyName();
}
