/*
 * Hides, shows or toggles the soft keyboard through InputMethodManager, either for an activity's
 * window or for a given view or EditText. Hiding needs a window token from an attached view.
 * Showing first makes the EditText focusable and focused, since the input method only shows for
 * the focused view.
 */
package com.zenbelia.mall.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 键盘工具类
 */
public class RxKeyboardTool {

    /**
     * 隐藏软键盘
     *
     * @param activity activity
     */
    public static void hideSoftInput(final Activity activity) {
        // peekDecorView returns null before the window's decor exists; in that case there is
        // nothing to hide and the method does nothing.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Activity mContext, View view) {
        // The view must be attached to a window; a detached view has no token and the keyboard
        // stays as it is.
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 隐藏软键盘
     *
     * @param context context
     * @param editText editText
     */
    public static void hideSoftInput(Context context, EditText editText) {
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 点击空白区域隐藏键盘方式一，仅输出提示日志
     */
    public static void clickBlankArea2HideSoftInput0() {
        // Only writes a hint to the log; it does not hide the keyboard.
        Log.i("tips", "U should copy the following code.");
    }

    /**
     * 点击空白区域隐藏键盘方式二，仅输出提示日志
     */
    public static void clickBlankArea2HideSoftInput1() {
        Log.i("tips", "U should copy the following code.");
    }

    /**
     * 显示软键盘
     *
     * @param context context
     * @param editText editText
     */
    public static void showSoftInput(Context context, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * 切换键盘显示与否状态
     *
     * @param context context
     * @param editText editText
     */
    public static void toggleSoftInput(Context context, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard so that it stays until it is hidden explicitly; the
        // toggle applies to whatever window has focus, not to editText directly.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
