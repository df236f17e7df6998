/*
 * Presenter for the local-shop home tab: it loads filter options, store lists and follow changes
 * through two models built on first use, and hands each result to the attached LocalShopView.
 * setLocalShopView must run first, because every request reads the view to build a model from its
 * context and then to deliver the result. Filter options are cached as JSON for a day and read
 * back from that cache when the request fails. Store-list and follow failures go to responseError.
 * cancelCall stops whichever models have been created.
 */
package com.zenbelia.mall.function.homefragmentlocalshop;

import com.google.gson.Gson;
import com.zenbelia.mall.base.BaseJson;
import com.zenbelia.mall.base.BaseJsonCallback;
import com.zenbelia.mall.base.BasePresenter;
import com.zenbelia.mall.base.BaseView;
import com.zenbelia.mall.entity.homelocalshop.HomeLocalShopOption;
import com.zenbelia.mall.entity.homelocalshop.HomeShopBean;
import com.zenbelia.mall.entity.homelocalshop.HomeShopListBean;
import com.zenbelia.mall.function.homefragment1st.Home1stModel;
import com.zenbelia.mall.utils.CacheUtils;
import com.zenbelia.mall.utils.GsonUtil;

import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class HomeLocalShopPresenter extends BasePresenter {
    /**
     * Callbacks the presenter drives; setAttentionStatus passes back the position and status given
     * to setAttentionState once the server accepts the change.
     */
    interface LocalShopView extends BaseView{
        void setFiltrateData(List<HomeLocalShopOption> optionList);

        void setShopList(List<HomeShopListBean> storeList);

        void setAttentionStatus(int position, int status);
    }

    LocalShopView    mLocalShopView;
    /**
     * Built on the first getFiltrateData call and used only for the filter request.
     */
    HomeLocalShopModel mModel;

    public void setLocalShopView(LocalShopView localShopView) {
        // The view kept is the value attachView returns, cast to LocalShopView, and every callback
        // below goes through it.
        mLocalShopView =(LocalShopView) attachView(localShopView);
    }

    /**
     * Shared by getStoreList and setAttentionState, and built by whichever of the two runs first.
     */
    Home1stModel mHome1stModel;

    /**
     * 获取筛选条件
     */
    public void getFiltrateData() {
        if (mModel == null) {
            mModel = new HomeLocalShopModel(mLocalShopView.getActContext());
        }
        mModel.getFiltrateData(new BaseJsonCallback() {

            @Override
            public void onSuc(Response<BaseJson> response) {
                List<HomeLocalShopOption> filtrates =
                    GsonUtil.changeGsonToList(response.body().getResult(), HomeLocalShopOption.class);
                mLocalShopView.setFiltrateData(filtrates);

                // The raw result is serialized again so that onFail can parse the cached string
                // with the same GsonUtil call used on success.
                Gson gson = new Gson();
                String cacheAllTabListStr = gson.toJson(response.body().getResult());
                // 缓存一天（秒）
                CacheUtils.getInstance().put("local_options", cacheAllTabListStr, 86400);
            }

            @Override
            public void onFail(int code, String msg) {
                // Falls back to the copy saved by the last successful call; if the cache returns
                // nothing, the view receives null instead of a list.
                String cacheAllTabListStr = CacheUtils.getInstance().getString("local_options",null);
                if(cacheAllTabListStr != null){
                    List<HomeLocalShopOption> filtrates =
                        GsonUtil.changeGsonToList(cacheAllTabListStr, HomeLocalShopOption.class);
                    mLocalShopView.setFiltrateData(filtrates);
                } else {
                    mLocalShopView.setFiltrateData(null);
                }
            }
        });
    }


    /**
     * 获取店铺列表
     */
    public void getStoreList(Map<String,String> params) {
        if (mHome1stModel == null) {
            mHome1stModel = new Home1stModel(mLocalShopView.getActContext());
        }
        // The dialog is dismissed in both callbacks, so each request opens it once and closes it
        // once.
        mLocalShopView.showLoadingDialog();
        mHome1stModel.getLocalShop(params,new BaseJsonCallback() {

            @Override
            public void onSuc(Response<BaseJson> response) {
                HomeShopBean shopBean =
                        GsonUtil.changeGsonToBean(response.body().getResult(), HomeShopBean.class);
                mLocalShopView.dismissLoadingDialog();
                // Only the store_list part of the parsed HomeShopBean reaches the view.
                mLocalShopView.setShopList(shopBean.getStore_list());
            }

            @Override
            public void onFail(int code, String msg) {
                mLocalShopView.dismissLoadingDialog();
                mLocalShopView.responseError(code,msg);
            }
        });
    }

    /**
     * 添加关注商家
     * @param storeId   店铺ID
     */
    public void setAttentionState(final int position, int storeId, final int status) {
        if (mHome1stModel == null) {
            mHome1stModel = new Home1stModel(mLocalShopView.getActContext());
        }
        mHome1stModel.setAttentionStore( storeId, status,new BaseJsonCallback() {

            @Override
            public void onSuc(Response<BaseJson> response) {
                // The view hears of the new status only after the server accepts it; on failure
                // setAttentionStatus is not called and the error goes to responseError.
                mLocalShopView.setAttentionStatus(position, status);
            }

            @Override
            public void onFail(int code, String msg) {
                mLocalShopView.responseError(code,msg);
            }
        });
    }

    /**
     * Cancels the filter request and the store-list and follow requests; a model not built yet has
     * nothing to cancel.
     */
    @Override
    public void cancelCall() {
        if (mModel != null) {
            mModel.cancelCall();
        }
        if (mHome1stModel != null) {
            mHome1stModel.cancelCall();
        }
    }
}
