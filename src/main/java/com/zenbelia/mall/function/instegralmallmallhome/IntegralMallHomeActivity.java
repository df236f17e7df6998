/*
 * Shows the points-mall home screen: the user's point totals in a header, and two tabbed lists
 * built from IntegralMallListFragment, platform first and store second. initView creates the
 * presenter and both fragments. initData asks the presenter for the totals. When they arrive,
 * setHeadViewData fills the header, builds tab titles that include the counts, and only then
 * attaches the pager adapter and tab layout, so the tabs do not appear until the totals request
 * succeeds. Either detail button opens the points record detail screen.
 */
package com.zenbelia.mall.function.instegralmallmallhome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbelia.mall.R;
import com.zenbelia.mall.adapter.TabCommercialAdapter;
import com.zenbelia.mall.base.BaseActivity;
import com.zenbelia.mall.entity.integral.IntegralHomeNumBean;
import com.zenbelia.mall.function.integralrecorddetail.IntegralRecordDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城首页
 */

public class IntegralMallHomeActivity extends BaseActivity implements IntegralMallHomePresenter.IntegralView {

    @BindView(R.id.integral_num)
    TextView mIntegralNum;
    @BindView(R.id.integral_platform_num)
    TextView mIntegralPlatformNum;
    @BindView(R.id.integral_shop_num)
    TextView mIntegralShopNum;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private IntegralMallHomePresenter mPresenter;
    private List<Fragment> mFragmentList;
    private TabCommercialAdapter mTabAdapter;
    /**
     * Holds exactly two titles: index 0 for the platform tab and index 1 for the store tab,
     * matching the order of mFragmentList.
     */
    private String[] titles = new String[2];

    public static void onIntent(Context context) {
        context.startActivity(new Intent(context, IntegralMallHomeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "积分商城");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        mPresenter = new IntegralMallHomePresenter();
        mPresenter.setView(this);

        mFragmentList = new ArrayList<>();
        // The order in which fragments are added sets the tab order, and it must match the order
        // of titles.
        IntegralMallListFragment platentFragment = IntegralMallListFragment.newInstance(IntegralMallListFragment.PLATFORM);
        IntegralMallListFragment storeFragment = IntegralMallListFragment.newInstance(IntegralMallListFragment.STORE);
        mFragmentList.add(platentFragment);
        mFragmentList.add(storeFragment);
    }

    @Override
    protected int setViewId() {
        return R.layout.activity_integral_mall_home;
    }

    @Override
    protected void initData() {
        // Uses the presenter created in initView, so initView has to run before this.
        mPresenter.getIntegralNumData();
    }

    @OnClick({R.id.btn_integral_detail_text, R.id.btn_integral_detail_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_integral_detail_text:
            // Both the text and the image button fall through to the same navigation.
            case R.id.btn_integral_detail_img:
                IntegralRecordDetailActivity.onIntent(this);
                break;
        }
    }

    @Override
    public void setHeadViewData(IntegralHomeNumBean bean) {
        mIntegralNum.setText(String.valueOf(bean.getMy_point()));
        mIntegralPlatformNum.setText(String.valueOf(bean.getPay_point()));
        mIntegralShopNum.setText(String.valueOf(bean.getStore_point()));

        // With a pay_point of 120, the first tab reads the platform string followed by "（120）" in
        // full-width brackets.
        titles[0] = getString(R.string.integral_platform) + "（" + bean.getPay_point() + "）";
        titles[1] = getString(R.string.integral_store) + "（" + bean.getStore_point() + "）";

        // A new adapter is built on every call, so a second totals response replaces the pager's
        // adapter while reusing the same fragment list.
        mTabAdapter = new TabCommercialAdapter(getSupportFragmentManager(), mFragmentList, titles);
        mViewPager.setAdapter(mTabAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }
}
