/*
 * Links the business list activity to its model. The model is created on the first request from
 * the view's context, so setView must be called before any request. List and like results are
 * turned into calls on the view. cancelCall forwards to the model only once that model exists.
 */
package com.zenbelia.mall.function.commercial.commercialallstore;

import com.zenbelia.mall.base.BaseJson;
import com.zenbelia.mall.base.BaseJsonCallback;
import com.zenbelia.mall.base.BasePresenter;
import com.zenbelia.mall.base.BaseView;
import com.zenbelia.mall.entity.CommercialAllStoreBean;
import com.zenbelia.mall.utils.GsonUtil;

import retrofit2.Response;

public class CommercialAllStorePresenter extends BasePresenter {

    private CommercialView mView;
    private CommercialAllStoreModel mModel;

    public void setView(CommercialView mView) {
        // attachView gives the view back, and it is cast to the page's own interface.
        this.mView = (CommercialView) attachView(mView);
    }

    public void getCommercialList(int lookId){

        if (mModel == null) {
            mModel = new CommercialAllStoreModel(mView.getActContext());
        }

        // Only the list request shows the loading dialog. Both success and failure dismiss it.
        mView.showLoadingDialog();

        mModel.getAllCommercial(lookId, new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                mView.dismissLoadingDialog();

                // The result JSON is turned into the page bean with Gson before it reaches the
                // view.
                CommercialAllStoreBean bean = GsonUtil.changeGsonToBean(response.body().getResult(),CommercialAllStoreBean.class);
                mView.setCommercialList(bean);
            }

            @Override
            public void onFail(int error, String message) {
                mView.dismissLoadingDialog();
                mView.responseError(error, message);
            }
        });
    }

    public void likeClick(int dataId,final int position){
        if (mModel == null) {
            mModel = new CommercialAllStoreModel(mView.getActContext());
        }

        mModel.likeClick(dataId, new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                // The same endpoint both adds and removes a like. A result of 1 means the post is
                // now liked, and any other number is taken as the like being removed.
                int result = response.body().getResult().getAsInt();
                if(result == 1){
                    mView.onLikeClickSuccess(position);
                }else{
                    mView.onLikeClickCancel(position);
                }
            }

            @Override
            public void onFail(int error, String message) {
                // On failure the row is left unchanged, so the displayed count stays as it was.
                mView.responseError(error, message);
            }
        });
    }

    @Override
    public void cancelCall() {
        if (mModel != null) {
            mModel.cancelCall();
        }
    }

    /**
     * This interface is package-private and is implemented by the activity in the same package.
     */
    interface CommercialView extends BaseView {
        void setCommercialList(CommercialAllStoreBean bean);

        void onLikeClickSuccess(int position);

        void onLikeClickCancel(int position);
    }
}
