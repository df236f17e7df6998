/*
 * Static helpers over one private SharedPreferences file. Every write uses apply(), so it is
 * queued asynchronously. Reads fall back to fixed defaults: null for strings, 0 for numbers and
 * false for booleans. Overloads that take a Context use its application context. Those without one
 * go through SPMobileApplication.getAppContext, so they work only after the application's
 * onCreate. Besides generic key/value access, it keeps the login store flags, two layouts of
 * location data, and a selected address stored as JSON.
 */
package com.zenbelia.mall.global;

import android.content.Context;
import android.content.SharedPreferences;

import com.amap.api.location.AMapLocation;
import com.zenbelia.mall.model.person.SPConsigneeAddress;
import com.zenbelia.mall.utils.GsonUtil;

/**
 * SharedPreferences 存取；不带 Context 的方法使用应用的 Context
 */
public class SPSaveData {

    private static final String PREFS_NAME = "mall_data";

    private static SharedPreferences getPrefs(Context context) {
        // Uses the application context, so passing an Activity or any other Context opens the same
        // file.
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences getPrefs() {
        // Depends on SPMobileApplication.instance having been set in onCreate.
        return getPrefs(SPMobileApplication.getAppContext());
    }

    public static void putValue(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static void putValue(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    public static void putValue(Context context, String key, long value) {
        getPrefs(context).edit().putLong(key, value).apply();
    }

    public static void putValue(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // The null default lets callers such as the application's onCreate tell "never saved"
        // apart from a saved value.
        return getPrefs(context).getString(key, null);
    }

    public static int getInt(Context context, String key) {
        return getPrefs(context).getInt(key, 0);
    }

    /**
     * Returns 0 when the key is absent, for example location_time before saveLocation has ever
     * run.
     */
    public static long getLong(String key) {
        return getPrefs().getLong(key, 0);
    }

    public static void remove(Context context, String key) {
        getPrefs(context).edit().remove(key).apply();
    }

    /**
     * 保存用户是否开店及店铺id
     */
    public static void saveUserIsStore(boolean isStore, int storeId) {
        // Both values go in one edit, so they are applied together.
        getPrefs().edit().putBoolean("is_store", isStore).putInt("store_id", storeId).apply();
    }

    public static boolean getUserIsStore() {
        return getPrefs().getBoolean("is_store", false);
    }

    public static int getUserStoreId() {
        return getPrefs().getInt("store_id", 0);
    }

    /**
     * 缓存定位城市及经纬度，城市存于 location_key
     */
    public static void cacheLocation(Context context, String lng, String lat, String cityName) {
        // Shares the location_lng and location_lat keys with saveLocation, so whichever call runs
        // last wins. The city goes to location_key, not location_city, so getLocation does not
        // return it.
        getPrefs(context).edit().putString("location_lng", lng).putString("location_lat", lat)
                .putString("location_key", cityName).apply();
    }

    /**
     * 保存定位结果，location_time 记录保存的时间
     */
    public static void saveLocation(AMapLocation location) {
        // Coordinates are stored as strings with String.valueOf, for example 31.23 becomes
        // "31.23", and getLocation parses them back with Double.parseDouble.
        getPrefs().edit()
                .putString("location_lat", String.valueOf(location.getLatitude()))
                .putString("location_lng", String.valueOf(location.getLongitude()))
                .putString("location_city", location.getCity())
                .putString("location_district", location.getDistrict())
                .putString("location_poi", location.getPoiName())
                .putLong("location_time", System.currentTimeMillis())
                .apply();
    }

    public static AMapLocation getLocation() {
        SharedPreferences prefs = getPrefs();
        // Builds a new object each call. With nothing saved, latitude and longitude are 0.0 and
        // city, district and POI are null.
        AMapLocation location = new AMapLocation("cache");
        location.setLatitude(Double.parseDouble(prefs.getString("location_lat", "0")));
        location.setLongitude(Double.parseDouble(prefs.getString("location_lng", "0")));
        location.setCity(prefs.getString("location_city", null));
        location.setDistrict(prefs.getString("location_district", null));
        location.setPoiName(prefs.getString("location_poi", null));
        return location;
    }

    /**
     * 保存所选的收货地址（JSON）
     */
    public static void saveAddress(Context context, String key, SPConsigneeAddress address) {
        // getAddress reads only the fixed "address" key, so an address saved under another key is
        // not returned by it.
        getPrefs(context).edit().putString(key, GsonUtil.createGsonString(address)).apply();
    }

    /**
     * 所选的收货地址；没有保存过时为一个空地址
     */
    public static SPConsigneeAddress getAddress(Context context) {
        String json = getPrefs(context).getString("address", null);
        // With nothing saved, this gives an empty SPConsigneeAddress rather than null.
        return json == null ? new SPConsigneeAddress() : GsonUtil.changeGsonToBean(json, SPConsigneeAddress.class);
    }
}
