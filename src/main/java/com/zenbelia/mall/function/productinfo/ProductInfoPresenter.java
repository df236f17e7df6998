/*
 * Drives store follow, product collect, stock check and promotion lookup for a ProductView through
 * one lazily created ProductInfoModel. setView must run first, because each action builds the
 * model from the view's context. Each action shows a loading dialog, and both BaseJsonCallback
 * paths dismiss it. On success, the server's message or result goes to the view method for that
 * action, and failures go to responseError. The stock check is the exception: it reports a status
 * code on both paths.
 */
package com.zenbelia.mall.function.productinfo;

import com.zenbelia.mall.base.BaseJson;
import com.zenbelia.mall.base.BaseJsonCallback;
import com.zenbelia.mall.base.BasePresenter;
import com.zenbelia.mall.base.BaseView;
import com.zenbelia.mall.model.shop.SPActivity;
import com.zenbelia.mall.utils.GsonUtil;

import retrofit2.Response;

public class ProductInfoPresenter extends BasePresenter {
    private ProductView mView;

    private ProductInfoModel mModel;

    public void setView(ProductView view) {
        mView = (ProductView) attachView(view);
    }

    //关注或者取消关注
    public void attentionStore(int storeId) {
        // The model is shared by all four actions, so the first call to any of them creates the
        // model and later calls reuse it.
        if (mModel == null) {
            mModel = new ProductInfoModel(mView.getActContext());
        }
        mView.showLoadingDialog("正在操作...");
        mModel.collectOrCancelStore(storeId, new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                mView.dismissLoadingDialog();
                // The view gets only the server's message text, not the resulting follow state.
                mView.attentionStoreStatus(response.body().getMsg());
            }

            @Override
            public void onFail(int code, String msg) {
                mView.dismissLoadingDialog();
                mView.responseError(code, msg);
            }
        });
    }

    //收藏商品

    public void collectProduct(String goodsId) {
        if (mModel == null) {
            mModel = new ProductInfoModel(mView.getActContext());
        }
        mView.showLoadingDialog("正在操作...");
        mModel.collectProduct(goodsId, new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                mView.dismissLoadingDialog();
                mView.collectProduct(response.body().getMsg());
            }

            @Override
            public void onFail(int code, String msg) {
                mView.dismissLoadingDialog();
                mView.responseError(code, msg);
            }
        });
    }
    //查询库存

    public void getProductInventory(String goodsId, String key) {
        if (mModel == null) {
            mModel = new ProductInfoModel(mView.getActContext());
        }
        // The view gets only the response status, on failure as well.
        mView.showLoadingDialog();
        mModel.getProductInventory(goodsId, key, new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                mView.dismissLoadingDialog();
                mView.getInventoryStatus(response.body().getStatus());
            }

            @Override
            public void onFail(int code, String msg) {
                mView.dismissLoadingDialog();
                // On failure, the callback's error code takes the place of the body status that
                // the success path passes.
                mView.getInventoryStatus(code);
            }
        });
    }

    //获取优惠活动
    public void getGoodsActivity(String goodsId, int itemId) {
        if (mModel == null) {
            mModel = new ProductInfoModel(mView.getActContext());
        }
        mView.showLoadingDialog();
        mModel.getGoodsActivity(goodsId, itemId, new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                mView.dismissLoadingDialog();
                // The result payload is converted with Gson into an SPActivity before it reaches
                // the view.
                SPActivity spActivity = GsonUtil.changeGsonToBean(response.body().getResult(), SPActivity.class);
                mView.setGoodsActivity(spActivity);
            }

            @Override
            public void onFail(int code, String msg) {
                mView.dismissLoadingDialog();
                mView.responseError(code, msg);
            }
        });
    }


    @Override
    public void cancelCall() {
        if (mModel != null) {
            mModel.cancelCall();
        }
    }

    /**
     * With no access modifier, this nested interface is visible only inside this package, so only
     * views in this package can implement it.
     */
    interface ProductView extends BaseView {
        void attentionStoreStatus(String msg);

        void collectProduct(String msg);

        void getInventoryStatus(int status);

        void setGoodsActivity(SPActivity activity);
    }
}
