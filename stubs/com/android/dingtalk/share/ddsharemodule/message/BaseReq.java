/* Stand-in for DingTalk's share SDK (see DDShareApiFactory): a request from DingTalk. */
package com.android.dingtalk.share.ddsharemodule.message;

public class BaseReq {
}
