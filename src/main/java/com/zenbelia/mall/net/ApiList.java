/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Each method only builds a
 * Call, and nothing is sent until the caller executes or enqueues it. Paths are relative to the
 * Retrofit instance's base URL and use two styles: older routes put module, controller and action
 * in an index.php query string, and newer ones use plain "api/..." paths. Most endpoints name the
 * caller by a user_id field, while the cart, favourite and payment-sign routes send a token. Every
 * method declares BaseJson except one, which declares String, so the Retrofit instance must have
 * converters that can produce both types.
 */
package com.zenbelia.mall.net;

import android.support.annotation.Nullable;

import com.zenbelia.mall.base.BaseJson;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * The server reads every request as POST, even the pure reads, so body-less methods still send
 * POST with an empty body.
 */
public interface ApiList {

    /**
     * The route's action is chosen by the query string built into the relative URL, and Retrofit
     * keeps that query when it resolves the path against the base URL.
     */
    @POST("index.php?m=Api&c=Index&a=homePage")
    Call<BaseJson> getHomePageData();

    @FormUrlEncoded
    @POST("index.php?m=api&c=Cart&a=cartList")
    Call<BaseJson> getShopCartList(@Field("cart_form_data") String cartForm, @Field("is_offline") int isOffline);

    @POST("index.php?m=api&c=business&a=newsshowtui")
    Call<BaseJson> getRecommendNewsList();

    @POST("index.php?m=api&c=business&a=newsshow")
    Call<BaseJson> getBusinessNewsDetail(@Query("news_id") int newsId);

    @POST("index.php?m=api&c=business&a=newsshowmsg")
    Call<BaseJson> getNewsCommentsList(@Query("news_id") int newsId);

    @POST("index.php?m=api&c=business&a=newsshowguan")
    Call<BaseJson> onBusinessAttentionState(@Query("news_id") int newsId, @Query("user_id") String userId);

    @POST("index.php?m=api&c=business&a=yesfollow")
    Call<BaseJson> setBusinessAttention(@Query("store_id") int storeId, @Query("user_id") String userId);

    /**
     * Hits the same action as commitNewsComment, but all three values, including the comment text,
     * are URL-encoded into the query string rather than sent in a body.
     */
    @POST("index.php?m=api&c=business&a=addmsg")
    Call<BaseJson> publishBusinessComment(@Query("news_id") int newsId, @Query("user_id") String userId, @Query("content") String content);

    /**
     * Sends the same three values as publishBusinessComment, but as a form body, so the URL holds
     * only the route.
     */
    @FormUrlEncoded
    @POST("index.php?m=api&c=business&a=addmsg")
    Call<BaseJson> commitNewsComment(@Field("news_id") int newsId, @Field("user_id") String userId, @Field("content") String content);

    /**
     * Unlike the user_id routes, this route identifies the caller by a token field.
     */
    @FormUrlEncoded
    @POST("index.php?m=api&c=Store&a=collectStoreOrNo")
    Call<BaseJson> attentionStoreProductInfo(@Field("store_id") int storeId, @Field("token") String token);

    @FormUrlEncoded
    @POST("index.php?m=Api&c=Goods&a=collectGoodsOrNo")
    Call<BaseJson> collectGoodsProductInfo(@Field("goods_id") String goodsId, @Field("token") String token);

    @FormUrlEncoded
    @POST("index.php?m=api&c=Goods&a=dispatching")
    Call<BaseJson> getProductInventory(@Field("goods_id") String goodsId, @Field("region_id") String regionId, @Field("token") String token);

    @FormUrlEncoded
    @POST("index.php?m=api&c=Cart&a=addCart")
    Call<BaseJson> shopCartGoodsOperation(@Field("goods_id") String goodsId, @Field("item_id") int itemId, @Field("goods_num") int num, @Field("is_offline") int isOffline);

    @FormUrlEncoded
    @POST("index.php?m=api&c=Wxpay&a=dopay")
    Call<BaseJson> wxpaySign(@Field("order_sn") String orderSn, @Field("token") String token);

