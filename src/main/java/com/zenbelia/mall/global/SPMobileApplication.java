/*
 * Holds process-wide state for the app. On creation it stores itself in a static field, configures
 * the API client with the dev data source, and restores the logged-in user from a JSON string kept
 * in preferences. setLoginUser and exitLogin keep the in-memory user, the login flag and the saved
 * copy with its store flags in step. The location and image-list fields live only in memory and
 * are gone once the process ends.
 */
package com.zenbelia.mall.global;

import android.app.Application;
import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.zenbelia.mall.model.person.SPUser;
import com.zenbelia.mall.net.ApiClient;
import com.zenbelia.mall.net.ApiConfiguration;
import com.zenbelia.mall.net.ApiConstants;

import java.util.List;

/**
 * 应用：初始化网络配置，保存登录用户、最新定位和预览图片
 */
public class SPMobileApplication extends Application {

    private static final String KEY_USER = "login_user";

    /**
     * Set in onCreate; until then getInstance returns null and getAppContext throws a
     * NullPointerException.
     */
    private static SPMobileApplication instance;

    private SPUser loginUser;
    private boolean isLogined;
    private AMapLocation mAMapLocation;
    private List<String> imageUrl;

    public static SPMobileApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, because getAppContext, and the SPSaveData methods that take no Context,
        // depend on it.
        instance = this;
        ApiClient.init(new ApiConfiguration(ApiConstants.DATA_SOURCE_TYPE_DEV));
        String json = SPSaveData.getString(this, KEY_USER);
        // getString returns null when no user was ever saved, so the app starts logged out;
        // otherwise the JSON is decoded with Gson and the flag is set.
        if (json != null) {
            loginUser = new Gson().fromJson(json, SPUser.class);
            isLogined = true;
        }
    }

    public boolean isLogined() {
        return isLogined;
    }

    /**
     * 未登录时返回空用户，不返回null
     */
    public SPUser getLoginUser() {
        // When logged out, each call returns a new empty SPUser, so changes made to it are not
        // kept.
        return loginUser == null ? new SPUser() : loginUser;
    }

    public void setLoginUser(SPUser user) {
        loginUser = user;
        // Passing null clears the in-memory login but leaves the saved JSON and store flags as
        // they are; exitLogin clears those too.
        isLogined = user != null;
        if (user != null) {
            SPSaveData.putValue(this, KEY_USER, new Gson().toJson(user));
            // For example, isStore 1 with storeId 8 saves true and 8; any other isStore value
            // saves false.
            SPSaveData.saveUserIsStore(user.getIsStore() == 1, user.getStoreId());
        }
    }

    public void exitLogin() {
        loginUser = null;
        isLogined = false;
        SPSaveData.remove(this, KEY_USER);
        SPSaveData.saveUserIsStore(false, 0);
    }

    public AMapLocation getAMapLocation() {
        return mAMapLocation;
    }

    public void setAMapLocation(AMapLocation location) {
        mAMapLocation = location;
    }

    public List<String> getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(List<String> imageUrl) {
        this.imageUrl = imageUrl;
    }
}
