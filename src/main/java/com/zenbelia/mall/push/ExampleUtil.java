/*
 * Delegates to TextUtils.isEmpty, so both null and "" count as empty.
 */
package com.zenbelia.mall.push;

import android.text.TextUtils;

/**
 * 推送用的小工具
 */
public class ExampleUtil {

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }
}
