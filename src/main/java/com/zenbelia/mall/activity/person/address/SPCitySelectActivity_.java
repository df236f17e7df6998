package com.zenbelia.mall.activity.person.address;

import com.zenbelia.mall.activity.common.SPBaseActivity;

/**
 * 选择城市（由首页模块完成；这里只有店铺入驻打开它所需的类）
 */
public class SPCitySelectActivity_ extends SPBaseActivity {
}
