/*
 * Banner slot with a position id and an ad code. The key table pairs adCode with ad_code, while
 * pid matches its key as it stands.
 */
package com.zenbelia.mall.model;

/**
 * 首页广告位：pid 为广告位置
 */
public class SPHomeBanners implements SPModel {

    private int pid;
    private String adCode;

    @Override
    public String[] replaceKeyFromPropertyName() {
        return new String[]{"adCode", "ad_code"};
    }

    public int getPid() {
        return pid;
    }

    public String getAdCode() {
        return adCode;
    }
}
