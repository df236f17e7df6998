/*
 * A HorizontalScrollView that holds one ProductScrollViewListener, set through
 * setProductScrollViewListener, whose callback receives an SPProduct.
 */
package com.zenbelia.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.zenbelia.mall.model.SPProduct;

/**
 * 横向滑动的商品列表
 */
public class SPProductScrollView extends HorizontalScrollView {

    public interface ProductScrollViewListener {
        void onScrollViewItemClick(SPProduct product);
    }

    private ProductScrollViewListener mListener;

    public SPProductScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProductScrollViewListener(ProductScrollViewListener listener) {
        mListener = listener;
    }
}
