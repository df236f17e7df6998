/*
 * Shows a web page in a WebView under a title bar. It reads the title from web_title and the
 * address from web_url in the starting intent.
 */
package com.zenbelia.mall.activity.common;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenbelia.mall.R;

/**
 * 网页：标题 web_title，地址 web_url
 */
public class SPCommonWebActivity extends SPBaseActivity {

    public static final String EXTRA_TITLE = "web_title";
    public static final String EXTRA_URL = "web_url";

    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title must be stored before setContentView builds the bar.
        setCustomerTitle(true, true, getIntent().getStringExtra(EXTRA_TITLE));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
        mWebView = (WebView) findViewById(R.id.common_webview);
        // With a client set, followed links load inside this WebView.
        mWebView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra(EXTRA_URL);
        // Without an address the page stays blank.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }
}
