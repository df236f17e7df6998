/*
 * Builds the review centre: a tab bar of three titled tabs placed inside the MagicIndicator, and a
 * ViewPager with one page per tab. Tab counts come from the no, had and serve intent extras.
 * Tapping a tab moves the pager. Each page change, whether by tap or swipe, recolours the tabs
 * through selectTab, and selectTab(0) colours the starting tab.
 */
package com.zenbelia.mall.activity.person.order;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.activity.common.SPBaseActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 评价中心：待评价（no）、已评价（had）、服务评价（serve）三个标签及其数量
 */
@EActivity(R.layout.activity_order_center)
public class SPCommentCenterActivity extends SPBaseActivity {

    @ViewById(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @ViewById(R.id.order_view_pager)
    ViewPager mViewPager;

    private String[] mTitles;
    private TextView[] mTabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "评价中心");
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initSubViews() {
        // A missing extra counts as 0, and a "no" value of 3 gives the title "待评价(3)". The titles
        // are fixed when the views are set up.
        mTitles = new String[]{
                "待评价(" + getIntent().getIntExtra("no", 0) + ")",
                "已评价(" + getIntent().getIntExtra("had", 0) + ")",
                "服务评价(" + getIntent().getIntExtra("serve", 0) + ")"};
        // The tabs are a plain horizontal LinearLayout added as a child of the MagicIndicator.
        LinearLayout tabBar = new LinearLayout(this);
        mTabs = new TextView[mTitles.length];
        for (int i = 0; i < mTitles.length; i++) {
            // A final copy of the loop index is captured so that each listener moves the pager to
            // its own tab.
            final int index = i;
            mTabs[i] = new TextView(this);
            mTabs[i].setText(mTitles[i]);
            mTabs[i].setGravity(Gravity.CENTER);
            mTabs[i].setPadding(0, 24, 0, 24);
            mTabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(index);
                }
            });
            // A width of 0 with weight 1 splits the bar into equal thirds.
            tabBar.addView(mTabs[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        mMagicIndicator.addView(tabBar);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the view itself, as returned by instantiateItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(SPCommentCenterActivity.this);
                page.setGravity(Gravity.CENTER);
                page.setText(mTitles[position]);
                // The page must be added to the container and also returned, so that
                // isViewFromObject can match it later.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // A tab tap calls setCurrentItem, which fires onPageSelected, so taps and swipes both
        // reach selectTab.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The pager reports no selection for its starting page, so the first tab is coloured here.
        selectTab(0);
    }

    /**
     * The selected tab turns red and all others turn dark grey.
     */
    private void selectTab(int position) {
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setTextColor(i == position ? Color.RED : Color.DKGRAY);
        }
    }
}
