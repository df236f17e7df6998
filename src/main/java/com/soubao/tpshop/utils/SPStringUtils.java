/*
 * Null-safe emptiness check; a string of spaces is not empty.
 */
package com.soubao.tpshop.utils;

/**
 * 字符串工具
 */
public class SPStringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
