/*
 * Shows the free-take list tab, with a vertical marquee of banners and a once-per-second
 * countdown. Banners are inflated in initData and handed to the marquee as one list. The countdown
 * is a chain of runnables on a Handler: each run lowers time by one and calls setCountTime, which
 * redraws the view and posts the next link. onDestroy stops the latest link.
 */
package com.zenbelia.mall.function.freetake.freetakehomelist;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.base.BaseFragment;
import com.zenbelia.mall.widget.RxTextViewVerticalMore;
import com.zenbelia.mall.widget.countdownview.CountdownView;

import java.util.ArrayList;
import java.util.List;

/**
 * 摘要: 天天白拿首页戳列表
 */

public class FreeTakeHomeListFragment extends BaseFragment {
    @BindView(R.id.free_take_run_text)
    RxTextViewVerticalMore mFreeTakeRunText;
    @BindView(R.id.free_take_list)
    RecyclerView mFreeTakeList;
    @BindView(R.id.view_refresh)
    SwipeRefreshLayout mViewRefresh;
    @BindView(R.id.count_down)
    CountdownView mCountDown;

    /**
     * Remaining countdown in seconds; setCountTime converts it to milliseconds, so 100000 shows as
     * 100,000,000 ms, about 27.8 hours.
     */
    int time = 100000;
    /**
     * The most recently posted link of the tick chain; only this one can still stop the countdown.
     */
    private CountTimeRunnable runnable;

    public static FreeTakeHomeListFragment newInstance() {

        Bundle args = new Bundle();

        FreeTakeHomeListFragment fragment = new FreeTakeHomeListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int setViewId() {
        return R.layout.fragment_free_take_home_list;
    }

    @Override
    protected void initView(View view) {
        setCountTime();
    }

    @Override
    protected void initData(Bundle saveBundle) {
        ArrayList<View> views = new ArrayList<>();
        setUPMarqueeView(views, 11);
        mFreeTakeRunText.setViews(views);
    }

    /**
     * Inflates size banner items, each with toast click handlers on its icon and text. Even
     * indexes get the first image and text and odd indexes the second, so 11 items give 6 and 5.
     */
    private void setUPMarqueeView(List<View> views, int size) {
        for (int i = 0; i < size; i++) {
            LinearLayout bannerLayout = (LinearLayout) LayoutInflater.from(getActContext()).inflate(R.layout.item_free_take_success_banner_layout, null);
            ImageView bannerHead = bannerLayout.findViewById(R.id.item_icon_head);
            TextView bannerText = bannerLayout.findViewById(R.id.item_banner_text);
            bannerLayout.findViewById(R.id.item_banner_text).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showToast("点击了");
                }
            });
            bannerLayout.findViewById(R.id.item_icon_head).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showToast("点击了图片");
                }
            });
            if (i % 2 == 0) {
                bannerHead.setImageResource(R.mipmap.local_shop_banner_my_store);
                bannerText.setText("十二月不折腾成功啦！0元拿了核潜艇一艘");
            } else {
                bannerHead.setImageResource(R.mipmap.bg_balance);
                bannerText.setText("三月开始折腾成功啦！0元开走了航空母舰");
            }
            views.add(bannerLayout);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The tick chain ends with the fragment; its view is kept and reused until then.
        if (runnable != null) {
            runnable.stop();
        }
    }

    /**
     * 设置倒计时时间
     */
    private void setCountTime() {
        mCountDown.updateShow(time * 1000);
        // Stopping the previous link keeps at most one chain alive if setCountTime is entered
        // again, for example from a repeated initView; when entered from run, that link has
        // already fired.
        if (runnable != null) {
            runnable.stop();
        }
        runnable = new CountTimeRunnable();
        // new Handler() binds to the calling thread's looper, here the main thread, so each tick
        // runs there one second later.
        new Handler().postDelayed(runnable, 1000);

    }

    /**
     * 倒计时
     */
    private class CountTimeRunnable implements Runnable {
        /**
         * Checked when the link runs; once set, this link neither decrements time nor posts a
         * successor, which ends the chain.
         */
        private boolean isStop = false;

        private void stop() {
            isStop = true;
        }

        @Override
        public void run() {
            if (!isStop) {
                time--;
                setCountTime();
            }
        }
    }


}
