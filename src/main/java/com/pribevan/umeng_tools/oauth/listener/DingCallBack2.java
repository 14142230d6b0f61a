/*
 * Handles DingTalk's share callback. onCreate builds the share api and feeds it the launching
 * Intent, and onNewIntent feeds it any later Intent, so the result arrives in onResp or onReq. A
 * result code of zero shows the success toast and any other code shows the failure toast. Both
 * callbacks finish the activity, so it never stays on screen.
 */
package com.pribevan.umeng_tools.oauth.listener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDAPIEventHandler;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.BaseReq;
import com.android.dingtalk.share.ddsharemodule.message.BaseResp;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.ToastUtils;

/**
 * 钉钉分享结果回调
 */
public class DingCallBack2 extends Activity implements IDDAPIEventHandler {

	private IDDShareApi api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtils.log("------------DingCallBack2--------->");
		api = DDShareApiFactory.createDDShareApi(this, "YOUR_DINGTALK_APP_ID", false);
		if (getIntent() != null) {
			api.handleIntent(getIntent(), this);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			// Keeps getIntent returning the newest Intent after the activity is reused.
			setIntent(intent);
			api.handleIntent(intent, this);
		}
	}

	@Override
	public void onReq(BaseReq baseReq) {
		finish();
	}

	@Override
	public void onResp(BaseResp resp) {
		// mErrStr and mTransaction may be null; string concatenation prints them as "null" rather
		// than failing.
		LogUtils.log("---------------onResp------>" + resp.mTransaction + "--->" + resp.mErrCode + "--->" + resp.mErrStr);
		if (resp.mErrCode == 0) {
			ToastUtils.showToast(this, "分享成功");
		} else {
			ToastUtils.showToast(this, "分享失败");
		}
		finish();
	}
}
