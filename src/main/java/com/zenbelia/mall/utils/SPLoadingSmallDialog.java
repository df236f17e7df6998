/*
 * A dialog whose only content is a default, indeterminate ProgressBar; because it is not
 * cancelable, back presses do not close it, and the caller must dismiss it.
 */
package com.zenbelia.mall.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * 小的加载框：只有一个转圈
 */
public class SPLoadingSmallDialog extends Dialog {

    public SPLoadingSmallDialog(Context context) {
        super(context);
        setCancelable(false);
        setContentView(new ProgressBar(context));
    }
}
