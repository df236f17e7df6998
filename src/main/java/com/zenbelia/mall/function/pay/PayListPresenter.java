/*
 * Turns the activity's sign requests into model calls and hands the decoded results back through
 * the PayView interface. setView must run first, because each request uses mView and creates the
 * PayListModel from the view's context on first use. Alipay signs are passed on as the result
 * element read as a string, and WeChat results are mapped from the result JSON into WxPayInfo. On
 * failure, each callback dismisses the loading dialog and passes the code and message to
 * responseError.
 */
package com.zenbelia.mall.function.pay;

import com.zenbelia.mall.base.BaseJson;
import com.zenbelia.mall.base.BaseJsonCallback;
import com.zenbelia.mall.base.BasePresenter;
import com.zenbelia.mall.base.BaseView;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.model.shop.WxPayInfo;
import com.zenbelia.mall.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class PayListPresenter extends BasePresenter {
    private PayView mView;
    private PayListModel mModel;

    /**
     * The activity implements this interface, and each callback is called after the loading dialog
     * is dismissed.
     */
    interface PayView extends BaseView {
        void getAlipaySignSuccess(String sign);

        void getWxpaySignSuccess(WxPayInfo wxPayInfo);
    }

    public void setView(PayView view) {
        // attachView's return value is cast back to PayView, so the view passed in must implement
        // PayView.
        this.mView = (PayView) attachView(view);
    }

    public void getAlipaySign(String orderSN) {
        if (mModel == null) {
            mModel = new PayListModel(mView.getActContext());
        }
        mView.showLoadingDialog();
        mModel.getAlipaySign(orderSN, new BaseJsonCallback() {

            @Override
            public void onSuc(Response<BaseJson> response) {
                mView.dismissLoadingDialog();
                // The sign reaches the activity as a plain string taken from the response's result
                // element.
                mView.getAlipaySignSuccess(response.body().getResult().getAsString());
            }

            @Override
            public void onFail(int ret, String msg) {
                mView.dismissLoadingDialog();
                mView.responseError(ret,msg);
            }
        });
    }

    /**
     * 账户充值的支付宝签名：按充值金额 account 签名，不购买会员
     */
    public void getRechargeAlipaySign(String account) {
        if (mModel == null) {
            mModel = new PayListModel(mView.getActContext());
        }
        mView.showLoadingDialog();
        // The recharge request sends fixed zeros for store, VIP purchase and grade, and only the
        // user id, token and amount vary; for example, account "100" sends account=100 together
        // with buy_vip=0.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SPMobileApplication.getInstance().getLoginUser().getUserID());
        map.put("token", SPMobileApplication.getInstance().getLoginUser().getToken());
        map.put("store_id", "0");
        map.put("buy_vip", "0");
        map.put("account", account);
        map.put("grade_id", "0");
        mModel.getRechargeAlipaySign(map, new BaseJsonCallback() {

            @Override
            public void onSuc(Response<BaseJson> response) {
                mView.dismissLoadingDialog();
                mView.getAlipaySignSuccess(response.body().getResult().getAsString());
            }

            @Override
            public void onFail(int ret, String msg) {
                mView.dismissLoadingDialog();
                mView.responseError(ret, msg);
            }
        });
    }

    public void getWxpaySign(String orderSN){
        if (mModel == null) {
            mModel = new PayListModel(mView.getActContext());
        }
        mModel.getWxpaySign(orderSN, new BaseJsonCallback() {

            @Override
            public void onSuc(Response<BaseJson> response) {
                mView.dismissLoadingDialog();
                // GsonUtil converts the result element into WxPayInfo, whose fields startupWxPay
                // then copies into the PayReq.
                WxPayInfo wxPayInfo = GsonUtil.changeGsonToBean(response.body().getResult(), WxPayInfo.class);
                mView.getWxpaySignSuccess(wxPayInfo);
            }

            @Override
            public void onFail(int ret, String msg) {
                mView.dismissLoadingDialog();
                mView.responseError(ret,msg);
            }
        });
    }

    @Override
    public void cancelCall() {
        // The model exists only after the first sign request, so the cancel is skipped until then.
        if (mModel != null) {
            mModel.cancelCall();
        }
    }
}
