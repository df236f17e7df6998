/*
 * An ImageView that adds no behaviour of its own; only its type differs.
 */
package com.zenbelia.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 带边框的图片（边框由布局的背景与内边距给出）
 */
public class SPBorderImageView extends ImageView {

    public SPBorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
