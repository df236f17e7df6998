package com.zenbelia.mall.utils;

import android.util.Log;

/**
 * 日志工具类
 */
public class Lg {

	/**
	 * These levels are not used by the methods below; isShow alone decides what is logged.
	 */
	public static final int LEVEL = 0;

	public static final int VERBOSE = 1;

	public static final int DEBUG = 2;

	public static final int INFO = 3;

	public static final int WARN = 4;

	public static final int ERROR = 5;

	public static final int NOTHING = 6;

	/**
	 * 以VERBOSE等级输入
	 *
	 * @param tag
	 * @param msg
	 */
	public static void v(String tag, String msg) {
		if (isShow()) {
			Log.v(tag, msg);
		}
	}

	/**
	 * 以DEBUG等级输入
	 *
	 * @param tag
	 * @param msg
	 */
	public static void d(String tag, String msg) {
		if (isShow()) {
			Log.d(tag, msg);
		}
	}

	/**
	 * 以INFO等级输入
	 *
	 * @param tag
	 * @param msg
	 */
	public static void i(String tag, String msg) {
		if (isShow()) {
			Log.i(tag, msg);
		}
	}

	/**
	 * 以WARN等级输入
	 *
	 * @param tag
	 * @param msg
	 */
	public static void w(String tag, String msg) {
		if (isShow()) {
			Log.w(tag, msg);
		}
	}

	/**
	 * 以ERROR等级输入
	 *
	 * @param tag
	 * @param msg
	 */
	public static void e(String tag, String msg) {
		// Only e skips null messages; the other levels pass them straight to Log.
		if (isShow() && msg != null) {
			Log.e(tag, msg);
		}
	}

	/**
	 * 判断是否应该显示log
	 */
	private static boolean isShow() {
		// Always true, so every call here logs.
		return true;
	}
}
