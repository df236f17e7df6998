/*
 * One points change read from the points history reply.
 */
package com.zenbelia.mall.entity;

/**
 * 积分明细的一条：变动积分 pay_points（负数为消耗），说明 desc，时间 change_time（秒）
 */
public class IntegralRecordBean {

    private int pay_points;
    private String desc;
    /**
     * Seconds, so multiply by 1000 before using it as Java milliseconds, e.g. 1000 becomes
     * 1000000.
     */
    private long change_time;

    public int getPay_points() {
        return pay_points;
    }

    public String getDesc() {
        return desc;
    }

    public long getChange_time() {
        return change_time;
    }
}
