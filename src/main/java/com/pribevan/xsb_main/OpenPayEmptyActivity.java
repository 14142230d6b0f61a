/*
 * An activity with no behaviour of its own; any code can read or write its static field.
 */
package com.pribevan.xsb_main;

import android.app.Activity;

/**
 * 发起支付的页面，保存本次支付所用的微信 appId
 */
public class OpenPayEmptyActivity extends Activity {

	public static String wechatAppId;
}
