/*
 * Keeps a single static listener, and each registration replaces the previous one. A result sent
 * while no listener is registered is dropped.
 */
package com.pribevan.xsb_main;

/**
 * 把微信登录、支付的结果交给正在等待的流程
 */
public class PayUtils {

	public interface WechatResultListener {
		void onWechatResult(String code, String state);
	}

	private static WechatResultListener wechatResultListener;

	public static void setWechatResultListener(WechatResultListener listener) {
		wechatResultListener = listener;
	}

	public static void notifyWechatResult(String code, String state) {
		if (wechatResultListener != null) {
			wechatResultListener.onWechatResult(code, state);
		}
	}
}
