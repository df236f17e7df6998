/*
 * Starts the city picker and store home screens, reads the city picker's result, and fills a
 * Spinner with strings. go2CitySelect and getCitySelectedResult form a pair: the first starts the
 * picker with REQUEST_CITY_SELECT, and the second accepts only that code and reads an
 * SPConsigneeAddress from the "consignee" extra.
 */
package com.zenbelia.mall.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.zenbelia.mall.activity.person.address.SPCitySelectActivity_;
import com.zenbelia.mall.activity.shop.SPStoreHomeActivity_;
import com.zenbelia.mall.model.person.SPConsigneeAddress;

import java.util.List;

/**
 * 页面跳转等小工具
 */
public class Util {

    /**
     * 选择城市的请求码
     */
    public static final int REQUEST_CITY_SELECT = 100;

    /**
     * 选择城市，结果回到 fragment 的 onActivityResult，用 getCitySelectedResult 读取
     */
    public static void go2CitySelect(Fragment fragment, boolean isShowTown) {
        // fragment must be attached, since getActivity supplies the Intent's context.
        Intent intent = new Intent(fragment.getActivity(), SPCitySelectActivity_.class);
        intent.putExtra("isShowTown", isShowTown);
        fragment.startActivityForResult(intent, REQUEST_CITY_SELECT);
    }

    /**
     * 选择的城市；不是选择城市的结果时返回 null
     */
    public static SPConsigneeAddress getCitySelectedResult(int requestCode, Intent data) {
        if (requestCode != REQUEST_CITY_SELECT || data == null) {
            return null;
        }
        // A missing extra gives null; an extra holding another Serializable type makes the cast
        // throw ClassCastException.
        return (SPConsigneeAddress) data.getSerializableExtra("consignee");
    }

    /**
     * 店铺首页
     */
    public static void go2ShopHome(Context context, int storeId) {
        Intent intent = new Intent(context, SPStoreHomeActivity_.class);
        // storeId goes as an int extra, so the receiving screen has to read it as an int.
        intent.putExtra("storeId", storeId);
        context.startActivity(intent);
    }

    public static void setSpinnerSingleAdapter(Context context, Spinner spinner, List<String> items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, items);
        // simple_spinner_item draws the closed spinner, and simple_spinner_dropdown_item draws
        // each row of the open list.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }
}
