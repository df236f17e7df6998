/*
 * Links the goods list screen to its model. On the first request it builds the model from the
 * view's context, shows loading, and turns responses into view callbacks. A list response is
 * parsed into beans for setProductList. The status toggle computes the new on-sale value and
 * returns it with the row position through putOutSuccess. setView must run first, and every
 * failure dismisses loading and passes on to responseError.
 */
package com.zenbelia.mall.function.mystore.productmanage;

import com.zenbelia.mall.base.BaseJson;
import com.zenbelia.mall.base.BaseJsonCallback;
import com.zenbelia.mall.base.BasePresenter;
import com.zenbelia.mall.base.BaseView;
import com.zenbelia.mall.entity.ProductManageListBean;
import com.zenbelia.mall.utils.GsonUtil;

import java.util.List;

import retrofit2.Response;

public class ProductManageListPresenter extends BasePresenter {
    private ProductManageListModel mModel;
    private ProductView mView;

    public void setView(ProductView view) {
        mView = (ProductView) attachView(view);
    }

    public void getProductList(String searchName) {
        if (mModel == null) {
            mModel = new ProductManageListModel(mView.getActContext());
        }
        // The list callback sets the data before dismissing loading. The toggle callback dismisses
        // loading first.
        mView.showLoadingDialog();
        mModel.getProductList(searchName, new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                // The result payload is converted to a ProductManageListBean list.
                List<ProductManageListBean> productManageListBeans = GsonUtil.changeGsonToList
                        (response.body().getResult(), ProductManageListBean.class);
                mView.setProductList(productManageListBeans);
                mView.dismissLoadingDialog();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                mView.dismissLoadingDialog();
                mView.responseError(errorCode, errorMsg);
            }
        });
    }

    public void putOrOutProduct(final int position, int goodId, final int oldStatus) {
        if (mModel == null) {
            mModel = new ProductManageListModel(mView.getActContext());
        }
        // Uses the text form of the loading dialog, not the plain one used for list loads.
        mView.showLoadingDialog("正在操作...");
        // Only 0 maps to 1, so any other old value, such as 1, becomes 0.
        final int newStatus = oldStatus == 0 ? 1 : 0;  // 0为下架，1为上架
        mModel.putOutProduct(goodId, newStatus, new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                mView.dismissLoadingDialog();
                // The computed status is passed back so the view stores exactly what was sent to
                // the server.
                mView.putOutSuccess(position, newStatus);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                mView.dismissLoadingDialog();
                mView.responseError(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void cancelCall() {
        // Before the first request there is no model and so nothing to cancel.
        if (mModel != null) {
            mModel.cancelCall();
        }
    }

    /**
     * The screen-specific callbacks the activity implements, on top of the BaseView loading and
     * error methods.
     */
    interface ProductView extends BaseView {
        void setProductList(List<ProductManageListBean> listBeans);

        void putOutSuccess(int position, int status);
    }
}
