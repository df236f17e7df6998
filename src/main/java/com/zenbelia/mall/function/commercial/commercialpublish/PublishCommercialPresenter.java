/*
 * Drives the listing publish screen, passing requests from its view to PublishCommercialModel and
 * results back. setView must be called before any request, because every request method creates
 * the model lazily from mView's context and reports through mView. Requests that show a loading
 * dialog dismiss it in both callbacks before passing on the parsed option or edit data, a success
 * notice, or the error code and message. The category options are cached, so later calls within
 * the cache lifetime skip the network.
 */
package com.zenbelia.mall.function.commercial.commercialpublish;

import android.widget.Toast;

import com.luck.picture.lib.entity.LocalMedia;
import com.zenbelia.mall.base.BaseJson;
import com.zenbelia.mall.base.BaseJsonCallback;
import com.zenbelia.mall.base.BasePresenter;
import com.zenbelia.mall.base.BaseView;
import com.zenbelia.mall.entity.CommercialEditBean;
import com.zenbelia.mall.entity.CommercialOptionBean;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.utils.CacheUtils;
import com.zenbelia.mall.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class PublishCommercialPresenter extends BasePresenter {

    /**
     * These are the callbacks the presenter makes on the screen. getTypeError is used only for
     * failures of the options request; other failures go through responseError, inherited from
     * BaseView.
     */
    interface PublishView extends BaseView{

        void publishSuccess();

        void setEditData(CommercialEditBean resultBean);

        void setTypeData(CommercialOptionBean resultBean);

        void getTypeError(int code, String msg);

        void onImgPath(List<String> pathList);
    }

    private PublishView mView;
    private PublishCommercialModel mModel;

    public void setView(PublishView view){
        // The result of attachView is cast back to PublishView so the screen-specific callbacks
        // can be called on it.
        mView = (PublishView) attachView(view);
    }

    public void getNewsOption(){
        if (mModel == null){
            mModel = new PublishCommercialModel(mView.getActContext());
        }
        // A cached option set is used directly, with no loading dialog and no request; only a
        // cache miss goes to the network.
        CommercialOptionBean optionBean = (CommercialOptionBean) CacheUtils.getInstance().getSerializable("CommercialOption");
        if (optionBean != null){
            mView.setTypeData(optionBean);
        }else {
            mView.showLoadingDialog();
            mModel.getNewsOption(new BaseJsonCallback() {
                @Override
                public void onSuc(Response<BaseJson> response) {
                    mView.dismissLoadingDialog();
                    CommercialOptionBean resultBean = GsonUtil.changeGsonToBean(response.body().getResult(), CommercialOptionBean.class);
                    // The options are stored under the same key with a lifetime of 24*60*60 =
                    // 86400, so a later call within that time takes the cached branch above.
                    CacheUtils.getInstance().put("CommercialOption", resultBean, 24*60*60);
                    mView.setTypeData(resultBean);
                }

                @Override
                public void onFail(int errCode, String msg) {
                    mView.dismissLoadingDialog();
                    mView.getTypeError(errCode, msg);
                }
            });
        }

    }

    /**
     * Loads one listing to fill the form when editing; news_id selects it, and the parsed result
     * goes to setEditData.
     */
    public void getEditData(int news_id){
        if (mModel == null){
            mModel = new PublishCommercialModel(mView.getActContext());
        }
        mView.showLoadingDialog();
        mModel.getEditData(news_id, new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                mView.dismissLoadingDialog();
                CommercialEditBean resultBean = GsonUtil.changeGsonToBean(response.body().getResult(), CommercialEditBean.class);
                mView.setEditData(resultBean);
            }

            @Override
            public void onFail(int errCode, String msg) {
                mView.dismissLoadingDialog();
                mView.responseError(errCode, msg);
            }
        });
    }

    /**
     * Publishes a new listing. On success the view only gets publishSuccess, and nothing from the
     * response body is read.
     */
    public void publish(int isStore, String title, int store_id, int cat_id, int news_type, int sc_id,
                        List<Integer> wholesale, List<String> imagesList, List<String> versions){

        if (mModel == null){
            mModel = new PublishCommercialModel(mView.getActContext());
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", SPMobileApplication.getInstance().getLoginUser().getUserID());
        params.put("news_title", title);
        params.put("cat_id", String.valueOf(cat_id));
        // With isStore 0 the wholesale list is dropped and store_id, type and sc_id are left out; any
        // other value sends all three, with sc_id sent as a single value in the map.
        if (isStore == 0){
            // Only the local parameter is set to null, so the caller's list is untouched. For
            // example, isStore 0 with wholesale [1, 2] passes null to the model instead of [1, 2].
            wholesale = null;
        }else {
            params.put("store_id", String.valueOf(store_id));
            params.put("type", String.valueOf(news_type));
            params.put("sc_id", String.valueOf(sc_id));
        }
        mView.showLoadingDialog();
        // imagesList and versions travel as the images_list[] and version[] fields of the request.
        mModel.onPublish(params, wholesale, imagesList, versions, new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                mView.dismissLoadingDialog();
                mView.publishSuccess();
            }

            @Override
            public void onFail(int errCode, String msg) {
                mView.dismissLoadingDialog();
                mView.responseError(errCode, msg);
            }
        });
    }

    /**
     * Builds the same request as publish, plus news_id to identify the listing being edited;
     * isStore is handled the same way, and success also ends in publishSuccess.
     */
    public void saveEdit(int isStore, int news_id, String title, int store_id, int cat_id, int news_type, int sc_id,
                         List<Integer> wholesale, List<String> imagesList, List<String> versions){

        if (mModel == null){
            mModel = new PublishCommercialModel(mView.getActContext());
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", SPMobileApplication.getInstance().getLoginUser().getUserID());
        params.put("news_id", String.valueOf(news_id));
        params.put("news_title", title);
        params.put("cat_id", String.valueOf(cat_id));
        if (isStore == 0){
            wholesale = null;
        }else {
            params.put("store_id", String.valueOf(store_id));
            params.put("type", String.valueOf(news_type));
            params.put("sc_id", String.valueOf(sc_id));
        }
        mView.showLoadingDialog();
        mModel.saveEdit(params, wholesale, imagesList, versions, new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                mView.dismissLoadingDialog();
                mView.publishSuccess();
            }

            @Override
            public void onFail(int errCode, String msg) {
                mView.dismissLoadingDialog();
                mView.responseError(errCode, msg);
            }
        });
    }

    /**
     * 上传图片
     */
    public void upImg(List<LocalMedia> paths){
        if (mModel == null){
            mModel = new PublishCommercialModel(mView.getActContext());
        }
        // No loading dialog here; success and failure are reported as a toast, and the uploaded
        // paths go back to the view.
        mModel.upImage(paths, new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                // The server's message is shown even on success; the result is then read as a list
                // of path strings, in the order the server returns them.
                Toast.makeText(mView.getActContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                mView.onImgPath(GsonUtil.changeGsonToList(response.body().getResult(), String.class));
            }

            @Override
            public void onFail(int errCode, String msg) {
                // A failed upload is only shown as a toast; onImgPath is not called, so the view
                // gets no paths.
                Toast.makeText(mView.getActContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void cancelCall() {
        // There is nothing to cancel if no request method has run yet, because only those methods
        // create the model.
        if (mModel != null){
            mModel.cancelCall();
        }
    }
}
