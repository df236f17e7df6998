/*
 * Shows a short or long toast on the given context; like any Toast, the call must run on a thread
 * with a Looper, normally the main thread.
 */
package com.zenbelia.mall.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 提示
 */
public class SPDialogUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
