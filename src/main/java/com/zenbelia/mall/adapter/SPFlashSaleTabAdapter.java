/*
 * Builds one flash-sale list page per time slot for a view pager, and titles each tab with the
 * slot title plus a second line of status text. The constructor also marks the first slot type 1
 * and the rest type 2. Fragments and titles share indexes.
 */
package com.zenbelia.mall.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenbelia.mall.fragment.SPFlashSaleListFragment;
import com.zenbelia.mall.model.shop.SPFlashTime;

import java.util.ArrayList;
import java.util.List;

public class SPFlashSaleTabAdapter extends FragmentPagerAdapter {

    private List<SPFlashSaleListFragment> mFlashSaleListFragments = new ArrayList<>();
    private String[] titles;

    public SPFlashSaleTabAdapter(FragmentManager fm, List<SPFlashTime> results) {
        super(fm);
        // Null or empty input leaves titles null, so getCount returns 0.
        if(results == null || results.size() < 1){
            return;
        }
        int count = results.size();
        titles = new String[count];
        SPFlashTime flashTime;
        for (int i = 0; i < count; i++) {
            flashTime = results.get(i);
            mFlashSaleListFragments.add(SPFlashSaleListFragment.newInstants(flashTime));
            // Only index 0 counts as the running slot; three slots give types 1, 2, 2.
            if(i == 0){
                flashTime.setType(1);
                titles[i] = flashTime.getTitle()+"\n抢购中";
            }else {
                titles[i] = flashTime.getTitle()+"\n即将开始";
                flashTime.setType(2);
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        return mFlashSaleListFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
    @Override
    public int getCount() {
        // Titles holds one entry per fragment.
        return titles == null ? 0 : titles.length;
    }
    public String[] getTitles() {
        return titles;
    }
}
