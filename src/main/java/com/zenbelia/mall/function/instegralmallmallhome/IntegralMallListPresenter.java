/*
 * Loads the two points-exchange lists, platform and store, for an attached view and hands each
 * decoded list back to it. Each load builds one IntegralMallListModel from the view's context the
 * first time, then reuses it. Each load shows the view's loading state and starts an asynchronous
 * request. The callback dismisses that state, then either delivers the list or passes the error
 * code and message on. setView must come before either load because both read mView at once, and
 * cancelCall reaches the model only after a load has created it.
 */
package com.zenbelia.mall.function.instegralmallmallhome;

import com.zenbelia.mall.base.BaseJson;
import com.zenbelia.mall.base.BaseJsonCallback;
import com.zenbelia.mall.base.BasePresenter;
import com.zenbelia.mall.base.BaseView;
import com.zenbelia.mall.entity.integral.IntegralPlatformExchangeListBean;
import com.zenbelia.mall.entity.integral.IntegralStoreExchangeListBean;
import com.zenbelia.mall.utils.GsonUtil;

import java.util.List;

import retrofit2.Response;

public class IntegralMallListPresenter extends BasePresenter {

    private IntegralListView mView;
    private IntegralMallListModel mModel;

    /**
     * Contract for the attached view: each setter receives the list decoded from the response's
     * result for one list kind.
     */
    interface IntegralListView extends BaseView {

        void setPlatFormListData(List<IntegralPlatformExchangeListBean> beanList);

        void setStoreListData(List<IntegralStoreExchangeListBean> beanList);
    }

    public void setView(IntegralListView view) {
        // The view is kept as the value attachView returns, cast back to the list view type.
        mView = (IntegralListView) attachView(view);
    }

    /**
     * type and page go to the model unchanged; only the platform request takes a type.
     */
    public void getPlatFormIntegralListData(String type, int page) {
        if (mModel == null) {
            mModel = new IntegralMallListModel(mView.getActContext());
        }

        mView.showLoadingDialog();
        mModel.getIntegralPlatformListData(type, page, new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                mView.dismissLoadingDialog();
                List<IntegralPlatformExchangeListBean> beanList = GsonUtil.changeGsonToList(response.body().getResult(), IntegralPlatformExchangeListBean.class);
                mView.setPlatFormListData(beanList);
            }

            @Override
            public void onFail(int code, String msg) {
                mView.dismissLoadingDialog();
                mView.responseError(code, msg);
            }
        });
    }

    public void getStoreIntegralListData(int page) {
        if (mModel == null) {
            mModel = new IntegralMallListModel(mView.getActContext());
        }

        mView.showLoadingDialog();
        mModel.getIntegralStoreListData(page, new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                mView.dismissLoadingDialog();
                List<IntegralStoreExchangeListBean> beanList = GsonUtil.changeGsonToList(response.body().getResult(), IntegralStoreExchangeListBean.class);
                mView.setStoreListData(beanList);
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
}
