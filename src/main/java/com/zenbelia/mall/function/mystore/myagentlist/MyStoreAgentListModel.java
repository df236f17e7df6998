/*
 * Issues the agent-list and delete-agent requests for the logged-in user and enqueues each one
 * asynchronously with the caller's callback.
 */
package com.zenbelia.mall.function.mystore.myagentlist;

import android.content.Context;

import com.zenbelia.mall.base.BaseModel;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.net.ApiClient;

import retrofit2.Callback;

/**
 * 我的代理商列表Model
 */

public class MyStoreAgentListModel extends BaseModel {

    public MyStoreAgentListModel(Context context) {
        super(context);
    }

    public void getAgentList(Callback callback){
        // Each call replaces the inherited mCall, so it holds only the most recent request.
        mCall = ApiClient.apiList.getAgentList(SPMobileApplication.getInstance().getLoginUser().getUserID());
        mCall.enqueue(callback);
    }

    public void delMyAgent(int id,Callback callback){
        // The server receives both the current user's ID and the agent id to delete.
        mCall = ApiClient.apiList.delMyAgent(SPMobileApplication.getInstance().getLoginUser().getUserID(),id);
        mCall.enqueue(callback);
    }
}
