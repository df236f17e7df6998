/*
 * Stand-in for the UMeng share SDK's platform list (only those the app names).
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
