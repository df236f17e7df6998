/*
 * Wraps the store-related REST endpoints as static helpers: each one builds a single call on the
 * shared ApiClient.apiList service and enqueues it with the caller's Callback, so nothing is
 * returned and the result arrives asynchronously in that Callback. Many of the methods fill in the
 * current user's ID from SPMobileApplication's logged-in user, so they depend on a logged-in user
 * at call time. Callback is used as a raw type, so callers cast the response body themselves.
 */
package com.zenbelia.mall.http.shop;

import android.support.annotation.Nullable;

import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.net.ApiClient;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Callback;

//    我的店铺模块
public class SPMyShopRequest {

    //    查询当前用户是否已开店
    public static void getIsStore(Callback callback) {
        // The store-open check goes through the getAddGoods endpoint, keyed by the logged-in
        // user's ID.
        ApiClient.apiList.getAddGoods(SPMobileApplication.getInstance().getLoginUser().getUserID()).enqueue(callback);
    }

    //    获取各品类
    public static void getCategoryData(int pid, Callback callback) {
        ApiClient.apiList.getGoodCategory(pid).enqueue(callback);
    }

    //    提交商品
    public static void commitProduct(Map<String, String> params, MultipartBody.Part picture, List<MultipartBody.Part> list, Callback callback) {
        // Text fields travel in params, with one main picture part and a list of further image
        // parts in the same multipart request.
        ApiClient.apiList.saveGoods(params, picture, list).enqueue(callback);
    }

    //    发布招聘
    public static void saveJob(Map<String, String> params, Callback callback) {
        ApiClient.apiList.saveJob(params).enqueue(callback);
    }

//    获取公司简介

    public static void getCompanyAbout(Callback callback) {
        ApiClient.apiList.getCompanyAbout(SPMobileApplication.getInstance().getLoginUser().getUserID()).enqueue(callback);
    }

//    更新公司简介

    public static void changeCompanyAbout(Map<String, String> params, @Nullable MultipartBody.Part part, Callback callback) {
        // A null part is forwarded as is, so only the text fields are sent when no new image is
        // chosen.
        ApiClient.apiList.changeCompanyAbout(params, part).enqueue(callback);
    }

//    添加修改经营产品

    public static void addAndEditBusiness(Map<String, String> params, @Nullable MultipartBody.Part part, Callback callback) {
        ApiClient.apiList.addAndEditBusiness(params, part).enqueue(callback);
    }

//    删除经营产品

    public static void delCompanyBusiness(int id, Callback callback) {
        // The user ID goes first and the business item's id second.
        ApiClient.apiList.delCompanyBusiness(SPMobileApplication.getInstance().getLoginUser().getUserID(), id).enqueue(callback);
    }

//    -----------------------------开店流程-------------------------------

//    获取当前用户店铺编号

    public static void getStoreId(Callback callback) {
        // Looks up the store number for the logged-in user rather than taking it as an argument.
        ApiClient.apiList.getStoreId(SPMobileApplication.getInstance().getLoginUser().getUserID()).enqueue(callback);
    }

//    获取下拉选择

    public static void getStoreOption(Callback callback) {
        ApiClient.apiList.getStoreOption().enqueue(callback);
    }

//    获取店铺信息

    public static void getStoreInfo(Callback callback) {
        ApiClient.apiList.getStoreInfo(SPMobileApplication.getInstance().getLoginUser().getUserID()).enqueue(callback);
    }

//    更新店铺信息

    public static void upDateStoreInfo(Map<String, String> params, List<String> storeBrands, @Nullable MultipartBody.Part part, Callback callback) {
        // storeBrands is a separate list argument beside params, and part may be null when the store
        // image is left unchanged.
        ApiClient.apiList.upDateStoreInfo(params, storeBrands, part).enqueue(callback);
    }

//    获取代理商列表

    public static void getSalerList(Callback callback) {
        // The saler list comes from the getAgentList endpoint.
        ApiClient.apiList.getAgentList(SPMobileApplication.getInstance().getLoginUser().getUserID()).enqueue(callback);
    }

//    删除我的代理商

    public static void delMySaler(int id, Callback callback) {
        ApiClient.apiList.delMyAgent(SPMobileApplication.getInstance().getLoginUser().getUserID(), id).enqueue(callback);
    }

//    查看审核详情

    public static void getAuditSalerData(int id, Callback callback) {
        ApiClient.apiList.getAuditSalerData(SPMobileApplication.getInstance().getLoginUser().getUserID(), id).enqueue(callback);
    }

//    获取代销申请列表

    public static void getMySaleApplyData(Callback callback) {
        // The consignment application list comes from the getSupplierList endpoint.
        ApiClient.apiList.getSupplierList(SPMobileApplication.getInstance().getLoginUser().getUserID()).enqueue(callback);
    }

//    终止代销申请

    public static void stopSaleApply(int applyId, int supplierId, Callback callback) {
        // The arguments are reordered here: supplierId is passed before applyId, the reverse of
        // this method's parameter order.
        ApiClient.apiList.stopSupplierApply(SPMobileApplication.getInstance().getLoginUser().getUserID(), supplierId, applyId).enqueue(callback);
    }

//    获取申请分类

    public static void getApplyCategory(Callback callback) {
        // The application categories come from the getApplyInfo endpoint.
        ApiClient.apiList.getApplyInfo(SPMobileApplication.getInstance().getLoginUser().getUserID()).enqueue(callback);
    }

//    搜索代销申请店铺

    public static void searchApplyShop(Map<String, String> params, Callback callback) {
        // The user ID is sent beside the search map, so params holds only the search filters.
        ApiClient.apiList.searchApplyShop(SPMobileApplication.getInstance().getLoginUser().getUserID(), params).enqueue(callback);
    }

//    处理代销申请

    public static void saveApplyHandle(int applyId, String applyType, Callback callback) {
        // applyType is forwarded unchanged as a string and is not checked here.
        ApiClient.apiList.saveApplyHandle(SPMobileApplication.getInstance().getLoginUser().getUserID(), applyId, applyType).enqueue(callback);
    }


}
