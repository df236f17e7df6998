package com.zenbelia.mall.http.shopyequan;

import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.net.ApiClient;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Callback;

/**
 * 商业圈的网络请求类
 */
public class SpShopYeRequest {

    /**
     * 发起商业圈数据网络请求
     */
    public static void getBusinessOpportunityList(Callback callback) {
        // Every call here is asynchronous: enqueue returns at once and the callback receives the
        // result, so callers must not expect data on return.
        ApiClient.apiList.getShopYeData().enqueue(callback);
    }

    /**
     * 请求商业圈关注列表
     * @param curenpage  页码
     * @param callback   请求回调
     */
    public static void getBusinessAttentionList(int curenpage, Callback callback) {
        // The user id comes from the logged-in user, so calling this before login dereferences
        // whatever getLoginUser returns.
        ApiClient.apiList.getBusinessCirclesAttention(SPMobileApplication.getInstance().getLoginUser().getUserID(),
                curenpage).enqueue(callback);
    }

    /**
     * 请求商家资讯列表
     * @param curPage   页码
     * @param callback  请求回调
     */
    public static void getStoreBusinessList(int curPage, Callback callback) {
        ApiClient.apiList.getMyBusinessList(curPage).enqueue(callback);
    }

    /**
     * 点赞
     * @param newId    商业圈新闻id
     * @param callback 请求回调
     */
    public static void onBusinessClickLike(int newId, Callback callback) {
        // Like the other user-bound calls, this needs a logged-in user at call time.
        ApiClient.apiList.onBusinessClickLike(SPMobileApplication.getInstance().getLoginUser().getUserID(),
                newId).enqueue(callback);
    }

    /**
     * 发布商机商圈
     * @param params     发布参数
     * @param catIdList  新闻所对应的列表id
     * @param path       本地图片路径
     * @param callback   请求回调
     */
    public static void publishBusinessOpp(Map<String,String> params, List<Integer> catIdList,
                                          String path, Callback callback) {
        // The path is wrapped as-is; an empty or missing file is only detected when OkHttp reads
        // the body during the upload.
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("news_pic", file.getName(), requestFile);
        ApiClient.apiList.publishBusinessOpp(params,catIdList,body).enqueue(callback);
    }

    /**
     * 请求商机详情
     * @param newId    商机新闻Id
     * @param callback 请求回调
     */
    public static void getBusinessOppDetail(int newId, Callback callback) {
        ApiClient.apiList.getBusinessNewsDetail(newId).enqueue(callback);
    }

    /**
     * 请求商机用户是否关注
     * @param newId    商機新闻Id
     * @param callback 请求回调
     */
    public static void getBusinessAttentionState(int newId, Callback callback) {
        // Argument order here is news id first, then user id, the reverse of the attention list
        // call.
        ApiClient.apiList.onBusinessAttentionState(newId,
                SPMobileApplication.getInstance().getLoginUser().getUserID()).enqueue(callback);
    }

    /**
     * 关注/取消关注商机
     * @param newId    商机新闻id
     * @param callback 请求回调
     */
    public static void setBusinessAttention(int newId, Callback callback) {
        ApiClient.apiList.setBusinessAttention(newId,
                SPMobileApplication.getInstance().getLoginUser().getUserID()).enqueue(callback);
    }

    /**
     * 请求商机评论列表
     * @param newId    商机新闻id
     * @param callback 请求回调
     */
    public static void getNewsCommentsList(int newId, Callback callback) {
        ApiClient.apiList.getNewsCommentsList(newId).enqueue(callback);
    }

    /**
     * 提交商机评论
     * @param newId    商机新闻id
     * @param comment  评论内容
     * @param callback 请求回调
     */
    public static void commitNewsComment(int newId, String comment, Callback callback) {
        // The comment text is passed straight through; empty or null content is not filtered here.
        ApiClient.apiList.commitNewsComment(newId,SPMobileApplication.getInstance()
                .getLoginUser().getUserID(),comment).enqueue(callback);
    }

    /**
     * 请求推荐资讯列表
     * @param callback 请求回调
     */
    public static void getRecommendNewsList(Callback callback) {
        ApiClient.apiList.getRecommendNewsList().enqueue(callback);
    }
}
