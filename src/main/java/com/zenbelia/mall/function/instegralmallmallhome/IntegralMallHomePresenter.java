package com.zenbelia.mall.function.instegralmallmallhome;

import com.zenbelia.mall.base.BaseJson;
import com.zenbelia.mall.base.BaseJsonCallback;
import com.zenbelia.mall.base.BasePresenter;
import com.zenbelia.mall.base.BaseView;
import com.zenbelia.mall.entity.integral.IntegralHomeNumBean;
import com.zenbelia.mall.utils.GsonUtil;

import retrofit2.Response;

/**
 * Loads the point totals for the home screen. It shows the loading dialog, asks the model for the
 * data, parses the result into IntegralHomeNumBean with Gson and hands it to the view. setView
 * must be called before getIntegralNumData, because the model is built lazily from the view's
 * context.
 */
public class IntegralMallHomePresenter extends BasePresenter{

    private IntegralMallHomeModel mModel;
    private IntegralView mView;

    interface IntegralView extends BaseView{
        void setHeadViewData(IntegralHomeNumBean bean);
    }

    public void setView(IntegralView view){
        // attachView's result is cast back to IntegralView so the callbacks can call
        // setHeadViewData.
        mView = (IntegralView) attachView(view);
    }

    /**
     * 获取积分数量
     */
    public void getIntegralNumData() {
        if (mModel == null) {
            // The model is created on the first request and reused for later ones.
            mModel = new IntegralMallHomeModel(mView.getActContext());
        }
        mView.showLoadingDialog();
        mModel.getIntegralData(new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                mView.dismissLoadingDialog();
                // The result payload is parsed only after the dialog is dismissed, so a parse
                // failure does not leave the dialog showing.
                IntegralHomeNumBean bean = GsonUtil.changeGsonToBean(response.body().getResult(), IntegralHomeNumBean.class);
                mView.setHeadViewData(bean);
            }

            @Override
            public void onFail(int code, String message) {
                // On failure the error is reported first and then the dialog is dismissed.
                mView.responseError(code, message);
                mView.dismissLoadingDialog();
            }
        });
    }

    @Override
    public void cancelCall() {
        // Does nothing if no request has been made yet, because mModel is still null then.
        if (mModel != null) {
            mModel.cancelCall();
        }
    }
}
