/*
 * Small stateless helpers: completing image paths with the API host, opening an ad's link in
 * SPCommonWebActivity, testing the token-expired code, formatting times, shrinking a leading
 * character and checking JSON values.
 */
package com.zenbelia.mall.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import com.soubao.tpshop.utils.SPStringUtils;
import com.zenbelia.mall.activity.common.SPCommonWebActivity;
import com.zenbelia.mall.beans.HomeHotAndBannerBean;
import com.zenbelia.mall.net.ApiConstants;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 通用工具
 */
public class SPUtils {

    /**
     * 登录过期（token失效）时服务器返回的状态码
     */
    public static final int RESPONSE_CODE_TOKEN_EXPIRE = -100;

    /**
     * 相对路径补全为服务器地址
     */
    public static String getImageUrl(String path) {
        // Empty paths and anything already starting with http, https included, come back
        // unchanged.
        if (SPStringUtils.isEmpty(path) || path.startsWith("http")) {
            return path;
        }
        // One leading slash is dropped, so "/img/a.jpg" and "img/a.jpg" give the same URL.
        return ApiConstants.getApiHost() + (path.startsWith("/") ? path.substring(1) : path);
    }

    /**
     * 广告点击：有链接时打开网页
     */
    public static void adTopage(Activity activity, HomeHotAndBannerBean.AdBean ad) {
        // ad must not be null; an ad with an empty link does nothing.
        if (SPStringUtils.isEmpty(ad.getAd_link())) {
            return;
        }
        Intent intent = new Intent(activity, SPCommonWebActivity.class);
        intent.putExtra(SPCommonWebActivity.EXTRA_TITLE, ad.getAd_name());
        intent.putExtra(SPCommonWebActivity.EXTRA_URL, ad.getAd_link());
        activity.startActivity(intent);
    }

    public static boolean isTokenExpire(int code) {
        return code == RESPONSE_CODE_TOKEN_EXPIRE;
    }

    /**
     * 毫秒时间转为 yyyy-MM-dd HH:mm
     */
    public static String getTimeFormPhpTime(long time) {
        // Takes milliseconds, so a value in seconds must be multiplied by 1000 first. A new
        // formatter per call means no SimpleDateFormat state is shared between threads; it uses
        // the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    /**
     * 首字（如价格前的¥）缩小显示
     */
    public static SpannableString getFirstCharScale(Context context, String text) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (span.length() > 0) {
            // Only index 0 is scaled, to 70%: for "¥99" the ¥ shrinks and 99 keeps its size; null
            // or empty text gives an empty span.
            span.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static boolean velidateJSONArray(Object object) {
        // False for null, for anything that is not a JSONArray, and for an empty array.
        return object instanceof JSONArray && ((JSONArray) object).length() > 0;
    }

    public static boolean velidateJSONObject(Object object) {
        // Checks the type only, so an empty JSONObject passes.
        return object instanceof JSONObject;
    }
}
