/*
 * Drives the business-detail screen by loading the details, toggling like and follow, and posting
 * comments. Each public method gets the model through model(), which creates it on first use. The
 * method then passes a callback that sends a successful result to the matching CommercialView
 * method, or sends the code and message to responseError. setView must be called first, because
 * model() and every callback read mView.
 */
package com.zenbelia.mall.function.commercial.commercialdetail;

import com.zenbelia.mall.base.BaseJson;
import com.zenbelia.mall.base.BaseJsonCallback;
import com.zenbelia.mall.base.BasePresenter;
import com.zenbelia.mall.base.BaseView;
import com.zenbelia.mall.entity.CommercialDetailBean;
import com.zenbelia.mall.utils.GsonUtil;

import java.util.List;

import retrofit2.Response;

/**
 * 商机详情：详情与评论、点赞、关注发布者、发表评论
 */
public class CommercialDetailPresenter extends BasePresenter {

    /**
     * Set only by setView. It is null until then, so any request made earlier throws a
     * NullPointerException.
     */
    private CommercialView mView;
    private CommercialDetailModel mModel;

    public void setView(CommercialView view) {
        // Keeps the value that attachView returns, cast back to CommercialView, rather than the
        // argument itself.
        mView = (CommercialView) attachView(view);
    }

    /**
     * Builds the model on first use with the view's context. cancelCall relies on mModel staying
     * null until a request has been made.
     */
    private CommercialDetailModel model() {
        if (mModel == null)
            mModel = new CommercialDetailModel(mView.getActContext());
        return mModel;
    }

    public void getDetailData(int newsId) {
        // Only the detail load shows a loading dialog. Both callback branches dismiss it before
        // doing anything else.
        mView.showLoadingDialog();
        model().getDetailData(newsId, new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                mView.dismissLoadingDialog();
                // The result is parsed into CommercialDetailBean. The view receives the whole bean
                // first and then its msgdata list as the comment list.
                CommercialDetailBean bean = GsonUtil.changeGsonToBean(response.body().getResult(), CommercialDetailBean.class);
                mView.setDetailData(bean);
                mView.setCommentList(bean.getMsgdata());
            }

            @Override
            public void onFail(int code, String msg) {
                mView.dismissLoadingDialog();
                mView.responseError(code, msg);
            }
        });
    }

    /**
     * position is not sent to the server. It is handed back unchanged so the view can update the
     * row that was tapped.
     */
    public void likeClick(int newsId, final int position) {
        model().likeClick(newsId, new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                //1：赞上成功；其他：取消点赞
                mView.changeLikeStatus(response.body().getResult().getAsInt() == 1, position);
            }

            @Override
            public void onFail(int code, String msg) {
                mView.responseError(code, msg);
            }
        });
    }

    public void setAttentionStatus(int newsId) {
        model().setAttentionStatus(newsId, new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                //1：关注成功；其他：取消关注
                mView.changeAttentionStatus(response.body().getResult().getAsInt() == 1);
            }

            @Override
            public void onFail(int code, String msg) {
                mView.responseError(code, msg);
            }
        });
    }

    /**
     * content is final so that, on success, the same text the user typed goes back to the view.
     * The response body is not read.
     */
    public void sendComment(int newsId, final String content) {
        model().sendComment(newsId, content, new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                mView.sendCommentSuccess(content);
            }

            @Override
            public void onFail(int code, String msg) {
                mView.responseError(code, msg);
            }
        });
    }

    @Override
    public void cancelCall() {
        // Does nothing if no request has been made yet, because the model is created lazily.
        if (mModel != null)
            mModel.cancelCall();
    }

    /**
     * Callbacks that the presenter calls on the screen, added to the loading and error methods of
     * BaseView.
     */
    interface CommercialView extends BaseView {
        void setDetailData(CommercialDetailBean bean);

        void setCommentList(List<CommercialDetailBean.MsgdataBean> list);

        void changeLikeStatus(boolean isLike, int position);

        void changeAttentionStatus(boolean isAttention);

        void sendCommentSuccess(String text);
    }
}
