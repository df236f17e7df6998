/*
 * Opens a share panel offering the WEIXIN and WEIXIN_CIRCLE targets for a web link, and sends the
 * outcome either to a caller's listener or to toasts. One instance is shared through a static
 * field, together with a weak reference to the activity last passed to newInstance.
 * onActivityResult and onDestroy act on that stored activity, so newInstance must run before them.
 * onDestroy releases the share API for that activity and drops the shared instance, so the next
 * newInstance builds a fresh one.
 */
package com.zenbelia.mall.utils;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.zenbelia.mall.global.SPMobileApplication;

import java.lang.ref.WeakReference;

public class ShareUtil {
    /**
     * Callback used by the three-argument showShareAction; only the start event passes the
     * platform on.
     */
    public interface ShareListener {
        void onStart(SHARE_MEDIA platform);

        void onResult();

        void onCancel();

        void onError(String message);

    }

    static ShareUtil mShareUtil;
    /**
     * Kept weak so the static field does not keep the activity alive; each newInstance call
     * replaces it.
     */
    static WeakReference<Activity> mActivity;


    /**
     * Reuses the existing instance if there is one, but always rebinds the activity reference.
     */
    public static ShareUtil newInstance(Activity activity) {

        if (mShareUtil == null) {
            mShareUtil = new ShareUtil();
        }
        mActivity = new WeakReference<Activity>(activity);
        return mShareUtil;
    }

    /**
     * use this method if you want to custom some change like showToast
     * @param activity
     * @param umWeb
     * @param listener
     */
    public void showShareAction(final Activity activity, UMWeb umWeb, final ShareListener listener) {
        new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(umWeb)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        listener.onStart(platform);
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        listener.onResult();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        // An error that carries no throwable is dropped, so the listener gets no
                        // call in that case.
                        if (throwable != null) {
                            listener.onError(throwable.getMessage());
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        listener.onCancel();
                    }
                }).open();
    }

    /**
     * this method show the toast whatever you do
     * @param activity
     * @param umWeb
     */
    public void showShareAction(final Activity activity, UMWeb umWeb) {
        new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(umWeb)
                .setCallback(mListener).open();
    }



    /**
     * Forwards the result to the share SDK for the activity bound in newInstance; mActivity must
     * already be set.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(mActivity.get()).onActivityResult(requestCode, resultCode, data);
    }

    public void onDestroy() {
        if (mActivity != null && mActivity.get() != null) {
            if (UMShareAPI.get(mActivity.get()) != null) {
                UMShareAPI.get(mActivity.get()).release();
                mActivity.clear();
            }
        }
        // Cleared even when no activity is left, so the next newInstance creates a new instance.
        mShareUtil = null;
    }


    /**
     * Default callback for the two-argument overload; start is ignored and every other outcome
     * becomes a toast.
     */
    public UMShareListener mListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            showToast("分享成功");

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The message may be null, and showToast then shows nothing.
            showToast(t.getMessage());

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showToast("分享取消");
        }
    };

     public void showToast(String message) {
        if (message!=null) {
            // Uses the application context, so the toast does not depend on the sharing activity.
            Toast.makeText(SPMobileApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

}
