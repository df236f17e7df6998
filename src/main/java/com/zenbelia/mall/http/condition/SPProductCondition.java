/*
 * Mutable holder of product-list filters and a page number, which SPShopRequest copies into form
 * fields.
 */
package com.zenbelia.mall.http.condition;

/**
 * 商品列表的查询条件；categoryID、brandID 为 0 时不筛选
 */
public class SPProductCondition {

    public int categoryID;
    public int brandID;
    public String orderby;
    public String orderdesc;
    public String keyword;
    public int page;
}
