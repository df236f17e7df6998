/*
 * Requests one page of points records for the signed-in user, filtered by type, through the shared
 * API client. The call is stored in the inherited mCall and enqueued, so the callback runs
 * asynchronously.
 */
package com.zenbelia.mall.function.integralrecorddetail;

import android.content.Context;

import com.zenbelia.mall.base.BaseModel;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.net.ApiClient;

import retrofit2.Callback;

public class IntegralRecordDetailModel extends BaseModel {

    public IntegralRecordDetailModel(Context context) {
        super(context);
    }

    public void getRecordList(int page, String type, Callback callback) {
        mCall = ApiClient.apiList.getIntegralRecordList(type, page, SPMobileApplication.getInstance().getLoginUser().getUserID());
        mCall.enqueue(callback);
    }
}
