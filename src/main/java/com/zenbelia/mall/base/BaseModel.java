/*
 * Base for models that keep a Context and the Retrofit call they store in mCall, so cancelCall can
 * stop it; if no call is stored, cancelCall does nothing.
 */
package com.zenbelia.mall.base;

import android.content.Context;

import retrofit2.Call;

public abstract class BaseModel {

    protected Context mContext;

    protected Call<BaseJson> mCall;

    public BaseModel(Context context){
        this.mContext = context;
    }

    public void cancelCall(){
        if (mCall != null) {
            mCall.cancel();
        }
    }
}
