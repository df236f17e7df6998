/*
 * Uploads a list of picked images as one multipart request and hands the response to the caller's
 * callback. It builds the same request as PublishCommercialModel.upImage and stores it in the
 * inherited mCall.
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Callback;

public class UpLoadImgModel extends BaseModel {

    public UpLoadImgModel(Context context) {
        super(context);
    }

    /**
     * Each image is read from its compressed path and sent as a file[] part under its own file
     * name. A null or empty list still sends a request, with no parts. The folder carries the user
     * id, for example public/upload/upmessage/42/news/ for user 42.
     */
    public void upImg(List<LocalMedia> list, Callback callback){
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
        mCall = ApiClient.apiList.upImages(String.format("public/upload/upmessage/%s/news/", user_id), params);
        mCall.enqueue(callback);
    }
}
