/*
 * Drives the user's-own-posts screen: it loads the list and deletes posts through
 * CommercialMineModel and reports results back through CommercialView. setView must come first,
 * since the model is built lazily from the view's context. Both requests show the loading
 * indicator and dismiss it on either outcome. A delete reports back the list position it was
 * given, so the view removes that row.
 */
package com.zenbelia.mall.function.commercial.commercialmine;

import com.zenbelia.mall.base.BaseJson;
import com.zenbelia.mall.base.BaseJsonCallback;
import com.zenbelia.mall.base.BasePresenter;
import com.zenbelia.mall.base.BaseView;
import com.zenbelia.mall.entity.CommercialMineListBean;
import com.zenbelia.mall.utils.GsonUtil;

import java.util.List;

import retrofit2.Response;

public class CommercialMinePresenter extends BasePresenter {

    /**
     * Callbacks the list screen must implement beyond BaseView's loading and error methods.
     */
    interface CommercialView extends BaseView {
        void setMyCommercialData(List<CommercialMineListBean> myCommercialList);

        void deleteSuccess(int position);
    }

    private CommercialView mView;
    private CommercialMineModel mModel;


    public void setView(CommercialView view) {
        mView = (CommercialView) attachView(view);
    }

    public void getMyCommercialList() {
        if (mModel == null)
            mModel = new CommercialMineModel(mView.getActContext());
        mView.showLoadingDialog();
        mModel.getMyCommercialList(new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                // A successful response without a result is reported as a failure with code -1 and
                // the '暂无数据' message. That path also dismisses the loading indicator.
                if (response.body().getResult() == null) {
                    onFail(-1, "暂无数据");
                    return;
                }
                mView.dismissLoadingDialog();
                List<CommercialMineListBean> mBeans = GsonUtil.changeGsonToList(response.body().getResult(),
                        CommercialMineListBean.class);
                mView.setMyCommercialData(mBeans);
            }

            @Override
            public void onFail(int code, String des) {
                mView.dismissLoadingDialog();
                mView.responseError(code, des);
            }
        });
    }

    /**
     * position is only echoed back to deleteSuccess; the server call uses newsID alone.
     */
    public void deleteCommercial(int newsID, final int position) {
        if (mModel == null)
            mModel = new CommercialMineModel(mView.getActContext());
        mView.showLoadingDialog();
        mModel.deleteMyCommercial(newsID, new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                mView.dismissLoadingDialog();
                mView.deleteSuccess(position);
            }

            @Override
            public void onFail(int code, String des) {
                mView.dismissLoadingDialog();
                mView.responseError(code, des);
            }
        });
    }

    @Override
    public void cancelCall() {
        if (mModel != null)
            mModel.cancelCall();
    }

}
