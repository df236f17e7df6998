/*
 * Stand-in for the UMeng share SDK's share request. There is no share service here: open() only
 * records the request (getLastOpened() reads it), shows nothing and calls no callback.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ShareAction {

    private static volatile ShareAction sLastOpened;

    private List<SHARE_MEDIA> displayList = Collections.emptyList();
    private UMWeb media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        // the activity would only host the SDK's share panel
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList = Arrays.asList(platforms.clone());
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public void open() {
        sLastOpened = this;
    }

    /** The latest opened share request, or null. */
    public static ShareAction getLastOpened() {
        return sLastOpened;
    }

    public List<SHARE_MEDIA> getDisplayList() {
        return displayList;
    }

    public UMWeb getMedia() {
        return media;
    }

    public UMShareListener getCallback() {
        return callback;
    }
}
