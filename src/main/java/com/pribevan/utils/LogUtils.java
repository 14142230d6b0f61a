/*
 * Writes debug-level log messages under one fixed tag.
 */
package com.pribevan.utils;

import android.util.Log;

public class LogUtils {

	private static final String TAG = "yugan";

	public static void log(String msg) {
		Log.d(TAG, msg);
	}
}
