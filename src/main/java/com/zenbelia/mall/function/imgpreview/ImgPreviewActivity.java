/*
 * Shows one network image full-screen in a zoomable photo view and closes when the image is
 * tapped. Callers start it through onIntent, which puts the image address in the "url" extra.
 * initView reads that extra and hands it to GlideHelper to load into the bound PhotoView.
 */
package com.zenbelia.mall.function.imgpreview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.photoview.PhotoView;
import com.zenbelia.mall.R;
import com.zenbelia.mall.base.BaseActivity;
import com.zenbelia.mall.utils.GlideHelper;

public class ImgPreviewActivity extends BaseActivity {

    private String url;

    @BindView(R.id.photo_view)
    PhotoView mPhotoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content view is set, so the no-title and
        // fullscreen settings come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // url is null when the activity is started without the "url" extra, for example by an
        // intent not built through onIntent.
        url = getIntent().getStringExtra("url");
        GlideHelper.setNetImageView(url, mPhotoView);
    }

    @Override
    protected int setViewId() {
        return R.layout.activity_img_preview;
    }

    @Override
    protected void initData() {
    }

    /**
     * Uses the same "url" key that initView reads, so the two strings must stay in step.
     */
    public static void onIntent(Context context, String url) {
        Intent intent = new Intent(context, ImgPreviewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @OnClick(R.id.photo_view)
    public void onViewClicked() {
        finish();
    }
}
