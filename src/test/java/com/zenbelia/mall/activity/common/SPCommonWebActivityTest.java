/*
 * Checks that the common web screen takes its title and address from the web_title and web_url
 * extras. The title bar must show the title, and the WebView's last loaded URL must equal the one
 * passed in. No stub server rule is needed, since only the requested URL is compared and the page
 * is never read.
 */
package com.zenbelia.mall.activity.common;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenbelia.mall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SPCommonWebActivityTest {

    @Test
    public void showsTheTitleAndLoadsTheUrlItIsHanded() {
        Intent intent = new Intent().putExtra("web_title", "商家服务协议")
                .putExtra("web_url", "https://apim.shopdemo.example/index.php/api/Newjoin/protocol.html");
        SPCommonWebActivity activity = Robolectric.buildActivity(SPCommonWebActivity.class, intent).setup().get();
        assertEquals("商家服务协议", ((TextView) activity.findViewById(R.id.titlebar_title_txtv)).getText().toString());
        assertEquals("https://apim.shopdemo.example/index.php/api/Newjoin/protocol.html",
                shadowOf((WebView) activity.findViewById(R.id.common_webview)).getLastLoadedUrl());
    }
}
