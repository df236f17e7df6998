/*
 * Drives the VIP top-up screen's two requests: loading the user's VIP data and obtaining an Alipay
 * sign. Each method builds the model from the view's context on first use and shows a loading
 * dialog. On success or failure it dismisses the dialog, then hands the parsed result, or the
 * error code and text, to the view. setView must be called first, because every method
 * dereferences mView.
 */
package com.zenbelia.mall.function.topupuservip;

import com.zenbelia.mall.base.BaseJson;
import com.zenbelia.mall.base.BaseJsonCallback;
import com.zenbelia.mall.base.BasePresenter;
import com.zenbelia.mall.base.BaseView;
import com.zenbelia.mall.entity.TopUpUserVipBean;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class TopUpUserVipPresenter extends BasePresenter {
    private TopUpView mView;
    private TopUpUserVipModel mModel;

    public void setView(TopUpView view) {
        mView = (TopUpView) attachView(view);
    }

    public void getUserData() {
        if (mModel == null) {
            // The model is created lazily because it needs the view's context.
            mModel = new TopUpUserVipModel(mView.getActContext());
        }
        mView.showLoadingDialog();
        mModel.getUserData(new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                mView.dismissLoadingDialog();
                // Gson converts the response's result JSON into a TopUpUserVipBean.
                TopUpUserVipBean bean = GsonUtil.changeGsonToBean(response.body().getResult(), TopUpUserVipBean.class);
                mView.setUserData(bean);
            }

            @Override
            public void onFail(int code, String content) {
                mView.dismissLoadingDialog();
                mView.responseError(code, content);
            }
        });
    }

    public void getAlipaySign(String account) {
        if (mModel == null) {
            mModel = new TopUpUserVipModel(mView.getActContext());
        }
        mView.showLoadingDialog();
        // account is the price string the activity stored in setUserData. The user id and token
        // come from the login user, and the remaining fields are fixed values.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SPMobileApplication.getInstance().getLoginUser().getUserID());
        map.put("token", SPMobileApplication.getInstance().getLoginUser().getToken());
        map.put("store_id", "0");
        map.put("buy_vip", "1");
        map.put("account", account);
        map.put("grade_id", "0");
        mModel.getAlipaySign(map, new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                mView.dismissLoadingDialog();
                // The result element must be a JSON primitive for getAsString to return the sign
                // text. The activity caches that text and starts payment.
                mView.getAlipaySignSuccess(response.body().getResult().getAsString());
            }

            @Override
            public void onFail(int code, String content) {
                mView.dismissLoadingDialog();
                mView.responseError(code, content);
            }
        });
    }

    @Override
    public void cancelCall() {
        // Nothing is cancelled until a request has built the model.
        if (mModel != null) {
            mModel.cancelCall();
        }
    }

    interface TopUpView extends BaseView {
        void setUserData(TopUpUserVipBean bean);

        void getAlipaySignSuccess(String alipaySign);
    }
}
