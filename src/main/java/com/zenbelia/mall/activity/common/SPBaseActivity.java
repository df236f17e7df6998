/*
 * Base screen that adds a shared title bar, toasts, confirm dialogs, a loading dialog and location
 * lookup. Subclasses call setCustomerTitle before super.onCreate. setContentView(int) then stacks
 * the title bar above the page layout. Once the views exist, init() runs initSubViews, initData
 * and initEvent in that order. initLocation starts a location client, created on first use, that
 * stores results on the application and posts them over EventBus; onDestroy releases the client
 * and the EventBus registration.
 */
package com.zenbelia.mall.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.zenbelia.mall.R;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.utils.DialogUtil;
import com.zenbelia.mall.utils.EventBusHelper;
import com.zenbelia.mall.utils.SPConfirmDialog;
import com.zenbelia.mall.utils.SPDialogUtils;
import com.zenbelia.mall.utils.SPLoadingSmallDialog;
import com.zenbelia.mall.widget.CustomToast;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity基类：标题栏、提示、确认框、加载框；子类在 setContentView 之后调用 init()
 */
public abstract class SPBaseActivity extends AppCompatActivity {

    /**
     * Runtime class name, so a generated subclass reports its own name, e.g.
     * SPPayCompletedSecActivity_.
     */
    protected String TAG = getClass().getSimpleName();

    private boolean mShowTitle;
    private boolean mShowBack;
    private String mTitle;
    /**
     * Null until setContentView builds the title bar, which is why both title setters check it.
     */
    private TextView mTitleTxtv;
    private SPLoadingSmallDialog mLoadingSmallDialog;
    /**
     * Created on the first initLocation call, reused by later calls, and destroyed in onDestroy.
     */
    private AMapLocationClient mLocationClient;

    /**
     * 须在 super.onCreate 之前调用：只保存设置，setContentView 时生成标题栏
     */
    public void setCustomerTitle(boolean showTitle, boolean showBack, String title) {
        mShowTitle = showTitle;
        mShowBack = showBack;
        mTitle = title;
        // If the bar already exists the text changes at once, so this also works after
        // setContentView.
        if (mTitleTxtv != null) {
            mTitleTxtv.setText(title);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Only this int overload adds the title bar; setContentView(View) goes straight to the
        // platform.
        if (!mShowTitle) {
            super.setContentView(layoutResID);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Inflated against root for its layout params but added by hand, so it comes first.
        View titleBar = inflater.inflate(R.layout.titlebar_common, root, false);
        root.addView(titleBar);
        mTitleTxtv = (TextView) titleBar.findViewById(R.id.titlebar_title_txtv);
        mTitleTxtv.setText(mTitle);
        View back = titleBar.findViewById(R.id.titlebar_back_btn);
        back.setVisibility(mShowBack ? View.VISIBLE : View.GONE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The system back key does not pass through here; only this title-bar button
                // consults isDealBack.
                if (isDealBack()) {
                    dealBack();
                } else {
                    finish();
                }
            }
        });
        // Attached after the title bar, so the page sits below it inside a vertical LinearLayout.
        inflater.inflate(layoutResID, root, true);
        super.setContentView(root);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (mTitleTxtv != null) {
            mTitleTxtv.setText(title);
        }
    }

    /**
     * Views are set up first so initData can fill them, and listeners last; call this only after
     * the layout is set.
     */
    public void init() {
        initSubViews();
        initData();
        initEvent();
    }

    public void initSubViews() {
    }

    protected void initData() {
    }

    public void initEvent() {
    }

    /**
     * 返回键是否由子类处理
     */
    public boolean isDealBack() {
        return false;
    }

    public void dealBack() {
    }

    public void showToast(String msg) {
        // Null or empty messages show nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        SPDialogUtils.showToast(this, msg);
    }

    public void showSuccessToast(String msg) {
        CustomToast.getToast().ToastShow(this, msg, R.drawable.success);
    }

    public void showFailedToast(String msg) {
        CustomToast.getToast().ToastShow(this, msg, R.drawable.fail);
    }

    public void showLoadingSmallToast() {
        // One dialog per activity, reused by each show; hiding before any show does nothing.
        if (mLoadingSmallDialog == null) {
            mLoadingSmallDialog = new SPLoadingSmallDialog(this);
        }
        mLoadingSmallDialog.show();
    }

    public void hideLoadingSmallToast() {
        if (mLoadingSmallDialog != null && mLoadingSmallDialog.isShowing()) {
            mLoadingSmallDialog.dismiss();
        }
    }

    /**
     * 确认框：确定后回调 listener.clickOk(type)，取消只关闭
     */
    public void showConfirmDialog(String msg, String title, SPConfirmDialog.ConfirmDialogListener listener, int type) {
        DialogUtil.newInstance(this).showConfirmDialog(msg, title, listener, type);
    }

    /**
     * 只有确定按钮的提示框
     */
    public void showSingleBtnDialog(String msg, String title, SPConfirmDialog.ConfirmDialogListener listener, int type) {
        DialogUtil.newInstance(this).showSingleBtnDialog(msg, title, listener, type);
    }

    public void startWebViewActivity(String url, String title) {
        Intent intent = new Intent(this, SPCommonWebActivity.class);
        intent.putExtra(SPCommonWebActivity.EXTRA_URL, url);
        intent.putExtra(SPCommonWebActivity.EXTRA_TITLE, title);
        startActivity(intent);
    }

    /**
     * 开始定位：订阅本页面的 EventBus 方法，定位结果保存到应用并通过 EventBus 发出（AMapLocation）
     */
    public void initLocation() {
        // EventBus refuses a second registration of the same subscriber, so repeat calls are
        // guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initLocation(null);
    }

    /**
     * 开始定位：结果保存到应用并通过EventBus发出；listener 为空时只做这两件事
     */
    public void initLocation(final AMapLocationListener listener) {
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
        }
        // Each call replaces the listener, so only the latest caller's listener gets results.
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Only results with error code 0 are stored on the application; failed results are
                // still posted.
                if (location.getErrorCode() == 0) {
                    SPMobileApplication.getInstance().setAMapLocation(location);
                }
                EventBusHelper.sendEventBusLocation(location);
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
        mLocationClient.startLocation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the client and ends the EventBus subscription so the finished screen receives no
        // more events.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