    @FormUrlEncoded
    @POST("index.php/Api/Goods/goods_activity")
    Call<BaseJson> getGoodsActivity(@Field("goods_id") String goodsId,@Field("item_id")int itemId,@Field("token") String token);
    @FormUrlEncoded
    @POST("index.php?m=Api&c=business&a=store_index_news")
    Call<BaseJson> getMyBusinessList(@Field("store_id") int storeId);

    /**
     * Each map entry becomes one named part. A null key or value in the map makes Retrofit throw,
     * while a null storeBrands list is skipped, and a non-empty one yields one "store_brand[]"
     * part per element. The unnamed part must be a MultipartBody.Part that already carries its own
     * name and body.
     */
    @POST("index.php?m=Api&c=business&a=app_addnews_android")
    @Multipart
    Call<BaseJson> publishBusinessOpp(@PartMap Map<String, String> opp, @Part("store_brand[]") @Nullable List<Integer> storeBrands, @Part MultipartBody.Part part);

    @POST("index.php?m=Api&c=business&a=index")
    Call<BaseJson> getShopYeData();

    @POST("api/index/new_home")
    Call<BaseJson> getHomeHotCategoryAndBanner();

    @FormUrlEncoded
    @POST("api/index/collect_store")
    Call<BaseJson> setAttentionStore(@Field("user_id") String userId, @Field("store_id") int storeId, @Field("type") int type);

    @FormUrlEncoded
    @POST("api/Mystore/goodsManage")
    Call<BaseJson> getGoodsManageList(@Field("keywords") String keywords, @Field("user_id") String userId);

