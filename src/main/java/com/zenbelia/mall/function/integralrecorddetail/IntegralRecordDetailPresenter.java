/*
 * Fetches one page of points records for an attached view and hands back the decoded list. setView
 * must be called first. The model is created from the view's context on the first request and
 * reused after that. Each request shows the view's loading state, and the callback dismisses it
 * before delivering the list or the error code and message.
 */
package com.zenbelia.mall.function.integralrecorddetail;

import com.zenbelia.mall.base.BaseJson;
import com.zenbelia.mall.base.BaseJsonCallback;
import com.zenbelia.mall.base.BasePresenter;
import com.zenbelia.mall.base.BaseView;
import com.zenbelia.mall.entity.IntegralRecordBean;
import com.zenbelia.mall.utils.GsonUtil;

import java.util.List;

import retrofit2.Response;

public class IntegralRecordDetailPresenter extends BasePresenter {

    private IntegralView mView;
    private IntegralRecordDetailModel mModel;

    interface IntegralView extends BaseView {

        void setRecordList(List<IntegralRecordBean> recordBeanList);
    }

    public void setView(IntegralView view) {
        mView = (IntegralView) attachView(view);
    }

    public void getRecordList(int page, String type) {
        if (mModel == null) {
            mModel = new IntegralRecordDetailModel(mView.getActContext());
        }

        mView.showLoadingDialog();
        mModel.getRecordList(page, type, new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                mView.dismissLoadingDialog();
                // The result is decoded into IntegralRecordBean items; the view decides from its
                // own page whether to replace or append them.
                List<IntegralRecordBean> recordBeanList = GsonUtil.changeGsonToList(response.body().getResult(), IntegralRecordBean.class);
                mView.setRecordList(recordBeanList);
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

    }
}
