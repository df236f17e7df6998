/*
 * Uploads images picked on the content-edit screen and reports the server's result back to that
 * screen. uploadImg builds the upload model lazily on first use, shows a loading dialog, and on
 * success parses the response result into a list of strings that it hands to the view together
 * with the caller's position. On failure it closes the dialog and passes the code and message to
 * responseError. setView must run before uploadImg, because the model is built from the view's
 * context.
 */
package com.zenbelia.mall.function.commercial.commercialpublish;

import com.luck.picture.lib.entity.LocalMedia;
import com.zenbelia.mall.base.BaseJson;
import com.zenbelia.mall.base.BaseJsonCallback;
import com.zenbelia.mall.base.BasePresenter;
import com.zenbelia.mall.base.BaseView;
import com.zenbelia.mall.utils.GsonUtil;

import java.util.List;

import retrofit2.Response;

public class CommEditUpImgPresenter extends BasePresenter{
	private ImgView mView;
	private UpLoadImgModel mModel;


	public void setView(ImgView view) {
		mView = (ImgView) attachView(view);
	}

	/**
	 * 上传图片
	 */
	public void uploadImg(List<LocalMedia> photoList, final int position) {
		if (mModel == null) {
			// Built on the first upload only and reused afterwards, so cancelCall has nothing to
			// cancel until then.
			mModel = new UpLoadImgModel(mView.getActContext());
		}
		mView.showLoadingDialog("正在上传，请稍候...");
		mModel.upImg(photoList, new BaseJsonCallback() {
			
			@Override
			public void onSuc(Response<BaseJson> response) {
				mView.dismissLoadingDialog();
				List<String> pathList = GsonUtil.changeGsonToList(response.body().getResult(),String.class);
				// The position is passed through unchanged so the view can store the returned path
				// on the item that started this upload.
				mView.onImgPath(pathList, position);
			}
			
			@Override
			public void onFail(int code, String msg) {
				mView.dismissLoadingDialog();
				mView.responseError(code, msg);
			}
		});
	}

	interface ImgView extends BaseView {
		void onImgPath(List<String> pathList, int position);
	}
	@Override
	public void cancelCall() {
		// No model means no upload was ever started.
		if (mModel != null) {
			mModel.cancelCall();
		}
	}
}
