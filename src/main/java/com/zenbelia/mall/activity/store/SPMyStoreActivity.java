/*
 * Shows a screen that holds one HomeMyStoreFragment inside its frame_content container. onIntent
 * starts the screen with no extras. onCreate sets the layout and binds views before calling the
 * base class's init, and the fragment is placed in initSubViews. initData and initEvent do
 * nothing.
 */
package com.zenbelia.mall.activity.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbelia.mall.R;
import com.zenbelia.mall.activity.common.SPBaseActivity;
import com.zenbelia.mall.function.homemystore.HomeMyStoreFragment;

public class SPMyStoreActivity extends SPBaseActivity {


    @BindView(R.id.frame_content)
    FrameLayout mFrameContent;

    public static void onIntent(Context context) {
        context.startActivity(new Intent(context, SPMyStoreActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spmy_store);
        // Binding has to come before init, so that the layout and mFrameContent exist before
        // anything the base class runs.
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void initSubViews() {
        HomeMyStoreFragment fragment = new HomeMyStoreFragment();
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in frame_content, so a second call swaps the
        // fragment rather than stacking a new one on top.
        beginTransaction.replace(R.id.frame_content, fragment);
        // commit is asynchronous, so the fragment is attached on a later pass of the main thread,
        // not before this method returns.
        beginTransaction.commit();
    }


    @Override
    public void initData() {

    }


    @Override
    public void initEvent() {

    }
}
