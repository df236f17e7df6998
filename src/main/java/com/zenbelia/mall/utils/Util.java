package com.zenbelia.mall.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.zenbelia.mall.activity.shop.SPStoreHomeActivity_;

import java.util.List;

public class Util {

    /**
     * 进入店铺首页
     */
    public static void go2ShopHome(Context context, int storeId) {
        Intent intent = new Intent(context, SPStoreHomeActivity_.class);
        intent.putExtra("storeId", storeId);
        context.startActivity(intent);
    }

    public static void setSpinnerSingleAdapter(Context context, Spinner spinner, List<String> items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }
}
