/*
 * Stand-in for the UMeng share SDK's service handle: there is no share service, so its calls do
 * nothing.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // no platform app returns results here
    }

    public void release() {
        // nothing held
    }
}
