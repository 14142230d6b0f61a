/*
 * Opens a channel's detail page by passing JumpUtils a yugan link that carries the channel id.
 */
package com.lorvivan.base.pugin.imp;

import android.content.Context;

import com.pribevan.mvp.utils.JumpUtils;

/**
 * 频道插件
 */
public class DJChannelPlugin {

	private static final String DETAIL_URL = "yugan://channel/detail?id=";

	public void openDetail(Context context, int id) {
		JumpUtils.activityJump(context, DETAIL_URL + id);
	}
}
