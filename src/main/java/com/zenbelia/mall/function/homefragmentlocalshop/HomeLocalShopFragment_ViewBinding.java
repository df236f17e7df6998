/*
 * Binds the views of the local-shop layout into the fragment's fields and routes clicks from four
 * views to onViewClicked. Each click goes through a DebouncingOnClickListener. The constructor
 * keeps a reference to each clickable view, so unbind can detach the listeners and drop the
 * fields. Each instance can unbind once; a second call throws.
 */
package com.zenbelia.mall.function.homefragmentlocalshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ccj.poptabview.PopTabView;
import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.EditTextWithDel;

public class HomeLocalShopFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private HomeLocalShopFragment target;

    /**
     * These four view references are kept only so unbind can remove their click listeners.
     */
    private View titleLocationTvView;
    private View shopBannerIvView;
    private View titleLocationIv1View;
    private View titleLocationIv2View;

    @UiThread
    public HomeLocalShopFragment_ViewBinding(final HomeLocalShopFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not in the layout. The description string names
        // the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.title_location_tv, "field 'mTitleLocationTv' and method 'onViewClicked'");
        // castView checks that the found view is a TextView before assigning it to the fragment's
        // field.
        target.mTitleLocationTv = Utils.castView(view, R.id.title_location_tv, "field 'mTitleLocationTv'", TextView.class);
        titleLocationTvView = view;
        // Debouncing drops rapid repeat taps, so a double tap doesn't open the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_banner_iv, "field 'mShopBannerIv' and method 'onViewClicked'");
        target.mShopBannerIv = Utils.castView(view, R.id.shop_banner_iv, "field 'mShopBannerIv'", ImageView.class);
        shopBannerIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are looked up and type-checked in one call, and no
        // reference is kept for unbind.
        target.mLocalShopList = Utils.findRequiredViewAsType(source, R.id.local_shop_list, "field 'mLocalShopList'", RecyclerView.class);
        target.mTabFiltrate = Utils.findRequiredViewAsType(source, R.id.tab_filtrate, "field 'mTabFiltrate'", PopTabView.class);
        target.mViewRefresh = Utils.findRequiredViewAsType(source, R.id.view_refresh, "field 'mViewRefresh'", SwipeRefreshLayout.class);
        target.mHome1stSearchEt = Utils.findRequiredViewAsType(source, R.id.home_1st_search_et, "field 'mHome1stSearchEt'", EditTextWithDel.class);
        // The two location icons have no field in the fragment and exist here only to forward
        // clicks.
        view = Utils.findRequiredView(source, R.id.title_location_iv1, "method 'onViewClicked'");
        titleLocationIv1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_location_iv2, "method 'onViewClicked'");
        titleLocationIv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and cleared before anything else, so a repeated call fails at the
        // null check instead of clearing twice.
        HomeLocalShopFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleLocationTv = null;
        target.mShopBannerIv = null;
        target.mLocalShopList = null;
        target.mTabFiltrate = null;
        target.mViewRefresh = null;
        target.mHome1stSearchEt = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // anonymous listeners, which reference the fragment.
        titleLocationTvView.setOnClickListener(null);
        titleLocationTvView = null;
        shopBannerIvView.setOnClickListener(null);
        shopBannerIvView = null;
        titleLocationIv1View.setOnClickListener(null);
        titleLocationIv1View = null;
        titleLocationIv2View.setOnClickListener(null);
        titleLocationIv2View = null;
    }
}
