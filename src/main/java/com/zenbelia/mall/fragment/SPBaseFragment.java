/*
 * Base fragment that gives subclasses a fixed setup order, EventBus delivery only while the
 * fragment is resumed, a loading dialog, toasts and a confirm dialog. Subclasses call init(view)
 * once their views exist. It runs initSubView, initEvent and initData in that order, so views are
 * found before listeners attach, and both are ready before data loading starts. Registration with
 * the default EventBus happens in onResume and is undone in onPause, so events posted while paused
 * are not delivered to the fragment. The loading dialog is created once and then reused for every
 * later show and hide.
 */
package com.zenbelia.mall.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;

import com.zenbelia.mall.R;
import com.zenbelia.mall.utils.SPConfirmDialog;
import com.zenbelia.mall.utils.SPDialogUtils;
import com.zenbelia.mall.utils.SPLoadingSmallDialog;
import com.zenbelia.mall.widget.CustomToast;

import org.greenrobot.eventbus.EventBus;

/**
 * 旧的Fragment基类：子类找到控件后调用 init(view)，依次 initSubView、initEvent、initData；显示时接收EventBus事件
 */
public abstract class SPBaseFragment extends Fragment {

    private SPLoadingSmallDialog mLoadingSmallDialog;

    /**
     * Keep this order. initEvent may touch views found in initSubView, and initData may fill views
     * and trigger listeners set up before it.
     */
    protected void init(View view) {
        initSubView(view);
        initEvent();
        initData();
    }

    public abstract void initSubView(View view);

    public abstract void initEvent();

    public abstract void initData();

    public abstract void lazyInit(View view, Bundle savedInstanceState);

    @Override
    public void onResume() {
        super.onResume();
        // EventBus throws if a subscriber has no @Subscribe method, so every subclass must declare
        // at least one. Pairing this with onPause keeps a single registration, since registering
        // twice also throws.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes the registration from onResume. Events posted after this point are not delivered
        // until the fragment resumes again.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 页面中的下拉刷新控件（id refresh_layout）
     */
    public SwipeRefreshLayout initRefreshView(View root) {
        // Cast with no null check, so the root view must contain refresh_layout, or the next line
        // throws NullPointerException.
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        return refreshLayout;
    }

    public void showLoadingSmallToast() {
        // Created on first use and reused, so repeated calls show the same dialog instead of
        // stacking new ones.
        if (mLoadingSmallDialog == null) {
            mLoadingSmallDialog = new SPLoadingSmallDialog(getActivity());
        }
        mLoadingSmallDialog.show();
    }

    public void hideLoadingSmallToast() {
        // Does nothing if the dialog was never created or is already hidden, so it can be called
        // on every exit path.
        if (mLoadingSmallDialog != null && mLoadingSmallDialog.isShowing()) {
            mLoadingSmallDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        // Null or empty messages are skipped, so a server message can be passed straight through.
        if (!TextUtils.isEmpty(msg)) {
            SPDialogUtils.showToast(getActivity(), msg);
        }
    }

    public void showFailedToast(String msg) {
        // Unlike showToast, it has no empty check, and it shows the failure icon.
        CustomToast.getToast().ToastShow(getContext(), msg, R.drawable.fail);
    }

    /**
     * type is handed back through clickOk, so one listener can tell several dialogs apart. Cancel
     * only dismisses and never calls the listener.
     */
    public void showConfirmDialog(String msg, String title, String okText, final SPConfirmDialog.ConfirmDialogListener listener, final int type) {
        new SPConfirmDialog.Builder(getActivity())
                .setMessage(msg)
                .setTitle(title)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissed before the callback, so the listener runs with the dialog
                        // already closed, even if it opens another dialog or leaves the screen.
                        dialog.dismiss();
                        listener.clickOk(type);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create(getActivity()).show();
    }
}
