/*
 * Serves as the base for the app's fragments: it inflates a subclass's layout once, binds views
 * with ButterKnife and then calls initView and initData, keeping the same root view when the view
 * is created again. While resumed it is registered with EventBus, where it logs generic messages
 * and caches successful location fixes. It implements BaseView with one lazily created spinner
 * ProgressDialog, toasts that skip empty text, and failure toasts for request errors. Helpers send
 * logged-out users to the login screen tagged with the calling class name and build two-button
 * confirm dialogs. A location-change prompt uses those dialogs, with getLocation preferring the
 * application's current fix over the saved one.
 */
package com.zenbelia.mall.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.soubao.tpshop.utils.SPStringUtils;
import com.zenbelia.mall.R;
import com.zenbelia.mall.activity.person.user.SPLoginActivity;
import com.zenbelia.mall.activity.person.user.SPLoginActivity_;
import com.zenbelia.mall.entity.EventBusMessage;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.global.SPSaveData;
import com.zenbelia.mall.utils.AMapUtil;
import com.zenbelia.mall.utils.Lg;
import com.zenbelia.mall.utils.SPConfirmDialog;
import com.zenbelia.mall.utils.SPDialogUtils;
import com.zenbelia.mall.utils.SPLoadingSmallDialog;
import com.zenbelia.mall.widget.CustomToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description:fragment基类
 */
