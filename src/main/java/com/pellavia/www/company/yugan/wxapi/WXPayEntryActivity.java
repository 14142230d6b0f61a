/*
 * Receives WeChat Pay results: onCreate and onNewIntent pass each incoming intent to an IWXAPI
 * handle, which calls back onReq or onResp. onResp reports a payment result through a toast, a
 * broadcast carrying the result fields and PayUtils, then closes the activity; other callbacks are
 * only logged.
 */
package com.pellavia.www.company.yugan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.xsb_main.OpenPayEmptyActivity;
import com.pribevan.xsb_main.PayUtils;

/**
 * 微信支付结果回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	/**
	 * Created in onCreate and reused by onNewIntent, which relies on onCreate having run first.
	 */
	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtils.log("------------WXPayEntryActivity--------->");
		// Uses the app id stored in OpenPayEmptyActivity.wechatAppId when it is non-empty,
		// otherwise the literal fallback, and disables signature checking.
		api = WXAPIFactory.createWXAPI(this, !TextUtils.isEmpty(OpenPayEmptyActivity.wechatAppId) ? OpenPayEmptyActivity.wechatAppId : "YOUR_WECHAT_APP_ID" , false);
		if (getIntent() != null) {
			api.handleIntent(getIntent(), this);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			// Replacing the stored intent keeps getIntent() in step with the newest delivery.
			setIntent(intent);
			api.handleIntent(intent, this);
		}
	}

	@Override
	public void onReq(BaseReq baseReq) {
		if (baseReq != null) {
			LogUtils.log("----------------onReq----->" + baseReq.getType() + "-->" + baseReq.transaction);
		}
	}

	@Override
	public void onResp(BaseResp resp) {
		LogUtils.log("---------------onResp------>" + resp.getType() + "-->" + resp.transaction + "--->" + resp.errCode + "--->" + resp.errStr);
		// Other response types are logged only and leave the activity open.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putInt("errCode", resp.errCode);
			bundle.putString("errStr", resp.errStr);
			bundle.putString("transaction", resp.transaction);
			bundle.putString("openId", resp.openId);
			intent.putExtras(bundle);
			if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
				//支付成功
				ToastUtils.showToast(this, "付款成功");
				PayUtils.notifyWechatResult("onRespWXPayEntryActivity_success", null);
				intent.setAction("afterWXPaySuccess");
				sendBroadcast(intent);
			} else {
				ToastUtils.showToast(this, "微信支付失败，请重试");
				intent.setAction("afterWXPayFail");
				sendBroadcast(intent);
			}
			// Runs on both outcomes, so a success notifies PayUtils twice: first with the _success
			// tag, then with this one.
			PayUtils.notifyWechatResult("onRespWXPayEntryActivity", null);
			finish();
		}
	}
}
