package com.zenbelia.mall.activity.shop;

import com.zenbelia.mall.activity.common.SPBaseActivity;

/**
 * 商品详情（由商品模块完成；这里只有分销列表打开它所需的类）
 */
public class SPProductDetailActivity extends SPBaseActivity {
}
