/*
 * Connects a Home1stView to a Home1stModel. Each request method creates the model on first use
 * from the view's context, calls it with a callback, and turns the JSON "result" into beans with
 * GsonUtil before passing them to the view. Every failure goes to the view's responseError.
 * setHomeView must run before any other method, because each one dereferences the view it stores.
 */
package com.zenbelia.mall.function.homefragment1st;

import com.zenbelia.mall.base.BaseJson;
import com.zenbelia.mall.base.BaseJsonCallback;
import com.zenbelia.mall.base.BasePresenter;
import com.zenbelia.mall.base.BaseView;
import com.zenbelia.mall.beans.HomeHotAndBannerBean;
import com.zenbelia.mall.entity.homelocalshop.HomeShopBean;
import com.zenbelia.mall.entity.homelocalshop.HomeShopListBean;
import com.zenbelia.mall.utils.GsonUtil;

import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class Home1stPresenter extends BasePresenter {
    /**
     * Set only through setHomeView, which routes it through attachView first.
     */
    Home1stView mHome1stView;
    Home1stModel mModel;
    public void setHomeView(Home1stView homeView){
        // The model is built here from the view's context. The null checks in the request methods
        // rebuild it the same way.
        this.mHome1stView= (Home1stView) attachView(homeView);
        mModel=new Home1stModel(mHome1stView.getActContext());
    }
    public void getHotAndBanner(){
        if(mModel==null){
            mModel=new Home1stModel(mHome1stView.getActContext());
        }
        // The loading dialog is dismissed in onSuc after both lists are handed to the view. The
        // failure branch only reports the error.
        mHome1stView.showLoadingDialog();
        mModel.getHotCategoryAndBannerData(new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                // The banner ads and the hot categories come from one response, which is parsed
                // once into HomeHotAndBannerBean and then split between two view calls.
                HomeHotAndBannerBean bean =GsonUtil.changeGsonToBean(response.body().getResult(), HomeHotAndBannerBean.class);
                mHome1stView.setBanner(bean.getAd());
                mHome1stView.setHotCategory(bean.getHot_category());
                mHome1stView.dismissLoadingDialog();
            }

            @Override
            public void onFail(int code, String mag) {
                mHome1stView.responseError(code,mag);
            }
        });
    }
    /**
     * Callbacks the presenter drives. Only setBanner, setHotCategory, setShopList and
     * setAttentionStatus are called from this class.
     */
    interface Home1stView extends BaseView{
        void setBanner(List<HomeHotAndBannerBean.AdBean> adBean);
        void setHotCategory(List<HomeHotAndBannerBean.HotCategoryBean> hotCategoryBean);
        void setShopList(List<HomeShopListBean> listBean);
        void setAttentionStatus(int itemPosition,int attentionStatus);
    }

    public void getHomeShopList(Map<String,String> body){
        if(mModel==null){
            mModel=new Home1stModel(mHome1stView.getActContext());
        }
        mModel.getLocalShop(body, new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                // The shop list is wrapped in the result object, so the view gets only
                // getStore_list() and not the whole bean.
                HomeShopBean listBean= GsonUtil.changeGsonToBean(response.body().getResult(),HomeShopBean.class);
                mHome1stView.setShopList(listBean.getStore_list());
            }

            @Override
            public void onFail(int code, String msg) {
                mHome1stView.responseError(code,msg);
            }
        });
    }
    /**
     * itemPosition and attentionStatus are final because the callback captures them. On success
     * the requested status is sent back unchanged, not read from the response.
     */
    public void setAttentionState(final int itemPosition,int storeId, final int attentionStatus){
        if(mModel==null){
            mModel=new Home1stModel(mHome1stView.getActContext());
        }
        mModel.setAttentionStore(storeId, attentionStatus, new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
               mHome1stView.setAttentionStatus(itemPosition,attentionStatus);
            }

            @Override
            public void onFail(int code, String msg) {
                mHome1stView.responseError(code,msg);
            }
        });

    }

    @Override
    public void cancelCall() {
        if(mModel==null){
            mModel=new Home1stModel(mHome1stView.getActContext());
        }
        // Cancels every call the model has started.
        mModel.cancelCall();
    }
}
