/*
 * Builds and starts the network calls behind the publish-product screen. They load the category
 * and brand choices, load one category's children, load a product for editing, and send a new or
 * edited product with its images as a multipart upload. Each method stores its call in the
 * inherited mCall before enqueueing it, so only the most recent call is held there. Results arrive
 * through the caller's Retrofit callback.
 */
package com.zenbelia.mall.function.mystore.publishproduct;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;
import com.zenbelia.mall.base.BaseModel;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.net.ApiClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Callback;

public class PublishProductModel extends BaseModel {

  public PublishProductModel(Context context) {
    super(context);
  }

  /**
   * Reads the logged-in user's ID from the application at call time and sends it with the request.
   */
  public void getCategoryAndBrand(Callback callback) {
    mCall = ApiClient.apiList
        .getAddGoods(SPMobileApplication.getInstance().getLoginUser().getUserID());
    mCall.enqueue(callback);
  }

  public void getCategory(int id, Callback callback) {
    mCall = ApiClient.apiList.getGoodCategory(id);
    mCall.enqueue(callback);
  }

  public void getEditData(int goodId, Callback callback) {
    mCall = ApiClient.apiList
        .getProductEdit(goodId, SPMobileApplication.getInstance().getLoginUser().getUserID());
    mCall.enqueue(callback);
  }

  /**
   * A null oriPath leaves the main image part null. Each gallery image is read from its compressed
   * path and sent under the same repeated field name, so the server gets the images as one array.
   * A null or empty list sends an empty part list.
   */
  public void publish(Map<String, String> map, String oriPath, List<LocalMedia> goodsImages,
      Callback callback) {
    MultipartBody.Part imagePart = null;
    if (oriPath != null) {
      File imgFile = new File(oriPath);
      RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
      imagePart = MultipartBody.Part.createFormData("original_img", imgFile.getName(), imageBody);
    }

    List<MultipartBody.Part> imgList = new ArrayList<>();
    if (goodsImages != null && goodsImages.size() > 0) {
      for (int i = 0; i < goodsImages.size(); i++) {
        File imgFile = new File(goodsImages.get(i).getCompressPath());
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
        MultipartBody.Part img = MultipartBody.Part
            .createFormData("goods_images_list[]", imgFile.getName(), imageBody);
        imgList.add(img);
      }
    }

    mCall = ApiClient.apiList.saveGoods(map, imagePart, imgList);
    mCall.enqueue(callback);
  }

  /**
   * Packages images the same way as publish, plus delImagesId, which lists existing images to
   * remove. Added images are all sent under the file name img rather than their own file names.
   */
  public void update(Map<String, String> map, String oriImg, List<LocalMedia> addGoodsImages,
      List<Integer> delImagesId, Callback callback) {
    MultipartBody.Part originImg = null;
    if (oriImg != null) {
      File imgFile = new File(oriImg);
      RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
      originImg = MultipartBody.Part.createFormData("original_img", imgFile.getName(), imageBody);
    }
    List<MultipartBody.Part> goodsImages = new ArrayList<>();
    if (addGoodsImages != null && addGoodsImages.size() > 0) {
      for (int i = 0; i < addGoodsImages.size(); i++) {
        File imgFile = new File(addGoodsImages.get(i).getCompressPath());
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
        MultipartBody.Part img = MultipartBody.Part
            .createFormData("goods_images_list[]", "img", imageBody);
        goodsImages.add(img);
      }
    }
    mCall = ApiClient.apiList.updateSaveGoods(map, originImg, goodsImages, delImagesId);
    mCall.enqueue(callback);
  }
}
