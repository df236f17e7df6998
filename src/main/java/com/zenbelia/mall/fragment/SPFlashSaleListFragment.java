/*
 * Page for one flash-sale time slot. It is built by newInstants with the slot, and it shows that
 * slot's title as a single centered text view.
 */
package com.zenbelia.mall.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenbelia.mall.model.shop.SPFlashTime;

/**
 * 一个时间段的抢购列表页
 */
public class SPFlashSaleListFragment extends Fragment {

    private SPFlashTime mFlashTime;

    /**
     * The slot must be non-null, since onCreateView reads its title.
     */
    public static SPFlashSaleListFragment newInstants(SPFlashTime flashTime) {
        SPFlashSaleListFragment fragment = new SPFlashSaleListFragment();
        fragment.mFlashTime = flashTime;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The whole page is one TextView created in code, with no layout resource.
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(mFlashTime.getTitle());
        return view;
    }
}
