/*
 * Starts the network requests for the first home tab and cancels them. Each method builds a call,
 * records it and enqueues it with the caller's callback.
 */
package com.zenbelia.mall.function.homefragment1st;

import android.content.Context;

import com.zenbelia.mall.base.BaseJson;
import com.zenbelia.mall.base.BaseModel;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.net.ApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;

public class Home1stModel extends BaseModel {

    public Home1stModel(Context context) {
        super(context);
    }

    /**
     * Each call replaces mCall with the newest request and is also kept in mCalls, so cancelCall
     * cancels every request started, not only the latest.
     */
    private final List<Call<BaseJson>> mCalls = new ArrayList<>();

    public void getHotCategoryAndBannerData(Callback mCallback) {
        // The request takes no arguments. Its reply feeds both the banner and the hot categories.
        mCall = ApiClient.apiList.getHomeHotCategoryAndBanner();
        mCalls.add(mCall);
        mCall.enqueue(mCallback);
    }

    public void getLocalShop(Map<String, String> body, Callback mCallback ) {
        mCall = ApiClient.apiList.getLocalMall(body);
        mCalls.add(mCall);
        mCall.enqueue(mCallback);
    }

    public void setAttentionStore(int storeId, int state, Callback mCallback){
        // The user id is read from the application's login user when the call is made. state is
        // passed through unchanged.
        mCall = ApiClient.apiList.setAttentionStore(SPMobileApplication.getInstance().getLoginUser().getUserID(),storeId,state);
        mCalls.add(mCall);
        mCall.enqueue(mCallback);
    }

    @Override
    public void cancelCall() {
        // Calls that have already finished are cancelled too, which has no effect on them.
        for (Call<BaseJson> call : mCalls) {
            call.cancel();
        }
    }
}