public abstract class BaseFragment extends ViewPagerFragment implements BaseView {
    private static final String TAG = "BaseFragment";
    /**
     * Set only through setActivity; stays null until a caller passes an activity.
     */
    protected BaseActivity mBaseActivity;
    /**
     * Threshold compared with AMapUtil.calculateLineDistance in showHasNewLocationDialog; a
     * shorter move raises no prompt.
     */
    private final int LINE_DISTANCE = 1000;
    private SPLoadingSmallDialog mLoadingSmallDialog;
    /**
     * Created on the first showLoadingDialog call and reused afterwards, so every loading call on
     * this fragment drives the same spinner.
     */
    protected ProgressDialog mProgressDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView survives onDestroyView, so inflation, ButterKnife binding and initView/initData
        // run only on the first call; later calls return the already initialised view with its
        // state intact.
        if (rootView == null) {
            rootView = inflater.inflate(setViewId(), container, false);
            // 绑定到butterknife
            ButterKnife.bind(this, rootView);
            // Views are bound before initView, and initView runs before initData, so data setup
            // can rely on the views being ready.
            initView(rootView);
            initData(savedInstanceState);
        }
        // A reused root view may still be attached to the previous container; Android throws when
        // a view that has a parent is added again, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null)
            parent.removeView(rootView);
        return rootView;
    }

    /**
     * Layout resource id that onCreateView inflates once.
     */
    protected abstract int setViewId();

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause so events reach the fragment only while it is resumed; EventBus
        // rejects a second register of the same subscriber, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    protected abstract void initView(View view);

    protected abstract void initData(Bundle savedInstanceState);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the spinner when the view goes away so a pending loading dialog is not left on
        // screen.
        dismissLoadingDialog();
    }

    /**
     * No threadMode is given, so EventBus calls this on the posting thread; it only logs the
     * message code.
     */
    @Subscribe
    public void onEventMainThread(EventBusMessage msg) {
        Lg.i(TAG, "---onEventMainThread===" + msg.getCode());
    }

    /**
     * 判断是否登录
     */
    public boolean checkIsLogin() {
        // When logged out, the user sees a toast and is sent to login with this fragment's simple
        // class name as the source key, and the caller gets false so it can stop its action.
        if (!SPMobileApplication.getInstance().isLogined()) {
            showToastUnLogin();
            toLoginPage(getClass().getSimpleName());
            return false;
        }
        return true;
    }

    /**
     * 提示未登录,去登录
     */
    public void showToastUnLogin() {
        showToast(getString(R.string.toast_person_unlogin));
    }

    public void toLoginPage() {
        // Opens login without a source page.
        toLoginPage(null);
    }

    /**
     * 跳转登录页面，key 为来源页面
     */
    public void toLoginPage(String key) {
        Intent intent = new Intent(getActivity(), SPLoginActivity_.class);
        // KEY_FROM is put only for a key that SPStringUtils.isEmpty does not treat as empty.
        if (!SPStringUtils.isEmpty(key)) {
            intent.putExtra(SPLoginActivity.KEY_FROM, key);
        }
        startActivity(intent);
    }

    public void showSuccessToast(String message) {
        // Shows the message with the success icon; showFailedToast below does the same with the
        // fail icon.
        CustomToast.getToast().ToastShow(getContext(), message, R.drawable.success);
    }

    public void showFailedToast(String message) {
        CustomToast.getToast().ToastShow(getContext(), message, R.drawable.fail);
    }

    @ Override
    public void showLoadingDialog() {
        showLoadingDialog(null, null);
    }

    @ Override
    public void showLoadingDialog(String msg) {
        showLoadingDialog(null, msg);
    }

    @ Override
    public void dismissLoadingDialog() {
        // Does nothing if the spinner was never created or is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void showLoadingDialog(String title, String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
            // 转圈样式
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        // A null title becomes empty and an empty or null message becomes the loading_text string;
        // for example, showLoadingDialog("Saving") arrives here with title null, so the title is
        // set to "" and the message to "Saving".
        title = title == null ? "" : title;
        message = TextUtils.isEmpty(message) ? getString(R.string.loading_text) : message;
        mProgressDialog.setTitle(title);
        mProgressDialog.setMessage(message);
        // Title and message are set again on every call, so the reused dialog never keeps text
        // from an earlier call.
        mProgressDialog.show();
    }

    @ Override
    public Context getActContext() {
        return getContext();
    }

    @ Override
    public void showToast(int resId) {
        // resId is resolved with getString, so the fragment must be attached to a context when
        // this is called.
        showToast(getString(resId));
    }

    @ Override
    public void showToast(String text) {
        // Empty or null text shows nothing, so callers can pass server messages without checking
        // them first.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        SPDialogUtils.showToast(getActivity(), text);
    }

    @ Override
    public void showLongToast(int resId) {
        showLongToast(getString(resId));
    }

    @ Override
    public void showLongToast(String text) {
        // Same empty-text guard as showToast.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        SPDialogUtils.showLongToast(getActivity(), text);
    }


    public void setActivity(BaseActivity activity) {
        this.mBaseActivity = activity;
    }

    /**
     * title becomes the dialog title. The negative button is always the cancel
     * string and only dismisses. The positive button dismisses and then passes type to
     * listener.clickOk, if a listener is given.
     */
    public void showConfirmDialog(String msg, String title, String rightText, final SPConfirmDialog.ConfirmDialogListener listener, final int type) {
        SPConfirmDialog.Builder builder = new SPConfirmDialog.Builder(getActivity());
        builder.setMessage(msg);
        builder.setTitle(title);
        builder.setPositiveButton(rightText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (listener != null) {
                    listener.clickOk(type);
                }
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create(getActivity()).show();
    }

    public void showConfirmDialog(String msg, String title, final SPConfirmDialog.ConfirmDialogListener listener, final int type) {
        // Same dialog, with the ok string as the positive button text.
        showConfirmDialog(msg, title, getResources().getString(R.string.ok), listener, type);
    }

    /**
     * 初始化刷新的颜色
     */
    public SwipeRefreshLayout initRefreshView(SwipeRefreshLayout mSwipeRefreshLayout) {
        // Returns the layout it was given so setup can be chained.
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        return mSwipeRefreshLayout;
    }

    /**
     * Failed fixes are not saved, so the cache keeps the last successful location.
     */
    @Subscribe
    public void onEventLocation(AMapLocation aMapLocation) {
        //返回为0即为定位成功
        if (aMapLocation.getErrorCode() == 0) {
            //定位成功，保存数据
            SPSaveData.saveLocation(aMapLocation);
        }
    }

    public AMapLocation getLocation() {
        // Returns null when neither source has a location, so callers must check the result. A
        // non-zero stored location_time is taken to mean that a location was saved.
        if (SPMobileApplication.getInstance().getAMapLocation() != null) {
            //优先取服务的最新定位
            return SPMobileApplication.getInstance().getAMapLocation();
        } else {
            //如果定位服务未返回数据，则取缓存数据
            if (SPSaveData.getLong("location_time") != 0) {
                return SPSaveData.getLocation();
            }
            return null;
        }
    }

    public void showHasNewLocationDialog(AMapLocation oldLocation, AMapLocation newLocation, SPConfirmDialog.ConfirmDialogListener listener) {
        // For example, a distance of 800 is under LINE_DISTANCE and returns with no dialog. A
        // distance of 1500 shows the prompt, and if the user accepts, the listener's clickOk
        // receives type 0.
        float distance = AMapUtil.calculateLineDistance(oldLocation, newLocation);
        if (distance < LINE_DISTANCE) {
            return;
        }
        showConfirmDialog("获取到最新地址，是否更新？", getString(R.string.prompt), listener, 0);
    }

    @Override
    public void responseError(int statusCode, String message) {
        // statusCode is not shown; only the server message appears, with the fail icon.
        showFailedToast(message);
    }

    @Override
    public void requestFailure(Throwable error) {
        // The throwable's detail is not shown; the user always sees the same fixed failure text.
        showFailedToast("请求失败");
    }

}
