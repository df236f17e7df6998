/*
 * Presents the commercial listing screen: it turns view requests into model calls and maps the
 * JSON responses onto CommercialHomeView callbacks. setView must run first, because the model is
 * created lazily from the view's context on the first request. A listing request shows the loading
 * dialog, and both outcomes dismiss it before updating categories, rows and counters or reporting
 * the error. Like toggles run without the dialog.
 */
package com.zenbelia.mall.function.commercial.commerciallist;

import com.zenbelia.mall.base.BaseJson;
import com.zenbelia.mall.base.BaseJsonCallback;
import com.zenbelia.mall.base.BasePresenter;
import com.zenbelia.mall.base.BaseView;
import com.zenbelia.mall.entity.CommercialHomeBean;
import com.zenbelia.mall.model.BusinessResultBean;
import com.zenbelia.mall.utils.GsonUtil;

import java.util.List;

import retrofit2.Response;

public class CommercialListPresenter extends BasePresenter {

    private CommercialHomeView mView;
    private CommercialListModel mModel;


    /**
     * Keeps the view that attachView returns, cast back to the screen interface.
     */
    public void setView(CommercialHomeView view) {
        mView = (CommercialHomeView) attachView(view);
    }

    public void getCommercialData(int catId, int page, String keyWord) {
        // Created on first use so the view's context is available; later calls reuse the same
        // model.
        if (mModel == null)
            mModel = new CommercialListModel(mView.getActContext());
        mView.showLoadingDialog();
        mModel.getCommData(catId, page, keyWord, new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                mView.dismissLoadingDialog();
                CommercialHomeBean bean = GsonUtil.changeGsonToBean(response.body().getResult(), CommercialHomeBean.class);
                // Categories are pushed on every successful load, even when the listing itself is
                // empty.
                mView.setTypeData(bean.getCat());
                // A null or zero-length list shows the empty state and leaves count and pv
                // untouched.
                if (bean.getList() != null && bean.getList().size() != 0) {
                    mView.setCommercialData(bean.getList());
                    mView.setCountAndPv(bean.getCount(), bean.getPv());
                } else {
                    mView.setCommercialDataEmpty();
                }
            }

            @Override
            public void onFail(int code, String des) {
                mView.dismissLoadingDialog();
                mView.responseError(code, des);
            }
        });
    }

    /**
     * position is only echoed back so the view can update that row; the server call uses newsId
     * alone.
     */
    public void likeClick(final int position, int newsId) {
        if (mModel == null)
            mModel = new CommercialListModel(mView.getActContext());
        mModel.likeClick(newsId, new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                //1：赞上成功；其他：取消点赞
                int state = response.body().getResult().getAsInt();
                // Result 1 means the like was added; any other integer, such as 0, is treated as a
                // cancel.
                if (state == 1) {
                    mView.onLikeClickSuccess(position);
                } else {
                    mView.onLikeClickCancel(position);
                }
            }

            @Override
            public void onFail(int code, String des) {
                mView.responseError(code, des);
            }
        });
    }

    @Override
    public void cancelCall() {
        if (mModel != null)
            mModel.cancelCall();
    }

    /**
     * Callbacks the presenter drives; whatever implements it also receives the BaseView loading
     * and error calls.
     */
    interface CommercialHomeView extends BaseView {
        void setTypeData(List<CommercialHomeBean.Cat> catList);

        void setCommercialData(List<BusinessResultBean> businessResultBeanList);

        void setCommercialDataEmpty();

        void setCountAndPv(int count, int pv);

        //点赞被点击且为操作成功
        void onLikeClickSuccess(int position);

        //取消点赞
        void onLikeClickCancel(int position);
    }
}
