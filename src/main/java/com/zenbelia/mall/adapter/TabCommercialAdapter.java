/*
 * Backs a tabbed pager where page i shows fragments.get(i) titled titles[i]. The page count comes
 * from the fragment list only, so the title array must have at least as many entries or
 * getPageTitle throws ArrayIndexOutOfBoundsException.
 */
package com.zenbelia.mall.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 标签页：页面与标题按下标对应
 */
public class TabCommercialAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;
    private final String[] mTitles;

    public TabCommercialAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
