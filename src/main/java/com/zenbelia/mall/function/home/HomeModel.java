/*
 * Home-screen model built on BaseModel with the caller's context, offering a version-check entry
 * point that takes a version code and a Retrofit callback.
 */
package com.zenbelia.mall.function.home;

import android.content.Context;

import com.zenbelia.mall.base.BaseJson;
import com.zenbelia.mall.base.BaseModel;

import retrofit2.Callback;

public class HomeModel extends BaseModel {
    private static final String TAG = "HomeModel";


    public HomeModel(Context context) {
        super(context);
    }

    public void checkVersion(int versionCode, Callback<BaseJson> callback) {
    }
}
