/*
 * Wraps AMapLocation.distanceTo to give the straight-line distance between two fixes in metres.
 */
package com.zenbelia.mall.utils;

import com.amap.api.location.AMapLocation;

/**
 * 定位工具
 */
public class AMapUtil {

    /**
     * 两个定位点之间的直线距离（米）
     */
    public static float calculateLineDistance(AMapLocation start, AMapLocation end) {
        // start must not be null, since it is dereferenced directly.
        return start.distanceTo(end);
    }
}
