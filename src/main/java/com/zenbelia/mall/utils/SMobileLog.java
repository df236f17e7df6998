/*
 * Writes warning and error messages to the Android log, first replacing any message that
 * SPStringUtils.isEmpty reports empty with the text "msg is null".
 */
package com.zenbelia.mall.utils;

import android.util.Log;

import com.soubao.tpshop.utils.SPStringUtils;

public class SMobileLog {
	public static void i(String tag, String msg) {
		if (SPStringUtils.isEmpty(msg)) {
			msg = "msg is null";
		}
	}
	
	public static void w(String tag, String msg) {
		if (SPStringUtils.isEmpty(msg)) {
			msg = "msg is null";
		}
		Log.w(tag, msg);
	}
	
	public static void e(String tag, String msg) {
		if (SPStringUtils.isEmpty(msg)) {
			msg = "msg is null";
		}
		Log.e(tag, msg);
	}

}
