/*
 * Presenter for the home screen. setHomeView attaches the view and takes its context, and it must
 * run before checkVersion. checkVersion creates a HomeModel once and reads the installed
 * versionCode from the package manager. HomeView declares the callbacks for a newer or a current
 * version.
 */
package com.zenbelia.mall.function.home;

import android.content.pm.PackageManager;

import com.zenbelia.mall.base.BasePresenter;
import com.zenbelia.mall.base.BaseView;

public class HomePresenter extends BasePresenter {
    private static final String TAG = "HomePresenter";
    private HomeView mHomeView;
    private HomeModel mHomeModel;
    private int mVersionCode = 0;


    public void setHomeView(HomeView view) {
        mHomeView = (HomeView) attachView(view);
        mContext = mHomeView.getActContext();
    }

    public void checkVersion(boolean loading) {
        if (mHomeModel == null) {
            mHomeModel = new HomeModel(mHomeView.getActContext());
        }

        try {
            // If the package lookup fails, mVersionCode keeps its previous value, which is 0
            // before any successful lookup.
            mVersionCode = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消请求
     */
    @Override
    public void cancelCall() {

    }

    interface HomeView extends BaseView {
        void hasNewVersion(String url, boolean mandatory);

        void isLastVersion(boolean manual);

    }
}
