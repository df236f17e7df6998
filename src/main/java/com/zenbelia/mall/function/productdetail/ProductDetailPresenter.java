/*
 * Loads one product's detail for a ProductView and flattens the JSON reply into a single
 * JSONObject that the view reads by key. setView must run first, because getProductById builds its
 * model from the view's context and reports every result through that view. The loading dialog
 * shown before the request is dismissed on both the failure and the response path. A 200 reply
 * whose status is REQUEST_SUCCESS is unpacked section by section into an SPProduct and side
 * entries. Other statuses go to responseError, and JSON or other exceptions go to requestFailure.
 */
package com.zenbelia.mall.function.productdetail;

import com.soubao.tpshop.utils.SPJsonUtil;
import com.soubao.tpshop.utils.SPStringUtils;
import com.zenbelia.mall.base.BasePresenter;
import com.zenbelia.mall.base.BaseView;
import com.zenbelia.mall.entity.ProductInfoLikeBean;
import com.zenbelia.mall.entity.SPActivityItem;
import com.zenbelia.mall.entity.SPCommentTitleModel;
import com.zenbelia.mall.model.SPProduct;
import com.zenbelia.mall.model.SPSpecPriceModel;
import com.zenbelia.mall.model.person.SPConsigneeAddress;
import com.zenbelia.mall.model.shop.SPActivity;
import com.zenbelia.mall.model.shop.SPProductSpec;
import com.zenbelia.mall.model.shop.SPStore;
import com.zenbelia.mall.net.ApiConstants;
import com.zenbelia.mall.utils.SPUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductDetailPresenter extends BasePresenter {
    private ProductView mView;
    private ProductDetailModel mModel;

    public void setView(ProductView view) {
        // The value returned by attachView is kept, cast to ProductView, as the view that every
        // callback below reports to.
        mView = (ProductView) attachView(view);
    }

    //获取商品详情
    public void getProductById(int goodsId) {
        // The model is created on the first request and then reused, so mView must already be set
        // for its context.
        if (mModel == null) {
            mModel = new ProductDetailModel(mView.getActContext());
        }
        mView.showLoadingDialog();
        mModel.getProductDetail(goodsId, new Callback() {
            // A failed request closes the loading dialog and reports the failure to the view.
            @Override
            public void onFailure(Call call, Throwable t) {
                mView.dismissLoadingDialog();
                mView.requestFailure(t);
            }

            @Override
            public void onResponse(Call call, Response response) {
                mView.dismissLoadingDialog();
                try {
                    // The raw HTTP code is checked before the body is read; any code other than
                    // 200 goes to responseError with REQUEST_FAIL and a fixed message.
                    if (response.raw().code() == 200) {
                        // Collects the outputs under the keys "store", "gallery", "product",
                        // "price" and "address"; a key is simply absent when its section is
                        // missing, so the view has to check for each one.
                        JSONObject object = new JSONObject();
                        // The body's string form is parsed again as JSON; a null body throws here
                        // and reaches the view through the generic catch as requestFailure.
                        String jsonStr = response.body().toString();
                        JSONObject json = new JSONObject(jsonStr);
                        if (ApiConstants.REQUEST_SUCCESS == json.getInt("status")) {
                            JSONObject resultobj = json.getJSONObject("result");
                            // product stays null when "goods" is missing, and then every section
                            // that fills the product is skipped, while store, price and address
                            // can still be added.
                            SPProduct product = null;
                            if (resultobj.has("goods")) {
                                product = SPJsonUtil.fromJsonToModel(resultobj.getJSONObject("goods"), SPProduct.class);
                            }
                            //there may be several specs
                            if (product != null && resultobj.has("goods_spec_list") && SPUtils.velidateJSONArray(resultobj.get("goods_spec_list"))) {
                                // Each entry maps its spec_name to its parsed spec_list, so two
                                // entries with the same spec_name keep only the later list.
                                Map<String, List<SPProductSpec>> fits = new HashMap<>();
                                JSONArray array = resultobj.getJSONArray("goods_spec_list");
                                JSONObject temp;
                                for (int i = 0; i < array.length(); i++) {
                                    temp = array.getJSONObject(i);
                                    fits.put(temp.getString("spec_name"), SPJsonUtil.fromJsonArrayToList(temp.getJSONArray("spec_list"), SPProductSpec.class));
                                }
                                product.setSpecGroupMap(fits);
                            }
                            //the goods' promotion
                            if (product != null && resultobj.has("activity") && SPUtils.velidateJSONObject(resultobj.get("activity"))) {
                                JSONObject activity = resultobj.getJSONObject("activity");
                                SPActivity spActivity = SPJsonUtil.fromJsonToModel(activity, SPActivity.class);
                                // The promotion keeps its parsed items only when "data" holds a
                                // valid array; otherwise it is attached without them.
                                if (activity.has("data") && SPUtils.velidateJSONArray(activity.getJSONArray("data"))) {
                                    spActivity.setDatas(SPJsonUtil.fromJsonArrayToList(activity.getJSONArray("data"), SPActivityItem.class));
                                }
                                product.setActivity(spActivity);
                            }
                            //store info
                            if (resultobj.has("store") && SPUtils.velidateJSONObject(resultobj.get("store"))) {
                                object.put("store", SPJsonUtil.fromJsonToModel(resultobj.getJSONObject("store"), SPStore.class));
                            }
                            //review statistics
                            if (product != null && resultobj.has("statistics") && SPUtils.velidateJSONObject(resultobj.get("statistics"))) {
                                SPCommentTitleModel commentTitleModel = SPJsonUtil.fromJsonToModel(resultobj.getJSONObject("statistics"), SPCommentTitleModel.class);
                                product.setCommentTitleModel(commentTitleModel);
                            }
                            //image gallery
                            if (product != null && resultobj.has("gallery")) {
                                // The gallery is passed on as the raw JSONArray, with no
                                // conversion to model objects.
                                object.put("gallery", resultobj.getJSONArray("gallery"));
                            }
                            //recommended goods
                            if (product != null && resultobj.has("recommend_goods") && SPUtils.velidateJSONArray(resultobj.get("recommend_goods"))) {
                                product.setRecommends(SPJsonUtil.fromJsonArrayToList(resultobj.getJSONArray("recommend_goods"), SPProduct.class));
                            }
                            //related goods
                            if (product != null && resultobj.has("like_goods") && SPUtils.velidateJSONArray(resultobj.get("like_goods"))) {
                                product.setLikeGoods(SPJsonUtil.fromJsonArrayToList(resultobj.getJSONArray("like_goods"), ProductInfoLikeBean.class));
                            }

                            if (product != null) {
                                object.put("product", product);
                            }
                            // The price list is gated on the value's string form not being empty;
                            // a non-empty value that is not an array makes getJSONArray throw,
                            // which ends in requestFailure.
                            if (resultobj.has("spec_goods_price") && !SPStringUtils.isEmpty(resultobj.getString("spec_goods_price"))) {
                                object.put("price", SPJsonUtil.fromJsonArrayToList(resultobj.getJSONArray("spec_goods_price"), SPSpecPriceModel.class));
                            }
                            if (resultobj.has("consignee") && SPUtils.velidateJSONObject(resultobj.get("consignee"))) {
                                object.put("address", SPJsonUtil.fromJsonToModel(resultobj.getJSONObject("consignee"), SPConsigneeAddress.class));
                            }

                            // Called only when status is 1; a parse exception reaches the view as a
                            // request failure.
                            mView.setProductData(object);

                        } else {
                            // A status other than REQUEST_SUCCESS is forwarded with the server's
                            // own "msg"; if either key is missing, the JSONException catch handles
                            // it instead.
                            mView.responseError(json.getInt("status"), json.getString("msg"));
                        }
                    } else {
                        mView.responseError(ApiConstants.REQUEST_FAIL, "请求失败");
                    }
                } catch (JSONException e) {
                    // Both catch blocks print the stack trace and hand the exception to
                    // requestFailure; the JSONException block covers malformed bodies and missing
                    // required keys such as "status" or "result".
                    e.printStackTrace();
                    mView.requestFailure(e);
                } catch (Exception e) {
                    e.printStackTrace();
                    mView.requestFailure(e);
                }
            }
        });

    }

    @Override
    public void cancelCall() {
        // This does nothing before the first request, because the model only exists once
        // getProductById has run.
        if (mModel != null) {
            mModel.cancelCall();
        }
    }

    /**
     * setProductData receives the flattened object built above; the loading and error callbacks
     * come from BaseView.
     */
    public interface ProductView extends BaseView {
        void setProductData(JSONObject json);
    }

}
