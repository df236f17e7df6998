/*
 * Abstract callback that the old request helper calls with an error message and a code. The
 * context is stored for subclasses to use, and it stays null when the no-argument constructor is
 * used.
 */
package com.zenbelia.mall.http.base;

import android.content.Context;

/**
 * 请求失败回调：msg 为错误提示，errorCode 为服务器状态码或 -2（请求未完成）
 */
public abstract class SPFailuredListener {

    protected Context mContext;

    public SPFailuredListener() {
    }

    public SPFailuredListener(Context context) {
        mContext = context;
    }

    public abstract void onRespone(String msg, int errorCode);
}
