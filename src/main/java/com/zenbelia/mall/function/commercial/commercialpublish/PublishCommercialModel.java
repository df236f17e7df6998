/*
 * Sends the listing requests for the publish screen: publishing, saving an edit, loading the
 * category and industry options, loading one listing for editing, and uploading images. Each
 * method builds a call on ApiClient.apiList, stores it in the inherited mCall and enqueues it with
 * the caller's callback. Because every method overwrites mCall, it always refers to the latest
 * request. Results arrive only through the callback passed in.
 */
package com.zenbelia.mall.function.commercial.commercialpublish;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;
import com.zenbelia.mall.base.BaseModel;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.net.ApiClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Callback;

public class PublishCommercialModel extends BaseModel {

    public PublishCommercialModel(Context context) {
        super(context);
    }

    /**
     * 发布商情
     */
    public void onPublish(Map<String, String> params, List<Integer> wholesale, List<String> imagesList, List<String> versions, Callback callback){
        // The four collections are passed through unchanged; the presenter has already decided
        // what goes into params and whether wholesale is null.
        mCall = ApiClient.apiList.publishCommercial(params, wholesale, imagesList, versions);
        mCall.enqueue(callback);
    }

    /**
     * 修改商情
     */
    public void saveEdit(Map<String, String> params, List<Integer> wholesale, List<String> imagesList, List<String> versions, Callback callback){
        mCall = ApiClient.apiList.saveEditCommercial(params, wholesale, imagesList, versions);
        mCall.enqueue(callback);
    }

    /**
     * 获取所有商情分类，行业分类
     */
    public void getNewsOption(Callback callback){
        // The user id is read from the application's login user at call time, not stored in the
        // model.
        mCall = ApiClient.apiList.getNewsOption(SPMobileApplication.getInstance().getLoginUser().getUserID());
        mCall.enqueue(callback);
    }

    /**
     * 获取编辑时的商情数据
     */
    public void getEditData(int news_id, Callback callback){
        mCall = ApiClient.apiList.getCommercialEditData(news_id, SPMobileApplication.getInstance().getLoginUser().getUserID());
        mCall.enqueue(callback);
    }

    /**
     * Wraps each picked image's compressed file, not its original, as a multipart part named
     * file[] with the file's own name. A null or empty list still sends the request, just with no
     * parts.
     */
    public void upImage(List<LocalMedia> list, Callback callback){
        List<MultipartBody.Part> params = new ArrayList<>();
        if (list != null && list.size() > 0){
            for(int i = 0; i < list.size(); i++){
                File file = new File(list.get(i).getCompressPath());
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("file[]", file.getName(), requestBody);
                params.add(part);
            }
        }
        String user_id = SPMobileApplication.getInstance().getLoginUser().getUserID();
        // The target folder includes the user id; for example, user 42 gives
        // public/upload/upmessage/42/news/.
        mCall = ApiClient.apiList.upImages(String.format("public/upload/upmessage/%s/news/", user_id), params);
        mCall.enqueue(callback);
    }
}
