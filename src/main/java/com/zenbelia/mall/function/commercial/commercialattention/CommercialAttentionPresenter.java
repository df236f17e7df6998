/*
 * Connects the followed-posts screen to CommercialAttentionModel: it creates the model on first
 * use from the view's context, starts requests and calls back into the view. setView must run
 * first, because both requests read mView to build the model. A list reply's result is turned into
 * BusinessResultBean objects with GsonUtil and handed to setCommercialData; a like reply's result,
 * read as an int, chooses between onLikeClickSuccess and onLikeClickCancel for the clicked
 * position.
 */
package com.zenbelia.mall.function.commercial.commercialattention;

import com.zenbelia.mall.base.BaseJson;
import com.zenbelia.mall.base.BaseJsonCallback;
import com.zenbelia.mall.base.BasePresenter;
import com.zenbelia.mall.base.BaseView;
import com.zenbelia.mall.model.BusinessResultBean;
import com.zenbelia.mall.utils.GsonUtil;

import java.util.List;

import retrofit2.Response;

public class CommercialAttentionPresenter extends BasePresenter {

    private CommercialAttentionModel mModel;
    private CommercialView mView;

    public void setView(CommercialView view) {
        this.mView = (CommercialView) attachView(view);
    }

    public void getCommercialList(int page) {
        if (null == mModel) {
            mModel = new CommercialAttentionModel(mView.getActContext());
        }
        // The view switches its loading indicator on before the call; both outcomes below dismiss
        // it.
        mView.showLoadingDialog();
        mModel.getAttentionData(page, new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                List<BusinessResultBean> list = GsonUtil
                        .changeGsonToList(response.body().getResult(), BusinessResultBean.class);
                mView.setCommercialData(list);
                mView.dismissLoadingDialog();
            }

            @Override
            public void onFail(int code, String msg) {
                mView.dismissLoadingDialog();
                mView.responseError(code, msg);
            }
        });
    }

    public void likeClick(int position, int newsId) {
        if (null == mModel) {
            mModel = new CommercialAttentionModel(mView.getActContext());
        }
        mModel.likeClick(newsId, new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                // A result of 1 means the post is now liked; any other value is treated as a
                // removed like.
                if (response.body().getResult().getAsInt() == 1) {
                    // 喜欢
                    mView.onLikeClickSuccess(position);
                } else {
                    // 取消喜欢
                    mView.onLikeClickCancel(position);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // A failed like only reports the error, so the row keeps its previous state.
                mView.responseError(code, msg);
            }
        });
    }

    interface CommercialView extends BaseView {
        void setCommercialData(List<BusinessResultBean> list);

        void onLikeClickSuccess(int position);

        void onLikeClickCancel(int position);
    }

    /**
     * mModel exists only after a first request has been made.
     */
    @Override
    public void cancelCall() {
        mModel.cancelCall();
    }
}
