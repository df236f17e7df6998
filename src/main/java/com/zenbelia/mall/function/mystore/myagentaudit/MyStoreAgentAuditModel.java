/*
 * Sends the two audit requests for the signed-in user through the shared API client: one loads an
 * application by id, and the other saves its level and status. Each request stores its call in the
 * inherited mCall before enqueueing it.
 */
package com.zenbelia.mall.function.mystore.myagentaudit;

import android.content.Context;

import com.zenbelia.mall.base.BaseModel;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Callback;

public class MyStoreAgentAuditModel extends BaseModel {

    public MyStoreAgentAuditModel(Context context) {
        super(context);
    }

    public void getAuditData(int id, Callback callback) {
        mCall = ApiClient.apiList.getAuditSalerData(SPMobileApplication.getInstance().getLoginUser().getUserID(), id);
        mCall.enqueue(callback);
    }

    public void saveAudit(int id, int level, int status, Callback callback) {
        // The fields go into a map of integers, and status is left out when passed as -1:
        // saveAudit(5, 2, -1, cb) sends only id 5 and level 2.
        Map<String, Integer> map = new HashMap<>();
        map.put("id", id);
        map.put("level", level);
        if (status != -1) {
            map.put("status", status);
        }

        mCall = ApiClient.apiList.saveAuditAgent(SPMobileApplication.getInstance().getLoginUser().getUserID(), map);
        mCall.enqueue(callback);
    }

}
