/*
 * Loads one agent's audit record and submits an audit decision, relaying each network result to an
 * AuditView. setView must be called first, because the model is built lazily from the view's
 * context on the first request and then reused. Each request shows the loading dialog before it
 * starts, and both callbacks dismiss it. Failures go to the view's responseError with the error
 * code and message.
 */
package com.zenbelia.mall.function.mystore.myagentaudit;

import com.zenbelia.mall.base.BaseJson;
import com.zenbelia.mall.base.BaseJsonCallback;
import com.zenbelia.mall.base.BasePresenter;
import com.zenbelia.mall.base.BaseView;
import com.zenbelia.mall.entity.AgentAuditBean;
import com.zenbelia.mall.utils.GsonUtil;

import retrofit2.Response;

/**
 * 审核Presenter
 */

public class MyStoreAgentAuditPresenter extends BasePresenter {

    /**
     * Screen contract: the view receives the parsed audit record and is told when a save has
     * succeeded.
     */
    interface AuditView extends BaseView{

        void setAuditData(AgentAuditBean bean);

        void saveAuditSuccess();
    }

    private AuditView mView;

    private MyStoreAgentAuditModel mModel;

    public MyStoreAgentAuditPresenter() {
    }

    public void setView(AuditView view){
        mView = (AuditView) attachView(view);
    }

    public void getAuditData(int id){
        if(mModel == null){
            mModel = new MyStoreAgentAuditModel(mView.getActContext());
        }
        mView.showLoadingDialog();
        mModel.getAuditData(id, new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                // The response's result field is converted into an AgentAuditBean and handed to
                // the view before the dialog is closed.
                AgentAuditBean bean = GsonUtil.changeGsonToBean(response.body().getResult(), AgentAuditBean.class);

                mView.setAuditData(bean);

                mView.dismissLoadingDialog();
            }

            @Override
            public void onFail(int errcode, String errMsg) {
                mView.dismissLoadingDialog();

                mView.responseError(errcode,errMsg);
            }
        });
    }

    public void saveAudit(int agentMsgId,int level,int status){
        if(mModel == null){
            mModel = new MyStoreAgentAuditModel(mView.getActContext());
        }
        mView.showLoadingDialog();
        // The three values are passed to the model unchanged; on success the response body is not
        // read and only saveAuditSuccess is signalled.
        mModel.saveAudit(agentMsgId, level, status, new BaseJsonCallback() {

            @Override
            public void onSuc(Response<BaseJson> response) {
                mView.dismissLoadingDialog();

                mView.saveAuditSuccess();
            }

            @Override
            public void onFail(int errcode, String errMsg) {
                mView.dismissLoadingDialog();

                mView.responseError(errcode, errMsg);
            }
        });
    }

    @Override
    public void cancelCall() {
        // Has no effect before the first request, since no model exists until then.
        if (mModel != null){
            mModel.cancelCall();
        }
    }
}
