/*
 * Base for presenters: attachView stores the view and takes the Context from it, and each subclass
 * must implement cancelCall to stop its requests.
 */
package com.zenbelia.mall.base;

import android.content.Context;

/**
 * presenter基类：持有view，子类负责取消自己的请求
 */
public abstract class BasePresenter {

    protected Context mContext;

    protected BaseView mBaseView;

    protected BaseView attachView(BaseView view) {
        mBaseView = view;
        // A null view clears mBaseView but leaves the previous mContext in place.
        if (view != null) {
            mContext = view.getActContext();
        }
        return view;
    }

    public abstract void cancelCall();
}
