/*
 * Loads the current user's agent list and deletes agents, passing the results to an AgentView.
 * setView must come first, because the model is created lazily from the view's context on the
 * first request and reused afterwards. Every request shows the loading dialog, and both callbacks
 * dismiss it. Failures are forwarded to responseError.
 */
package com.zenbelia.mall.function.mystore.myagentlist;

import com.zenbelia.mall.base.BaseJson;
import com.zenbelia.mall.base.BaseJsonCallback;
import com.zenbelia.mall.base.BasePresenter;
import com.zenbelia.mall.base.BaseView;
import com.zenbelia.mall.entity.MyStoreAgentListBean;
import com.zenbelia.mall.utils.GsonUtil;

import java.util.List;

import retrofit2.Response;

/**
 * 我的代理商列表Presenter
 */

public class MyStoreAgentListPresenter extends BasePresenter {

    interface AgentView extends BaseView{

        void setAgentList(List<MyStoreAgentListBean> beans);

        void delAgentSuccess(int position);
    }

    private AgentView mView;

    private MyStoreAgentListModel mModel;

    public MyStoreAgentListPresenter() {
    }

    public void setView(AgentView view){
        mView = (AgentView) attachView(view);
    }

    public void getAgentList(){
        if(mModel == null){
            mModel = new MyStoreAgentListModel(mView.getActContext());
        }
        mView.showLoadingDialog();
        mModel.getAgentList(new BaseJsonCallback() {

            @Override
            public void onSuc(Response<BaseJson> response) {
                // The result field is parsed as a JSON array of MyStoreAgentListBean and delivered
                // before the dialog is dismissed.
                List<MyStoreAgentListBean> list = GsonUtil.changeGsonToList(response.body().getResult(),MyStoreAgentListBean.class);

                mView.setAgentList(list);

                mView.dismissLoadingDialog();
            }

            @Override
            public void onFail(int errcode, String errMsg) {
                mView.dismissLoadingDialog();

                mView.responseError(errcode,errMsg);
            }
        });
    }

    /**
     * Only id is sent to the server. position is captured and returned to delAgentSuccess, so the
     * view knows which row to drop.
     */
    public void delMyAgent(final int position,int id){
        if(mModel == null){
            mModel = new MyStoreAgentListModel(mView.getActContext());
        }
        mView.showLoadingDialog();
        mModel.delMyAgent(id, new BaseJsonCallback() {

            @Override
            public void onSuc(Response<BaseJson> response) {
                mView.dismissLoadingDialog();

                mView.delAgentSuccess(position);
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
        // Has no effect before the first request, when no model exists yet.
        if (mModel != null) {
            mModel.cancelCall();
        }
    }
}
