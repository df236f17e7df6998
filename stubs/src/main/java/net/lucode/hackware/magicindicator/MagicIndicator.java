/*
 * Stand-in for the MagicIndicator library's tab indicator view: a plain FrameLayout (the app only
 * finds it in a layout).
 */
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Unlike the library's MagicIndicator, this has no navigator and draws no tabs; it is only an
 * empty FrameLayout.
 */
public class MagicIndicator extends FrameLayout {

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
