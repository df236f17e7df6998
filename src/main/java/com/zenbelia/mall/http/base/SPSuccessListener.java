/*
 * Abstract callback that receives the server message and either the parser's output or the raw
 * result.
 */
package com.zenbelia.mall.http.base;

/**
 * 请求成功回调：msg 为服务器提示，data 为解析后的结果
 */
public abstract class SPSuccessListener {

    public abstract void onRespone(String msg, Object data);
}
