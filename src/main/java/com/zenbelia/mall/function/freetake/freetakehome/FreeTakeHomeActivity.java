/*
 * Hosts the free-take screen, where a bottom radio group switches one container between a list tab
 * and a mine tab. Checking a button creates that tab's fragment once and adds it to the container.
 * In the same transaction it hides every other fragment the manager holds and shows the chosen
 * one. Created fragments are kept, so switching back reuses the same instance and its state.
 */
package com.zenbelia.mall.function.freetake.freetakehome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.base.BaseActivity;
import com.zenbelia.mall.function.freetake.freetakehomelist.FreeTakeHomeListFragment;
import com.zenbelia.mall.function.freetake.freetakehomemylist.FreeTakeHomeMyListFragment;

import java.util.List;

/**
 * 天天白拿主页 模块
 */

public class FreeTakeHomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rg_bottom_layout)
    RadioGroup mRgBottomLayout;
    /**
     * Created on first selection and reused afterwards; null means the tab has not been shown yet.
     */
    private FreeTakeHomeListFragment mHomeListFragment;
    private FreeTakeHomeMyListFragment mMyListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "天天白拿");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setViewId() {
        return R.layout.activity_free_take_home;
    }

    @Override
    protected void initView() {
        // The listener is attached before check(...) so the initial check fires onCheckedChanged
        // and puts the list tab on screen; with the order swapped the container would start empty.
        mRgBottomLayout.setOnCheckedChangeListener(this);
        mRgBottomLayout.check(R.id.rb_free_take);
    }


    @Override
    protected void initData() {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (checkedId) {
            case R.id.rb_free_take:
                if (mHomeListFragment == null) {
                    mHomeListFragment = FreeTakeHomeListFragment.newInstance();
                    mHomeListFragment.setActivity(this);
                    transaction.add(R.id.frame_ff, mHomeListFragment);

                }
                // A fragment added in this still-pending transaction is not yet in the manager's
                // list, so hideOtherFragment only hides fragments from earlier commits.
                hideOtherFragment(transaction, mHomeListFragment);
                transaction.show(mHomeListFragment);
                // commitAllowingStateLoss lets the switch go through even after the activity saved
                // its state, though that change is then missing from the saved state.
                transaction.commitAllowingStateLoss();
                break;
            case R.id.rb_free_mine:
                if (mMyListFragment == null) {
                    mMyListFragment = FreeTakeHomeMyListFragment.newInstance();
                    mMyListFragment.setActivity(this);
                    transaction.add(R.id.frame_ff, mMyListFragment);
                }
                hideOtherFragment(transaction, mMyListFragment);
                transaction.show(mMyListFragment);
                transaction.commitAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    /**
     * 隐藏Fragment
     */
    private void hideOtherFragment(FragmentTransaction ft, Fragment fragment) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments == null) {
            return;
        }
        for (Fragment childFragment : fragments) {
            if (childFragment == fragment) {
                continue;
            }
            ft.hide(childFragment);
        }
    }


    public static void onIntent(Context context) {
        Intent intent = new Intent(context, FreeTakeHomeActivity.class);
        context.startActivity(intent);
    }
}
