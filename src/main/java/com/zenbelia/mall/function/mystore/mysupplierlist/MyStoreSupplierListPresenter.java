/*
 * Links the supplier list screen to its model. On the first request it builds the model from the
 * view's context, shows loading, and turns each response into a view callback. A list response is
 * parsed into beans for setSupplierList. A stop or delete response hands the type and row position
 * back through stopOrDelete. setView must run first, and every failure dismisses loading before
 * passing the code and message to responseError.
 */
package com.zenbelia.mall.function.mystore.mysupplierlist;

import com.zenbelia.mall.base.BaseJson;
import com.zenbelia.mall.base.BaseJsonCallback;
import com.zenbelia.mall.base.BasePresenter;
import com.zenbelia.mall.base.BaseView;
import com.zenbelia.mall.entity.MySupplierListBean;
import com.zenbelia.mall.utils.GsonUtil;

import java.util.List;

import retrofit2.Response;

public class MyStoreSupplierListPresenter extends BasePresenter {
    private MyStoreSupplierListModel mModel;
    private SupplierView mView;

    public void setView(SupplierView view) {
        // attachView returns the attached view, cast back here to reach the supplier-specific
        // callbacks.
        mView = (SupplierView) attachView(view);
    }

    public void getSupplierList() {
        // The model is created lazily and then reused by both requests.
        if (mModel == null) {
            mModel = new MyStoreSupplierListModel(mView.getActContext());
        }
        mView.showLoadingDialog();
        mModel.getSupplierList(new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                // The result payload is converted to a bean list, which is handed to the view
                // before the spinner is stopped.
                List<MySupplierListBean> beans = GsonUtil.changeGsonToList(response.body().getResult(), MySupplierListBean.class);
                mView.setSupplierList(beans);
                mView.dismissLoadingDialog();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                mView.dismissLoadingDialog();
                mView.responseError(errorCode, errorMsg);
            }
        });
    }

    /**
     * @param type       1:终止  2:删除
     */
    public void stopOrDeleteSupplier(int type, int supplierId, final int position) {
        // Only the supplier id goes to the server. The position stays local so the success
        // callback can tell the view which row to update.
        if (mModel == null) {
            mModel = new MyStoreSupplierListModel(mView.getActContext());
        }
        mView.showLoadingDialog();
        mModel.stopOrDeleteSupplier(type, supplierId, new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                mView.dismissLoadingDialog();
                // Passes the same type back so the view picks between updating the row status and
                // removing the row.
                mView.stopOrDelete(type, position);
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
        // Nothing needs cancelling before the first request has created the model.
        if (mModel != null) {
            mModel.cancelCall();
        }
    }

    /**
     * The screen-specific callbacks, on top of the BaseView loading and error methods.
     */
    interface SupplierView extends BaseView {
        void setSupplierList(List<MySupplierListBean> beans);

        void stopOrDelete(int type, int position);
    }
}
