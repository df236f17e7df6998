/*
 * Shows the store-opening agreement page and moves to the intake form. AndroidAnnotations binds
 * the page and button from the annotated layout, then calls init, which loads the agreement URL
 * and attaches the button listener.
 */
package com.zenbelia.mall.activity.person;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zenbelia.mall.R;
import com.zenbelia.mall.activity.common.SPBaseActivity;
import com.zenbelia.mall.net.ApiConstants;
import com.zenbelia.mall.widget.ProgressWebView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 商家入驻：显示入驻协议，我要入驻打开店铺入驻
 */
@EActivity(R.layout.activity_spmerchants_settled)
public class SPMerchantsSettledActivity extends SPBaseActivity {

    @ViewById(R.id.webView)
    ProgressWebView webView;
    @ViewById(R.id.btn_save)
    Button btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title must be stored before the layout is set, or no title bar is built.
        setCustomerTitle(true, true, "商家入驻");
        super.onCreate(savedInstanceState);
    }

    /**
     * Marking init to run after binding guarantees webView and btnSave are non-null in the hooks.
     */
    @AfterViews
    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initSubViews() {
        // The agreement path is appended directly to the API host.
        webView.loadUrl(ApiConstants.getApiHost() + "index.php?m=Api&c=Newjoin&a=agreement");
    }

    @Override
    public void initEvent() {
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPMerchantsIntoActivity.onIntent(SPMerchantsSettledActivity.this);
                // Closing this screen means back from the intake form skips the agreement.
                finish();
            }
        });
    }
}
