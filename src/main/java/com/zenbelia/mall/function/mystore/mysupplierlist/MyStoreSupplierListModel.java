/*
 * Sends the two supplier requests for the logged-in user through ApiClient. Each call is kept in
 * mCall before being enqueued, and the callback receives the result asynchronously.
 */
package com.zenbelia.mall.function.mystore.mysupplierlist;

import android.content.Context;

import com.zenbelia.mall.base.BaseModel;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.net.ApiClient;

import retrofit2.Callback;

public class MyStoreSupplierListModel extends BaseModel {
    public MyStoreSupplierListModel(Context context) {
        super(context);
    }

    public void getSupplierList(Callback callback) {
        // The user id comes from the application's login user, so a user must be logged in before
        // this runs.
        mCall = ApiClient.apiList.getSupplierList(SPMobileApplication.getInstance().getLoginUser().getUserID());
        mCall.enqueue(callback);
    }

    /**
     * @param type       1:终止  2:删除
     */
    public void stopOrDeleteSupplier(int type, int supplierId, Callback callback) {
        // type is sent as given (1 or 2), and supplierId is the row's id. Storing into mCall
        // replaces any earlier call, so mCall holds only the latest one.
        mCall = ApiClient.apiList.stopSupplierApply(SPMobileApplication.getInstance().getLoginUser().getUserID(), type, supplierId);
        mCall.enqueue(callback);
    }
}
