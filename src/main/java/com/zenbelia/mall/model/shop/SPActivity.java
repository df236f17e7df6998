/*
 * Describes a product promotion: type, promo price, remaining promo stock, a virtual count, end
 * and current times, and a list of activity items. Two parsers fill it: Gson reads the
 * @SerializedName annotations, and the project's own mapper reads replaceKeyFromPropertyName. Both
 * name the same JSON keys, so when a field is added or renamed, both the annotation and the key
 * map need the same change.
 */
package com.zenbelia.mall.model.shop;

import com.google.gson.annotations.SerializedName;
import com.zenbelia.mall.entity.SPActivityItem;
import com.zenbelia.mall.model.SPModel;

import java.util.List;

/**
 * 商品活动：商品详情中用 SPJsonUtil 读取，goods_activity 的结果用 Gson 读取，两种键名一致
 */
public class SPActivity implements SPModel {

    @SerializedName("prom_type")
    private int promType;
    @SerializedName("prom_price")
    private String promPrice;
    @SerializedName("prom_store_count")
    private int promStoreCount;
    @SerializedName("virtual_num")
    private int virtualNum;
    /**
     * Both timestamps come as longs from the same response; this class does no unit conversion and
     * no comparison between them.
     */
    @SerializedName("end_time")
    private long endTime;
    @SerializedName("cur_time")
    private long curTime;
    /**
     * The JSON array is called data; the annotation and the key map both point it at this list.
     */
    @SerializedName("data")
    private List<SPActivityItem> datas;

    @Override
    public String[] replaceKeyFromPropertyName() {
        return new String[]{
                "promType", "prom_type",
                "promPrice", "prom_price",
                "promStoreCount", "prom_store_count",
                "virtualNum", "virtual_num",
                "endTime", "end_time",
                "curTime", "cur_time",
                "datas", "data"
        };
    }

    public int getPromType() {
        return promType;
    }

    public String getPromPrice() {
        return promPrice;
    }

    public int getPromStoreCount() {
        return promStoreCount;
    }

    public int getVirtualNum() {
        return virtualNum;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getCurTime() {
        return curTime;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this object.
     */
    public List<SPActivityItem> getDatas() {
        return datas;
    }

    /**
     * Stores the given reference as is; no copy is made.
     */
    public void setDatas(List<SPActivityItem> datas) {
        this.datas = datas;
    }
}
