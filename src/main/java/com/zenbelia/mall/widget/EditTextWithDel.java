/*
 * Keeps a clear icon on the right edge while the box holds text and empties the box when a touch
 * lifts over that icon. init loads the icon, then a text watcher and one direct call both run
 * setDrawable, so the icon follows length() from construction on. onTouchEvent uses the same
 * icon's intrinsic width to find the area that clears the text.
 */
package com.zenbelia.mall.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zenbelia.mall.R;

/**
 * 带删除图标的输入框：有文字时右边显示删除图标，点它清空
 */
public class EditTextWithDel extends AppCompatEditText {

    private Drawable mDelDrawable;

    public EditTextWithDel(Context context) {
        super(context);
        init(context);
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mDelDrawable = ContextCompat.getDrawable(context, R.drawable.icon_edit_delete);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setDrawable();
            }
        });
        setDrawable();
    }

    private void setDrawable() {
        // Passing null for the right slot removes the icon entirely, so the text gets that width
        // back while the box is empty.
        setCompoundDrawablesWithIntrinsicBounds(null, null, length() > 0 ? mDelDrawable : null, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hit test, e.g. a 300 px wide box with 10 px right padding and a 40 px icon clears on any
        // lift past x = 250.
        if (event.getAction() == MotionEvent.ACTION_UP && length() > 0
                && event.getX() > getWidth() - getPaddingRight() - mDelDrawable.getIntrinsicWidth()) {
            setText("");
        }
        // The event still reaches super, so cursor and focus handling run as usual.
        return super.onTouchEvent(event);
    }
}
