/*
 * Shows a short, centred toast built from a layout that holds a text and an image, through one
 * lazily created shared instance.
 */
package com.zenbelia.mall.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbelia.mall.R;

/**
 * 自定义显示toast
 */

public class CustomToast {

    private static CustomToast mToast;

    private CustomToast() {
    }

    public static CustomToast getToast() {
        if (mToast == null) {
            mToast = new CustomToast();
        }
        return mToast;
    }

    public void ToastShow(Context context, String msg, int imageId) {

        // A new view is inflated on every call, so each toast carries its own text and image; with
        // a null root, layout params from the XML root are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.warm_dialog, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_warmdialog);
        ImageView imageView = (ImageView) view.findViewById(R.id.warmImg);

        textView.setText(msg);
        imageView.setImageResource(imageId);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);// 设置位置显示
        toast.setDuration(Toast.LENGTH_SHORT);// 设置显示间隔
        toast.setView(view);// 设置显示view
        toast.show();// 显示信息
    }
}
