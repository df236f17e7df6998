/*
 * Loads region lists via SPPersonRequest.getRegion and passes them to the caller's Handler as a
 * Message whose obj is the list. Provinces use parent id "0" and message code 1. Child regions use
 * the given region id, with the level as the code, so the handler tells levels apart by what.
 * Failures are shown as a toast with the server's message.
 */
package com.zenbelia.mall.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zenbelia.mall.http.base.SPFailuredListener;
import com.zenbelia.mall.http.base.SPSuccessListener;
import com.zenbelia.mall.http.person.SPPersonRequest;

import java.util.List;

public class SPCityUtil {

    private Context context;
    private Handler handler;

    public SPCityUtil(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * 获取省数据
     */
    public  void initProvince(){
        SPPersonRequest.getRegion("0", new SPSuccessListener() {
            @Override
            public void onRespone(String msg, Object object) {
                // The success object is cast to List; any other type throws ClassCastException
                // inside the callback.
                List provinceModels = (List) object;
                Message message=handler.obtainMessage(1);
                message.obj=provinceModels;
                // The message runs on the handler's looper, so a handler built on the main looper
                // can update views.
                handler.sendMessage(message);
            }
        }, new SPFailuredListener() {
            @Override
            public void onRespone(String msg, int id) {
                SPDialogUtils.showToast(context,msg);
            }
        });
    }


    /**
     * 获取城市,区域数据
     * @param regionId
     * @param level   作为发给handler的消息what
     */
    public  void initChildrenRegion(String regionId, final int level){
        SPPersonRequest.getRegion(regionId, new SPSuccessListener() {
            @Override
            public void onRespone(String msg, Object object) {
                List cityModels= (List) object;
                Message message=handler.obtainMessage(level);
                message.obj=cityModels;
                handler.sendMessage(message);
            }
        }, new SPFailuredListener() {
            @Override
            public void onRespone(String msg, int id) {
                SPDialogUtils.showToast(context,msg);
            }
        });
    }
}
