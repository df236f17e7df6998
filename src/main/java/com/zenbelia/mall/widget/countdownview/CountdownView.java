/*
 * Shows a millisecond count as zero-padded hours:minutes:seconds and counts it down. start cancels
 * any pending tick, shows the value and schedules tick. Each second, tick shows one second less,
 * floored at zero, and reschedules itself while time remains. Detaching from the window cancels
 * it.
 */
package com.zenbelia.mall.widget.countdownview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * 倒计时：以 时:分:秒 显示剩余时间（毫秒），start 之后每秒减一秒直到 0
 */
public class CountdownView extends TextView {

    private long remainTime;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            updateShow(Math.max(remainTime - 1000, 0));
            if (remainTime > 0) {
                postDelayed(this, 1000);
            }
        }
    };

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(long millis) {
        removeCallbacks(tick);
        updateShow(millis);
        postDelayed(tick, 1000);
    }

    public void updateShow(long millis) {
        remainTime = millis;
        long seconds = millis / 1000;
        // For example, 3725000 ms is 3725 s and shows as 01:02:05. Hours do not wrap at 24.
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tick);
    }
}
