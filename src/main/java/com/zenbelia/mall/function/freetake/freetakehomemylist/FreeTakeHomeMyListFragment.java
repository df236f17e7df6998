/*
 * Provides the mine tab of the free-take screen as a fragment that only supplies its layout id.
 * initView and initData do nothing, so the tab shows whatever that layout contains.
 */
package com.zenbelia.mall.function.freetake.freetakehomemylist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenbelia.mall.R;
import com.zenbelia.mall.base.BaseFragment;

/**
 * 摘要:  天天白拿首页 我
 */

public class FreeTakeHomeMyListFragment extends BaseFragment {

    @Override
    protected int setViewId() {
        return R.layout.fragment_free_take_home_my_list;
    }

    /**
     * Attaches an empty argument Bundle; nothing here reads it.
     */
    public static FreeTakeHomeMyListFragment newInstance() {

        Bundle args = new Bundle();

        FreeTakeHomeMyListFragment fragment = new FreeTakeHomeMyListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initData(Bundle saveBundle) {

    }

    @Override
    protected void initView(View view) {

    }
}
