/*
 * Fixes at construction which data source type an ApiList setup uses; with no setter, the value
 * cannot change later.
 */
package com.zenbelia.mall.net;

/**
 * ApiList的配置：数据源类型，取值见 {@link ApiConstants} 的 DATA_SOURCE_TYPE_*
 */
public class ApiConfiguration {

    private int dataSourceType;

    public ApiConfiguration(int dataSourceType) {
        this.dataSourceType = dataSourceType;
    }

    public int getDataSourceType() {
        return dataSourceType;
    }
}
