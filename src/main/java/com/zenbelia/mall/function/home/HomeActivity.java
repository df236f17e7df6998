/*
 * Runs the app's main screen, where a five-button radio group at the bottom selects which fragment
 * fills the home_fl container. Every tab change, whether from an intent extra, a new intent,
 * setShowIndex, a button check or back press, sets mCurrentFragmentPosition and calls
 * switchFragment. switchFragment syncs the radio group, creates and adds the tab's fragment on
 * first use, hides the rest and shows it. The fourth tab shows a store fragment or a cart fragment
 * depending on the inherited isStore flag. On start the screen also requests permissions and
 * starts location.
 */
package com.zenbelia.mall.function.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zenbelia.mall.R;
import com.zenbelia.mall.base.BaseActivity;
import com.zenbelia.mall.common.PermissionUtils;
import com.zenbelia.mall.fragment.SPShopCartFragment;
import com.zenbelia.mall.fragment.SPShopSecFragment;
import com.zenbelia.mall.function.homefragment1st.Home1stFragment;
import com.zenbelia.mall.function.homefragmentlocalshop.HomeLocalShopFragment;
import com.zenbelia.mall.function.homefragmentpersoncenter.HomePersonCenterFragment;
import com.zenbelia.mall.function.homemystore.HomeMyStoreFragment;
import com.zenbelia.mall.function.tabshopcart.ShopCartTabFragment;

import java.util.List;

