/*
 * Host page with three tabs, for opportunities, followed items and the user's cooperations.
 * initView builds the three child fragments with matching titles, hands them to a pager adapter,
 * and links the pager to a fixed tab bar.
 */
package com.zenbelia.mall.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenbelia.mall.R;
import com.zenbelia.mall.adapter.TabCommercialAdapter;
import com.zenbelia.mall.base.BaseFragment;
import com.zenbelia.mall.function.commercial.commercialattention.CommercialAttentionFragment;
import com.zenbelia.mall.function.commercial.commerciallist.CommercialListFragment;
import com.zenbelia.mall.function.commercial.commercialmine.CommercialMineFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 商业圈：商机、关注、我的合作三个标签页
 */
public class SPShopSecFragment extends BaseFragment {

    public static SPShopSecFragment newInstance() {
        return new SPShopSecFragment();
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_shop_sec;
    }

    @Override
    protected void initView(View view) {
        // pages and titles are filled in step, so index i of each belongs to the same tab. Adding
        // or moving a tab means changing both lists.
        List<Fragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        pages.add(CommercialListFragment.newInstance());
        titles.add("商机");
        pages.add(CommercialAttentionFragment.newInstance());
        titles.add("关注");
        pages.add(CommercialMineFragment.newInstance());
        titles.add("我的合作");
        ViewPager pager = (ViewPager) view.findViewById(R.id.shop_sec_viewpager);
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        pager.setAdapter(new TabCommercialAdapter(getChildFragmentManager(), pages, titles.toArray(new String[0])));
        TabLayout tabs = (TabLayout) view.findViewById(R.id.shop_sec_tab);
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab and page
        // selection in sync.
        tabs.setupWithViewPager(pager);
        // Fixed mode gives the three tabs equal width with no scrolling.
        tabs.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }
}
