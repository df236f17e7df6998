/*
 * Connects the publish-product screen with PublishProductModel: each public method starts a
 * request and, when the reply comes, hides the loading dialog and hands the parsed data or the
 * error back to the view. setView must run before any request, because the model is built lazily
 * from the view's context on first use and all results go to mView. Category choices come in
 * levels: the first load fills level 0, and later loads fill whatever level index the caller
 * passes. Publishing and updating share one success callback on the view.
 */
package com.zenbelia.mall.function.mystore.publishproduct;

import com.google.gson.JsonArray;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenbelia.mall.base.BaseJson;
import com.zenbelia.mall.base.BaseJsonCallback;
import com.zenbelia.mall.base.BasePresenter;
import com.zenbelia.mall.base.BaseView;
import com.zenbelia.mall.entity.ProductEditBean;
import com.zenbelia.mall.entity.homelocalshop.SpinnerIdNameBean;
import com.zenbelia.mall.utils.GsonUtil;

import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class PublishProductPresenter extends BasePresenter{
  private ProductView mView;
  private PublishProductModel mModel;

  /**
   * Contract the screen implements; the index given to setSpinnerData picks which category spinner
   * level receives the list.
   */
  interface ProductView extends BaseView {
    void setSpinnerData(int index, List<SpinnerIdNameBean> lists);
    void setBrandData(List<String> list);
    void publishSuccess();
    void setEditData(ProductEditBean productEditBean);
  }

  public void setView(ProductView view){
    // The value returned by attachView is cast back to ProductView, which holds because the
    // argument already has that type.
    mView = (ProductView) attachView(view);
  }

  public void getCategoryAndBrand(){
    // Created on first use with the view's context, so mView must already be set.
    if (mModel == null) mModel = new PublishProductModel(mView.getActContext());
    mModel.getCategoryAndBrand(new BaseJsonCallback() {
      @Override public void onSuc(Response<BaseJson> response) {
        mView.dismissLoadingDialog();
        // The result is read as a JSON object holding a category array and a store_brand array.
        // Categories become id-name items for level 0, and brands become plain strings.
        JsonArray categoryArray = response.body().getResult().getAsJsonObject().getAsJsonArray("category");
        JsonArray brandArray = response.body().getResult().getAsJsonObject().getAsJsonArray("store_brand");
        List<SpinnerIdNameBean> lists = GsonUtil.changeGsonToList(categoryArray, SpinnerIdNameBean.class);
        List<String> brandList = GsonUtil.changeGsonToList(brandArray, String.class);
        mView.setSpinnerData(0, lists);
        mView.setBrandData(brandList);
      }

      @Override public void onFail(int code, String message) {
        mView.dismissLoadingDialog();
        mView.responseError(code, message);
      }
    });
  }

  /**
   * index is only passed through to the view, telling it which spinner level the children of
   * category id are meant for.
   */
  public void getCategoryData(int index, int id){
    if (mModel == null) mModel = new PublishProductModel(mView.getActContext());
    mView.showLoadingDialog();
    mModel.getCategory(id, new BaseJsonCallback() {
      @Override public void onSuc(Response<BaseJson> response) {
        mView.dismissLoadingDialog();
        // Here the result itself is the array, unlike the first load, which picks arrays out of an
        // object.
        List<SpinnerIdNameBean> lists = GsonUtil.changeGsonToList(
            response.body().getResult(), SpinnerIdNameBean.class);
        mView.setSpinnerData(index, lists);
      }

      @Override public void onFail(int code, String message) {
        mView.dismissLoadingDialog();
        mView.responseError(code, message);
      }
    });
  }

  public void publish(Map<String, String> map, String oriPath, List<LocalMedia> currImage){
    if (mModel == null) mModel = new PublishProductModel(mView.getActContext());
    mView.showLoadingDialog();
    mModel.publish(map, oriPath, currImage, new BaseJsonCallback() {
      @Override public void onSuc(Response<BaseJson> response) {
        mView.dismissLoadingDialog();
        // Nothing is read from the reply; success alone is reported to the view.
        mView.publishSuccess();
      }

      @Override public void onFail(int code, String message) {
        mView.dismissLoadingDialog();
        mView.responseError(code, message);
      }
    });
  }

  /**
   * On success the view gets the same publishSuccess call as for a new product, so it cannot tell
   * an edit from a first publish by this callback.
   */
  public void update(Map<String, String> map, String oriImg, List<LocalMedia> addGoodsImages,
      List<Integer> delImagesId){
    if (mModel == null) mModel = new PublishProductModel(mView.getActContext());
    mView.showLoadingDialog();
    mModel.update(map, oriImg, addGoodsImages, delImagesId, new BaseJsonCallback() {
      @Override public void onSuc(Response<BaseJson> response) {
        mView.dismissLoadingDialog();
        mView.publishSuccess();
      }

      @Override public void onFail(int code, String message) {
        mView.dismissLoadingDialog();
        mView.responseError(code, message);
      }
    });
  }

  public void getEditData(int goodId){
    if (mModel == null) mModel = new PublishProductModel(mView.getActContext());
    mView.showLoadingDialog();
    mModel.getEditData(goodId, new BaseJsonCallback() {
      @Override public void onSuc(Response<BaseJson> response) {
        mView.dismissLoadingDialog();
        // The whole result object is mapped onto a ProductEditBean, which the view uses to fill
        // the form.
        ProductEditBean bean = GsonUtil.changeGsonToBean(response.body().getResult(), ProductEditBean.class);
        mView.setEditData(bean);
      }

      @Override public void onFail(int code, String message) {
        mView.dismissLoadingDialog();
        mView.responseError(code, message);
      }
    });
  }

  /**
   * Cancels whatever call the model started last; if no request was ever made the model is null
   * and nothing happens.
   */
  @Override public void cancelCall() {
    if (mModel != null) mModel.cancelCall();
  }
}
