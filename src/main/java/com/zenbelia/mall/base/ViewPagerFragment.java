/*
 * Tracks whether the page is shown in isFragmentVisible and calls onFragmentVisibleChange only
 * when that changes, plus once more on a resume that follows a pause.
 */
package com.zenbelia.mall.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * ViewPager中的fragment：可见性变化时回调 onFragmentVisibleChange，用于懒加载；
 * 从其他页面返回（onResume）时，可见的页面再次回调可见
 */
public abstract class ViewPagerFragment extends Fragment {

    protected View rootView;

    private boolean isFragmentVisible;

    private boolean isPaused;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists; it is then ignored and onViewCreated reports
        // it. Subclasses must assign rootView, otherwise every later hint change is dropped.
        if (rootView == null) {
            return;
        }
        if (isVisibleToUser != isFragmentVisible) {
            isFragmentVisible = isVisibleToUser;
            onFragmentVisibleChange(isVisibleToUser);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers the first page, whose hint is already true before its view is created.
        if (getUserVisibleHint() && !isFragmentVisible) {
            isFragmentVisible = true;
            onFragmentVisibleChange(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isPaused starts false, so the first resume after creation does not repeat the call;
        // after a pause, a page still visible gets true again.
        if (isPaused && isFragmentVisible) {
            onFragmentVisibleChange(true);
        }
        isPaused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    protected void onFragmentVisibleChange(boolean isVisible) {
    }
}