    @FormUrlEncoded
    @POST("api/mystore/my_company")
    Call<BaseJson> getCompanyAbout(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("api/mystore/my_saler_apply")
    Call<BaseJson> getSupplierList(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("api/mystore/my_saler_apply_stop")
    Call<BaseJson> stopSupplierApply(@Field("user_id") String userId, @Field("type") int type, @Field("id") int id);

    @FormUrlEncoded
    @POST("api/mystore/saler_list")
    Call<BaseJson> getAgentList(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("api/mystore/examine")
    Call<BaseJson> getAuditSalerData(@Field("user_id") String userId, @Field("id") int id);

    /**
     * Each map entry becomes its own form field next to user_id, with the Integer written as text.
     * A null map, key or value makes Retrofit throw at request time.
     */
    @FormUrlEncoded
    @POST("api/mystore/examine_handle")
    Call<BaseJson> saveAuditAgent(@Field("user_id") String userId, @FieldMap Map<String, Integer> data);

    @FormUrlEncoded
    @POST("api/mystore/saler_del")
    Call<BaseJson> delMyAgent(@Field("user_id") String userId, @Field("id") int id);

    /**
     * A null image part is left out of the request, so the same call serves edits that keep the
     * existing image.
     */
    @POST("api/mystore/company_business")
    @Multipart
    Call<BaseJson> addAndEditBusiness(@PartMap Map<String, String> data, @Part @Nullable MultipartBody.Part part);

    @FormUrlEncoded
    @POST("api/mystore/del_company_business")
    Call<BaseJson> delCompanyBusiness(@Field("user_id") String userId, @Field("business_id") int business_id);

    @Multipart
    @POST("api/mystore/edit_company")
    Call<BaseJson> changeCompanyAbout(@PartMap Map<String, String> changeContents, @Part @Nullable MultipartBody.Part part);

    @FormUrlEncoded
    @POST("api/Payment/new_alipay_sign")
    Call<BaseJson> alipaySign(@Field("order_sn") String orderSn, @Field("token") String token);

    /**
     * "p" is the page number the caller tracks, and the tab string is sent as "type".
     */
    @FormUrlEncoded
    @POST("api/goods/points_list")
    Call<BaseJson> getIntegralRecordList(@Field("type") String tab, @Field("p") int curPage, @Field("user_id") String userId);

    @FormUrlEncoded
    @POST("api/Goods/points_goods")
    Call<BaseJson> getPlatformIntegralGoods(@Field("rank") String rank, @Field("p") int curPage, @Field("user_id") String userId);

    @FormUrlEncoded
    @POST("api/goods/points_store")
    Call<BaseJson> getStoreIntegralGoods(@Field("p") int curPage, @Field("user_id") String userId);

    /**
     * The whole filter set comes from the map, so only the keys the caller puts in reach the
     * server.
     */
    @FormUrlEncoded
    @POST("api/index/localMall")
    Call<BaseJson> getLocalMall(@FieldMap Map<String, String> info);

    @FormUrlEncoded
    @POST("api/Business/my")
    Call<BaseJson> getMyCommercialData(@Field("user_id") String userId);

    /**
     * cat_id, page and keywords are always sent, so "no filter" must be a value the server accepts
     * rather than an omitted field.
     */
    @FormUrlEncoded
    @POST("api/Business/index")
    Call<BaseJson> getCommerceListData(@Field("user_id") String userId, @Field("cat_id") int cat_id, @Field("page") int page, @Field("keywords") String keywords);

    @FormUrlEncoded
    @POST("api/Business/guanzhu")
    Call<BaseJson> getBusinessCirclesAttention(@Field("user_id") String userId, @Field("page") int page);

    @FormUrlEncoded
    @POST("api/Business/addnews_option")
    Call<BaseJson> getNewsOption(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("api/Business/newsshow")
    Call<BaseJson> getCommercialDetail(@Field("user_id") String userId, @Field("news_id") int newsId);

    @FormUrlEncoded
    @POST("api/Business/yesfabulous")
    Call<BaseJson> onBusinessClickLike(@Field("user_id") String userId, @Field("news_id") int newsId);

    @FormUrlEncoded
    @POST("api/Business/addmsg")
    Call<BaseJson> sendCommercialComment(@Field("news_id") int newsId, @Field("content") String content, @Field("user_id") String userId);

    @FormUrlEncoded
    @POST("api/Business/yesfollow")
    Call<BaseJson> setNewsAttentionStatus(@Field("user_id") String userId, @Field("news_id") int newsId);

    @FormUrlEncoded
    @POST("api/Business/store_index_news")
    Call<BaseJson> getStoreAllCommercial(@Field("look_id") int store_id, @Field("user_id") String userId);

    /**
     * Each List is written as a repeated field with the bracketed name, so images ["a","b"] become
     * images_list[]=a&images_list[]=b. A null list adds nothing, and null elements are skipped.
     */
    @FormUrlEncoded
    @POST("api/Business/app_addnews")
    Call<BaseJson> publishCommercial(@FieldMap Map<String, String> addNewsContents, @Field("wholesale[]") List<Integer> brandIdList, @Field("images_list[]") List<String> imagesUrlList, @Field("version[]") List<String> version);

    @FormUrlEncoded
    @POST("api/Business/edit_basic")
    Call<BaseJson> getCommercialEditData(@Field("news_id") int newsId, @Field("user_id") String userId);

    /**
     * Takes the same list fields as publishCommercial, so one form builder can fill both calls.
     */
    @FormUrlEncoded
    @POST("api/Business/save_edit")
    Call<BaseJson> saveEditCommercial(@FieldMap Map<String, String> editNewsContents, @Field("wholesale[]") List<Integer> brandIdList, @Field("images_list[]") List<String> imagesUrlList, @Field("version[]") List<String> version);

    @FormUrlEncoded
    @POST("api/Business/news_del")
    Call<BaseJson> delMyCommercial(@Field("user_id") String userId, @Field("news_id") int newsId);

    /**
     * The path's case is sent exactly as written.
     */
    @FormUrlEncoded
    @POST("Api/Business/get_store_id")
    Call<BaseJson> getStoreId(@Field("user_id") String userId);

    /**
     * A POST with an empty body, where user_id travels only in the URL query.
     */
    @POST("index.php/api/index/is_store")
    Call<BaseJson> getIsStore(@Query("user_id") String userId);

    @POST("api/mystore/store_option")
    Call<BaseJson> getStoreOption();

    @FormUrlEncoded
    @POST("api/mystore/get_goodscategory")
    Call<BaseJson> getGoodCategory(@Field("id") int id);

    @FormUrlEncoded
    @POST("api/mystore/store_info")
    Call<BaseJson> getStoreInfo(@Field("user_id") String userId);

    @Multipart
    @POST("api/mystore/edit_store_info")
    Call<BaseJson> upDateStoreInfo(@PartMap Map<String, String> upDateContents, @Part("store_brand[]") List<String> storeBrands, @Part @Nullable MultipartBody.Part part);

    @FormUrlEncoded
    @POST("api/mystore/apply_info")
    Call<BaseJson> getApplyInfo(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("api/mystore/apply_handle")
    Call<BaseJson> saveApplyHandle(@Field("user_id") String userId, @Field("store_id") int store_id, @Field("apply_mark") String apply_mark);

    @FormUrlEncoded
    @POST("api/mystore/store_search")
    Call<BaseJson> searchApplyShop(@Field("user_id") String userId, @FieldMap Map<String, String> search);

    @FormUrlEncoded
    @POST("api/mystore/addgoods")
    Call<BaseJson> getAddGoods(@Field("user_id") String userId);

    /**
     * The cover part is always included, while goodImgs adds one part per list entry, and a null
     * list adds none.
     */
    @Multipart
    @POST("api/mystore/save_goods")
    Call<BaseJson> saveGoods(@PartMap Map<String, String> goodsContents, @Part MultipartBody.Part coverImg, @Part List<MultipartBody.Part> goodImgs);

    @FormUrlEncoded
    @POST("api/Mystore/update_goods")
    Call<BaseJson> getProductEdit(@Field("goods_id") int goodsId, @Field("user_id") String userId);

    /**
     * Each id in delImgIds becomes its own "del_list[]" part, converted by the registered
     * converter, next to the new cover and gallery parts.
     */
    @Multipart
    @POST("api/Mystore/update_save_goods")
    Call<BaseJson> updateSaveGoods(@PartMap Map<String, String> goodsContents, @Part MultipartBody.Part coverImg, @Part List<MultipartBody.Part> goodImgs, @Part("del_list[]") List<Integer> delImgIds);

    @FormUrlEncoded
    @POST("api/Mystore/on_sale_goods")
    Call<BaseJson> putOutProduct(@Field("goods_id") int goodsId, @Field("type") int type);

    /**
     * Declared as Call<String>, so the body reaches the caller as raw text through a converter
     * that yields String, and the caller parses it.
     */
    @FormUrlEncoded
    @POST("index.php/Api/Goods/goodsInfo")
    Call<String> getProductDetailById(@Field("id") int productId);

    @FormUrlEncoded
    @POST("index.php?m=api&c=Cart&a=cartxuni")
    Call<BaseJson> postLocalOrder(@Field("act") String act, @Field("user_id") String userId);

    @FormUrlEncoded
    @POST("api/goods/integralMall")
    Call<BaseJson> getIntegralMallData(@Field("user_id") String userId);

    @POST("api/index/store_option")
    Call<BaseJson> getLocalShopFilterOption();

    /**
     * As in the other multipart calls, a null image part is dropped and each brand id becomes its
     * own "store_brand[]" part.
     */
    @Multipart
    @POST("index.php/api/Newjoin/basicInfo")
    Call<BaseJson> commitMerchantMsg(@PartMap Map<String, String> merchantContents, @Part("store_brand[]") List<String> brandIdsList, @Part @Nullable MultipartBody.Part part);

    @FormUrlEncoded
    @POST("index.php/api/Newjoin/default_basic")
    Call<BaseJson> getIntoBasicMsg(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("api/mystore/save_handle")
    Call<BaseJson> saveJob(@FieldMap Map<String, String> data);

    @FormUrlEncoded
    @POST("api/payment/new_alipay_sign_recharge")
    Call<BaseJson> getTopUpAlipaySign(@FieldMap Map<String, String> signContents);

    /**
     * "path" is sent as a named part beside the files, and each file part in the list is added in
     * order.
     */
    @Multipart
    @POST("api/Common/up_images")
    Call<BaseJson> upImages(@Part("path") String path, @Part List<MultipartBody.Part> parts);

    @FormUrlEncoded
    @POST("api/user/rechargevip")
    Call<BaseJson> rechargeVip(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("api/user/store_grade")
    Call<BaseJson> rechargeStoreVip(@Field("user_id") String userId);

    /**
     * Which password fields are sent is set entirely by the map's keys.
     */
    @FormUrlEncoded
    @POST("api/user/new_paypwd")
    Call<BaseJson> payPwdChange(@FieldMap Map<String, String> pwds);

}
