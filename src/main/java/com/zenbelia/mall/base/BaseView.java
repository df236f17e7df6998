/*
 * Declares what a screen offers to report request errors, show or hide a loading dialog, give its
 * Context and show short or long toasts; BaseFragment implements it.
 */
package com.zenbelia.mall.base;

import android.content.Context;

public interface BaseView {

    void responseError(int code, String msg);

    void requestFailure(Throwable throwable);

    void showLoadingDialog();

    void showLoadingDialog(String msg);

    void dismissLoadingDialog();

    Context getActContext();

    void showToast(int res_id);

    void showToast(String str);

    void showLongToast(int res_id);

    void showLongToast(String str);
}