public class HomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * POSITION
     */
    public static final String INDEX_POSITION = "position";
    /**
     * Tab positions; each equals the index of its button inside home_rg, which checkRadioGroup
     * relies on through getChildAt.
     */
    public static final int HOME_FRAGMENT_1ST = 0;
    public static final int HOME_FRAGMENT_2ND = 1;
    public static final int HOME_FRAGMENT_3RD = 2;
    public static final int HOME_FRAGMENT_4TH = 3;
    public static final int HOME_FRAGMENT_5TH = 4;
    private FrameLayout mHomeFl;
    private RadioGroup mHomeRg;
    private RadioButton mHome1stRb;
    private RadioButton mHome2ndRb;
    private RadioButton mHome3rdRb;
    /**
     * Selected tab, 0 to 4; written before every switchFragment call, which reads it.
     */
    private int mCurrentFragmentPosition;
    private RadioButton mHome4thRb;
    /**
     * True for two seconds after a first back press on the first tab; a second press in that
     * window finishes the activity.
     */
    private boolean isExit;
    Home1stFragment mHome1stFragment;
    // 本地商店Fragment
    HomeLocalShopFragment mLocalShopFragment;
    SPShopSecFragment mShopYeFragment;
    SPShopCartFragment mShopCartFragment;
    // 个人处所
    HomePersonCenterFragment mPersonCenterFragment;
    // My Store
    HomeMyStoreFragment mMyStoreFragment;
    // ShopCart
    ShopCartTabFragment mShopCartTabFragment;

    @Override
    protected int setViewId() {
        return R.layout.activity_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Launch tab comes from the extra written by onIntent, falling back to the first tab when
        // it is absent.
        mCurrentFragmentPosition = getIntent().getIntExtra(INDEX_POSITION, HOME_FRAGMENT_1ST);
        mHomeFl = (FrameLayout) findViewById(R.id.home_fl);
        mHomeRg = (RadioGroup) findViewById(R.id.home_rg);
        mHome1stRb = (RadioButton) findViewById(R.id.home_rg_1st_rb);
        mHome2ndRb = (RadioButton) findViewById(R.id.home_rg_2nd_rb);
        mHome3rdRb = (RadioButton) findViewById(R.id.home_rg_3rd_rb);
        mHome4thRb = (RadioButton) findViewById(R.id.home_rg_4th_rb);
        // The listener is set before any check, so the radio-group sync in switchFragment reaches
        // onCheckedChanged.
        mHomeRg.setOnCheckedChangeListener(this);
        // 判断权限
        if (PermissionUtils.checkPermissionUtils(Manifest.permission.ACCESS_FINE_LOCATION)) {
            initLocation(null);
        }
        // Runtime permission requests exist only from Android 6.0 (API 23); older versions grant
        // permissions at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 初始化所有权限
            requestMulti();
        }
        initLocation(null);
    }

    @Override
    protected void initData() {
        switchFragment();
    }

    /**
     * 初始化所有权限
     */
    public void requestMulti() {
        // Results come back to mPermissionGrant by request code.
        PermissionUtils.requestMultiPermissions(this, mPermissionGrant);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume so the fourth button's label and icon follow the current
        // isStore value.
        if (isStore) {
            mHome4thRb.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.tab_my_store_selector), null, null);
            mHome4thRb.setText(getString(R.string.tab_item_my_store));
        } else {
            mHome4thRb.setText(getString(R.string.tab_item_shopcart));
            mHome4thRb.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.tab_item_shopcart_selector), null, null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would keep returning the original launch intent and the new
        // position extra would be ignored.
        setIntent(intent);
        mCurrentFragmentPosition = getIntent().getIntExtra(INDEX_POSITION, HOME_FRAGMENT_1ST);
        switchFragment();
    }

    /**
     * Lets a caller jump to a tab; position must be one of the HOME_FRAGMENT_ constants.
     */
    public void setShowIndex(int position) {
        mCurrentFragmentPosition = position;
        switchFragment();
    }

    private void switchFragment() {
        // checkRadioGroup may call check(...), which fires onCheckedChanged and re-enters
        // switchFragment. The inner call finds the group in sync, shows the tab and commits. This
        // outer call then builds a second transaction that shows the same fragment again. Example:
        // setShowIndex(2) while button 0 is checked gives two commits, and only the first adds the
        // fragment.
        checkRadioGroup();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (mCurrentFragmentPosition) {
            case HOME_FRAGMENT_1ST:
                if (mHome1stFragment == null) {
                    mHome1stFragment = Home1stFragment.newInstance();
                    mHome1stFragment.setActivity(this);
                    transaction.add(R.id.home_fl, mHome1stFragment);
                }
                hideOtherFragment(transaction, mHome1stFragment);
                transaction.show(mHome1stFragment);
                // Only this tab commits with state loss allowed; the other tabs use commit(),
                // which throws IllegalStateException if called after the activity saved its state.
                transaction.commitAllowingStateLoss();
                break;
            case HOME_FRAGMENT_2ND:
                if (mLocalShopFragment == null) {
                    mLocalShopFragment = HomeLocalShopFragment.newInstance();
                    mLocalShopFragment.setActivity(this);
                    transaction.add(R.id.home_fl, mLocalShopFragment);
                }
                // The second button's label and icon are reset each time this tab is shown.
                mHome2ndRb.setText(getString(R.string.tab_item_local_shop));
                mHome2ndRb.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.tab_item_store_street_selector), null, null);
                hideOtherFragment(transaction, mLocalShopFragment);
                transaction.show(mLocalShopFragment);
                transaction.commit();
                break;
            case HOME_FRAGMENT_3RD:
                if (mShopYeFragment == null) {
                    mShopYeFragment = SPShopSecFragment.newInstance();
                    transaction.add(R.id.home_fl, mShopYeFragment);
                }
                hideOtherFragment(transaction, mShopYeFragment);
                transaction.show(mShopYeFragment);
                transaction.commit();
                break;
            case HOME_FRAGMENT_4TH:
                if (isStore) {
                    if (mMyStoreFragment == null) {
                        mMyStoreFragment = HomeMyStoreFragment.newInstance();
                        transaction.add(R.id.home_fl, mMyStoreFragment);
                        // When the store fragment is first created, any cart fragment built
                        // earlier is removed in the same transaction and its reference cleared, so
                        // it cannot reappear under this button.
                        if (mShopCartTabFragment != null) {
                            transaction.remove(mShopCartTabFragment);
                            mShopCartTabFragment = null;
                        }
                    }
                    hideOtherFragment(transaction, mMyStoreFragment);
                    transaction.show(mMyStoreFragment);
                    transaction.commit();
                } else {
                    if (mShopCartTabFragment == null) {
                        mShopCartTabFragment = ShopCartTabFragment.newInstance(0);
                        transaction.add(R.id.home_fl, mShopCartTabFragment);
                    }
                    hideOtherFragment(transaction, mShopCartTabFragment);
                    transaction.show(mShopCartTabFragment);
                    transaction.commit();
                }
                break;
            case HOME_FRAGMENT_5TH:
                if (mPersonCenterFragment == null) {
                    mPersonCenterFragment = HomePersonCenterFragment.newInstance();
                    mPersonCenterFragment.setActivity(this);
                    transaction.add(R.id.home_fl, mPersonCenterFragment);
                }
                hideOtherFragment(transaction, mPersonCenterFragment);
                transaction.show(mPersonCenterFragment);
                transaction.commit();
                break;
            default:
                break;
        }
    }

    /**
     * 请求失败
     */
    @Override
    public void responseError(int what, String msg) {
        // Shows the error text as a failure toast.
        showFailedToast(msg);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked button id to its tab position; an unknown id leaves the position
        // unchanged, and switchFragment still runs.
        switch (checkedId) {
            case R.id.home_rg_1st_rb:
                mCurrentFragmentPosition = HOME_FRAGMENT_1ST;
                break;
            case R.id.home_rg_2nd_rb:
                mCurrentFragmentPosition = HOME_FRAGMENT_2ND;
                break;
            case R.id.home_rg_3rd_rb:
                mCurrentFragmentPosition = HOME_FRAGMENT_3RD;
                break;
            case R.id.home_rg_4th_rb:
                mCurrentFragmentPosition = HOME_FRAGMENT_4TH;
                break;
            case R.id.home_rg_5th_rb:
                mCurrentFragmentPosition = HOME_FRAGMENT_5TH;
                break;
            default:
                break;
        }
        switchFragment();
    }

    /**
     * 隐藏Fragment
     */
    private void hideOtherFragment(FragmentTransaction ft, Fragment fragment) {
        // The manager's list holds only fragments from committed transactions, so a fragment added
        // in the caller's pending transaction is not hidden here.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments == null) {
            return;
        }
        for (Fragment childFragment : fragments) {
            // A removed fragment leaves a null slot in the list.
            if (childFragment == null || childFragment == fragment) {
                continue;
            }
            ft.hide(childFragment);
        }
    }

    private void checkRadioGroup() {
        // getChildAt returns null for an index outside the group's children, so the position must
        // name an existing child; check(...) fires onCheckedChanged, so it runs only when the
        // selected button differs.
        if (mHomeRg.getChildAt(mCurrentFragmentPosition).getId() != mHomeRg.getCheckedRadioButtonId()) {
            mHomeRg.check(mHomeRg.getChildAt(mCurrentFragmentPosition).getId());
        }
    }

    /**
     * Receives permission results by request code; codes 5 and 6, marked as location, start
     * location, while the others only show a toast.
     */
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            switch (requestCode) {
                case 0:
                    showToast("Result Permission Grant CODE_RECORD_AUDIO");
                    break;
                case 1:
                    showToast("Result Permission Grant CODE_GET_ACCOUNTS");
                    break;
                case 2:
                    showToast("Result Permission Grant CODE_READ_PHONE_STATE");
                    break;
                case 3:
                    showToast("Result Permission Grant CODE_CALL_PHONE");
                    break;
                case 4:
                    showToast("Result Permission Grant CODE_CAMERA");
                    break;
                // 定位权限
                case 5:
                case 6:
                    initLocation(null);
                    break;
                case 7:
                    showToast("Result Permission Grant CODE_READ_EXTERNAL_STORAGE");
                    break;
                case 8:
                    showToast("Result Permission Grant CODE_WRITE_EXTERNAL_STORAGE");
                    break;
                case PermissionUtils.CODE_MULTI_PERMISSION:
                    showToast("Result All Permission Grant");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Opens HomeActivity on the given tab; the value must be one of the HOME_FRAGMENT_ constants.
     */
    public static void onIntent(Context context, int position) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(INDEX_POSITION, position);
        context.startActivity(intent);
    }

    public static void onIntentCleanTop(Context context, int position) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(INDEX_POSITION, position);
        // With CLEAR_TOP, an existing HomeActivity in the task has the activities above it closed
        // before it receives the intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        // Back on the first tab arms or confirms exit; back on any other tab returns to the first
        // tab without leaving.
        if (mCurrentFragmentPosition == HOME_FRAGMENT_1ST) {
            if (isExit) {
                finish();
            } else {
                isExit = true;
                showToast(getString(R.string.exit_again_press));
            }
            // Each press schedules a reset 2000 ms later. For example, presses at 0 ms and 1500 ms
            // finish the activity, while a second press at 2500 ms only shows the hint again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        } else {
            mCurrentFragmentPosition = HOME_FRAGMENT_1ST;
            switchFragment();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call lets FragmentActivity forward results to the fragments that started the
        // request.
        super.onActivityResult(requestCode, resultCode, data);

    }
}
