/*
 * Base screen for MVP views: onCreate reads whether the user has a store, registers with EventBus,
 * sets the layout from setViewId, binds ButterKnife views, then calls initView and initData in
 * that order. It also implements the BaseView callbacks presenters use, such as error toasts and
 * one reusable loading dialog. Permission results are forwarded to PermissionUtils, and
 * checkIsLogin sends a logged-out user to the login screen.
 */
package com.zenbelia.mall.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;

import com.zenbelia.mall.R;
import com.zenbelia.mall.activity.common.SPBaseActivity;
import com.zenbelia.mall.activity.person.user.SPLoginActivity;
import com.zenbelia.mall.activity.person.user.SPLoginActivity_;
import com.zenbelia.mall.common.PermissionUtils;
import com.zenbelia.mall.entity.EventBusMessage;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.global.SPSaveData;
import com.zenbelia.mall.utils.Lg;
import com.zenbelia.mall.utils.SPDialogUtils;
import com.zenbelia.mall.utils.ShareUtil;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * MVP的Activity基类：setViewId → setContentView → ButterKnife.bind → initView → initData
 */
public abstract class BaseActivity extends SPBaseActivity implements BaseView {
    private static final String TAG = "BaseActivity";

    /**
     * 当前用户是否已开店，每次 onResume 时更新
     */
    protected boolean isStore;
    protected ShareUtil mShareUtil;
    protected ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the subclass hooks run so initView and initData already see the value.
        isStore = SPSaveData.getUserIsStore();
        // EventBus rejects registering a class with no @Subscribe method; onEventMainThread below
        // gives every subclass one.
        EventBus.getDefault().register(this);
        setContentView(setViewId());
        // Must follow setContentView, since binding looks up views in the layout just set;
        // initView relies on the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected abstract int setViewId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed here so returning to this screen picks up a changed flag without recreating
        // the activity.
        isStore = SPSaveData.getUserIsStore();
    }

    @Subscribe
    public void onEventMainThread(EventBusMessage msg) {
        // Only logs the message code; subclasses add their own @Subscribe methods to act on
        // events.
        Lg.i(TAG, "---onEventMainThread===" + msg.getCode());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets PermissionUtils map each granted permission to its code and call the listener set
        // by requestMultiPermissions.
        PermissionUtils.requestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 判断是否登录，未登录时打开登录页
     */
    public boolean checkIsLogin() {
        // Returns false after starting the login screen, so callers should stop the action they
        // were about to do.
        if (!SPMobileApplication.getInstance().isLogined()) {
            showToast(getString(R.string.toast_person_unlogin));
            Intent intent = new Intent(this, SPLoginActivity_.class);
            // Tags the login intent with the concrete subclass's simple name under KEY_FROM.
            intent.putExtra(SPLoginActivity.KEY_FROM, getClass().getSimpleName());
            startActivity(intent);
            return false;
        }
        return true;
    }

    /**
     * Sets a four-color spinner and returns the same layout so the call can be used inside an
     * assignment.
     */
    public SwipeRefreshLayout initRefreshView(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        return swipeRefreshLayout;
    }

    @Override
    public void responseError(int code, String msg) {
        // Only the message is shown; the code is ignored.
        showFailedToast(msg);
    }

    @Override
    public void requestFailure(Throwable throwable) {
        // Shows a fixed failure text; the throwable is neither shown nor logged.
        showFailedToast("请求失败");
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog(null);
    }

    @Override
    public void showLoadingDialog(String msg) {
        // One dialog is created lazily and reused, so repeated calls update its message instead of
        // stacking dialogs.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        // Null or empty msg falls back to the loading_text string.
        mProgressDialog.setMessage(TextUtils.isEmpty(msg) ? getString(R.string.loading_text) : msg);
        mProgressDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        // The checks make a dismiss before any show, or a repeated dismiss, do nothing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public Context getActContext() {
        return this;
    }

    @Override
    public void showToast(int resId) {
        showToast(getString(resId));
    }

    @Override
    public void showLongToast(int resId) {
        showLongToast(getString(resId));
    }

    @Override
    public void showLongToast(String text) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        SPDialogUtils.showLongToast(this, text);
    }
}
