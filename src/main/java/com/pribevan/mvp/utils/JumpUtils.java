/*
 * Starts a view Intent for a url string, or for a url read from a string resource. An empty or
 * null url starts nothing.
 */
package com.pribevan.mvp.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 按 url 打开页面
 */
public class JumpUtils {

	public static void activityJump(Context context, String url) {
		if (TextUtils.isEmpty(url)) {
			return;
		}
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public static void activityJump(Context context, int stringResId) {
		activityJump(context, context.getString(stringResId));
	}
}
