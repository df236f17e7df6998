package com.zenbelia.mall.function.instegralmallmallhome;

import android.content.Context;

import com.zenbelia.mall.base.BaseModel;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.net.ApiClient;

import retrofit2.Callback;

/**
 * Sends the two paged list requests for the points mall: platform goods with a sort order, and
 * store goods without one, each with the logged-in user's id. Each method stores its call in the
 * inherited mCall before enqueueing it, so mCall holds only the most recent request and a new one
 * replaces it.
 */
public class IntegralMallListModel extends BaseModel {

    public IntegralMallListModel(Context context) {
        super(context);
    }

    public void getIntegralPlatformListData(String order, int pageNum, Callback callback){
        // order is passed on unchanged, including null or an empty string.
        mCall = ApiClient.apiList.getPlatformIntegralGoods(order, pageNum,
                SPMobileApplication.getInstance().getLoginUser().getUserID());
        mCall.enqueue(callback);
    }

    public void getIntegralStoreListData(int pageNum, Callback callback){
        // Reads the user id without a check, so a logged-in user is required, as for the platform
        // list.
        mCall = ApiClient.apiList.getStoreIntegralGoods(pageNum,
                SPMobileApplication.getInstance().getLoginUser().getUserID());
        mCall.enqueue(callback);
    }
}
