/*
 * jump starts this activity with the url in its extras, and onCreate hands that url to JumpUtils
 * and then finishes at once.
 */
package com.pribevan.xsb_main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pribevan.mvp.utils.JumpUtils;

/**
 * 打开外部传入的 url
 */
public class UriOpenActivity extends Activity {

	private static final String URL = "url";

	public static void jump(String url, Context context, Bundle extras) {
		Intent intent = new Intent(context, UriOpenActivity.class);
		if (extras != null) {
			intent.putExtras(extras);
		}
		// This is put after the caller's extras, so any "url" key among them is overwritten.
		intent.putExtra(URL, url);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing extra gives null, which JumpUtils ignores, so the activity only finishes.
		JumpUtils.activityJump(this, getIntent().getStringExtra(URL));
		finish();
	}
}
