/*
 * Sits between the activity and TopUpStoreVipModel for the two requests. Each method creates the
 * model lazily from the view's context and shows a loading dialog. Both callback outcomes dismiss
 * the dialog, then pass on either the parsed result or the error code and message. setView must
 * run first, because every method uses mView.
 */
package com.zenbelia.mall.function.topupstorevip;

import com.zenbelia.mall.base.BaseJson;
import com.zenbelia.mall.base.BaseJsonCallback;
import com.zenbelia.mall.base.BasePresenter;
import com.zenbelia.mall.base.BaseView;
import com.zenbelia.mall.entity.TopUpStoreVipBean;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.global.SPSaveData;
import com.zenbelia.mall.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class TopUpStoreVipPresenter extends BasePresenter {
    private TopUpStoreVipModel mModel;
    private VipView mView;

    public void setView(VipView view) {
        this.mView = (VipView) attachView(view);
    }


    public void getVipData() {
        if (mModel == null) {
            mModel = new TopUpStoreVipModel(mView.getActContext());
        }
        mView.showLoadingDialog();
        mModel.getVipData(new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                mView.dismissLoadingDialog();

                // The result element is parsed into TopUpStoreVipBean, from which setVipData
                // builds the header and the tabs.
                TopUpStoreVipBean bean = GsonUtil.changeGsonToBean(response.body().getResult(), TopUpStoreVipBean.class);
                mView.setVipData(bean);
            }

            @Override
            public void onFail(int code, String msg) {
                mView.dismissLoadingDialog();
                mView.responseError(code, msg);
            }
        });
    }

    /**
     * 获取支付宝的签名
     * @param gradeId   会员等级
     * @param account   充值的价值
     */
    public void getAlipaySign(int gradeId,String account) {
        if (mModel == null) {
            mModel = new TopUpStoreVipModel(mView.getActContext());
        }
        mView.showLoadingDialog();
        // Form fields are the logged-in user's id and token, the saved store id, buy_vip fixed at
        // 1, the plan price as account, and the grade id as text. For example, grade 3 at price
        // "99" sends grade_id "3" and account "99".
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SPMobileApplication.getInstance().getLoginUser().getUserID());
        map.put("token", SPMobileApplication.getInstance().getLoginUser().getToken());
        map.put("store_id", String.valueOf(SPSaveData.getUserStoreId()));
        map.put("buy_vip", "1");
        map.put("account",account);
        map.put("grade_id",String.valueOf(gradeId));
        mModel.getAlipaySign(map, new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                mView.dismissLoadingDialog();
                // The result is read as a plain string, which is the signed order that payV2
                // receives.
                mView.getAlipaySignSuccess(response.body().getResult().getAsString());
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
     * Callbacks the activity adds to BaseView: one for the parsed membership data and one for the
     * signed order string.
     */
    interface VipView extends BaseView {
        void setVipData(TopUpStoreVipBean bean);
        void getAlipaySignSuccess(String alipaySign);
    }
}
