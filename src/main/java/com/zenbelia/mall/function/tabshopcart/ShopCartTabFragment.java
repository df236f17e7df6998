/*
 * Shows the online and offline shopping carts as two tabs. newInstance stores the starting tab
 * index in the arguments, and initView reads it back after building the two cart pages. The pages
 * are SPShopCartFragment instances created with 0 and 1. They go into a TabCommercialAdapter on
 * the child fragment manager, the TabLayout is linked to the ViewPager, and the pager then moves
 * to the stored index. Both the title array and the fragment list put the online cart first, so
 * tab labels and pages line up by position.
 */
package com.zenbelia.mall.function.tabshopcart;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.adapter.TabCommercialAdapter;
import com.zenbelia.mall.base.BaseFragment;
import com.zenbelia.mall.fragment.SPShopCartFragment;

import java.util.ArrayList;
import java.util.List;

public class ShopCartTabFragment extends BaseFragment {
    @BindView(R.id.tab_cart_layout)
    TabLayout mTabCartLayout;
    @BindView(R.id.tab_cart_viewpager)
    ViewPager mTabCartViewpager;
    private SPShopCartFragment mOnLineShopCartFragment;
    private SPShopCartFragment mOffLineShopCartFragment;
    private TabCommercialAdapter mTabAdapter;
    private List<Fragment> mFragmentList;
    /**
     * The order of these titles must match the order in which fragments are added to
     * mFragmentList.
     */
    private String title[] = new String[]{"线上购物车", "线下购物车"};
    private int isOffline;


    /**
     * offline is later used as a ViewPager index, so only 0 or 1 names a real page.
     */
    public static ShopCartTabFragment newInstance(int offline) {

        Bundle args = new Bundle();
        args.putInt("isOffline", offline);
        ShopCartTabFragment fragment = new ShopCartTabFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int setViewId() {
        return R.layout.fragment_shop_cart_tab;
    }

    @Override
    protected void initView(View view) {
        // Picks the starting tab: 0 opens the online cart and 1 the offline one.
        isOffline = getArguments().getInt("isOffline");

        mOnLineShopCartFragment = SPShopCartFragment.newInstance(0);
        mOffLineShopCartFragment = SPShopCartFragment.newInstance(1);

        mFragmentList = new ArrayList<>();
        mFragmentList.add(mOnLineShopCartFragment);
        mFragmentList.add(mOffLineShopCartFragment);

        // The child fragment manager is used because the cart pages are nested inside this
        // fragment.
        mTabAdapter = new TabCommercialAdapter(getChildFragmentManager(), mFragmentList, title);

        mTabCartViewpager.setAdapter(mTabAdapter);
        // Linking runs before setCurrentItem, so the tabs are built from the adapter's titles and
        // then follow the page selection, for example index 1 highlighting the second tab.
        mTabCartLayout.setupWithViewPager(mTabCartViewpager);
        mTabCartViewpager.setCurrentItem(isOffline);
        mTabCartLayout.setTabMode(TabLayout.MODE_FIXED);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    /**
     * This only delegates to BaseFragment, which uses setViewId for the layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

}
