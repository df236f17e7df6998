/*
 * Loads images into ImageViews with Glide, through the application context in every method except
 * setCircleImage, which uses the caller's context. The setNetImageView and setCircleHead methods
 * return without touching the view when the URL is null or empty. They prefix any URL not
 * containing "http" with ApiConstants.getApiHost(), so "/upload/a.jpg" becomes the API host
 * followed by "/upload/a.jpg" while an https address passes unchanged. The setImageView and
 * setCircleImage methods hand the URL to Glide as given. Square loads cache the decoded resource
 * on disk and use one drawable for both placeholder and error; circle loads set only an error
 * image.
 */
package com.zenbelia.mall.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zenbelia.mall.R;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.net.ApiConstants;

public class GlideHelper {


    /**
     * 显示网络图片
     */
    public static void setNetImageView(String imgUrl, ImageView imgView,int placeholder){
        // An empty URL returns early, so the view keeps whatever it showed before and no
        // placeholder is applied.
        if (TextUtils.isEmpty(imgUrl))
            return;

        String url ;

        // The test matches "http" anywhere in the string, so both http and https URLs are kept as
        // they are, and any other string gets the host prepended.
        if (imgUrl.contains("http")) {
            url = imgUrl;
        } else {
            url = ApiConstants.getApiHost() + imgUrl;
        }
        // RESOURCE stores the decoded and transformed image on disk rather than the downloaded
        // source data.
        RequestOptions options =new RequestOptions()
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//缓存策略
        // Zero means no placeholder: both the loading and error drawables are then left unset,
        // since 0 is never a valid resource id.
        if (placeholder != 0) {
            options.placeholder(placeholder)
                    .error(placeholder);
        }
        // The application context ties the request to the app's lifetime rather than a screen's,
        // so a load is not cancelled when the hosting activity stops.
        Glide.with(SPMobileApplication.getAppContext())
                .load(url)
                .apply(options)
                .into(imgView);
    }


    public static void setNetImageView(String url,ImageView imgView){
        if (TextUtils.isEmpty(url))
            return;
        if (!url.contains("http")) {
            url = ApiConstants.getApiHost() + url;
        }
        RequestOptions options =new RequestOptions()
                .placeholder(R.drawable.icon_product_null)
                .error(R.drawable.icon_product_null)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//缓存策略
        Glide.with(SPMobileApplication.getAppContext())
                .load(url)
                .apply(options)
                .into(imgView);
    }

    /**
     * 显示图片
     * @param context
     * @param url
     * @param view
     */
    public static void setImageView(Context context, String url, ImageView view){
        // Unlike setNetImageView, the URL is used as given: there is no empty check and no host
        // prefix, so a relative path is not resolved against the API host.
        RequestOptions options =new RequestOptions()
                .placeholder(R.drawable.icon_product_null)
                .error(R.drawable.icon_product_null)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//缓存策略
        Glide.with(SPMobileApplication.getAppContext())
                .load(url)
                .apply(options)
                .into(view);
    }

    public static void setImageView(String url, ImageView view){
        RequestOptions options =new RequestOptions()
                .placeholder(R.drawable.icon_product_null)
                .error(R.drawable.icon_product_null)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//缓存策略
        Glide.with(SPMobileApplication.getAppContext())
                .load(url)
                .apply(options)
                .into(view);
    }

    public static void setImageView(Context context, String url, ImageView view,int errorResourceId){
        RequestOptions options =new RequestOptions()
                .placeholder(errorResourceId)
                .error(errorResourceId)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//缓存策略
        Glide.with(SPMobileApplication.getAppContext())
                .load(url)
                .apply(options)
                .into(view);
    }

    public static void setImageView(String url, ImageView view,int errorResourceId){
        RequestOptions options =new RequestOptions()
                .placeholder(errorResourceId)
                .error(errorResourceId)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//缓存策略
        Glide.with(SPMobileApplication.getAppContext())
                .load(url)
                .apply(options)
                .into(view);
    }

    public static void setCircleHead(Context context, String url, ImageView view){
        if (TextUtils.isEmpty(url))
            return;
        if (!url.contains("http")) {
            url = ApiConstants.getApiHost() + url;
        }

        // optionalCircleCrop crops to a circle where the loaded type supports it and skips the
        // transform otherwise; only an error drawable is set, no placeholder.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.icon_tou)
                .optionalCircleCrop();
        Glide.with(SPMobileApplication.getAppContext())
                .load(url)
                .apply(options)
                .into(view);
    }

    public static void setCircleHead(String url, ImageView view){

        if (TextUtils.isEmpty(url))
            return;
        if (!url.contains("http")) {
            url = ApiConstants.getApiHost() + url;
        }

        RequestOptions options = new RequestOptions()
                .error(R.drawable.icon_tou)
                .optionalCircleCrop();
        Glide.with(SPMobileApplication.getAppContext())
                .load(url)
                .apply(options)
                .into(view);
    }

    public static void setCircleHead(String url, ImageView view,int errorRes){

        if (TextUtils.isEmpty(url))
            return;
        if (!url.contains("http")) {
            url = ApiConstants.getApiHost() + url;
        }

        RequestOptions options = new RequestOptions()
                .error(errorRes)
                .optionalCircleCrop();
        Glide.with(SPMobileApplication.getAppContext())
                .load(url)
                .apply(options)
                .into(view);
    }

    public static void setCircleHead(Context context, String url, ImageView view,int errorRes){
        if (TextUtils.isEmpty(url))
            return;
        if (!url.contains("http")) {
            url = ApiConstants.getApiHost() + url;
        }

        RequestOptions options = new RequestOptions()
                .error(errorRes)
                .optionalCircleCrop();
        Glide.with(SPMobileApplication.getAppContext())
                .load(url)
                .apply(options)
                .into(view);
    }

    public static void setCircleImage(Context context, String url, ImageView view,int errorImg) {
        RequestOptions requestOption = new RequestOptions();
        // bitmapTransform makes CircleCrop the only transformation applied to the bitmap.
        requestOption = requestOption.bitmapTransform(new CircleCrop());
        // The error drawable is set only for a positive id; 0 or a negative value loads with no
        // error image.
        if (errorImg > 0)
            requestOption = requestOption.error(errorImg);
        // The caller's context is used here, so the request follows that context's lifecycle
        // instead of the application's.
        Glide.with(context)
                .load(url)
                .apply(requestOption)
                .into(view);
    }

    public static void setCircleImage(Context context, String url, ImageView view) {
        RequestOptions requestOption = new RequestOptions();
        requestOption = requestOption.bitmapTransform(new CircleCrop());
        Glide.with(context)
                .load(url)
                .apply(requestOption)
                .into(view);
    }
}
