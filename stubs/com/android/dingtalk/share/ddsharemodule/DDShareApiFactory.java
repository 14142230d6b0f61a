/*
 * Stand-in for DingTalk's share SDK, which no registry serves: only what DingCallBack2 calls.
 * The api it makes reads the share result that DingTalk puts in the Intent's extras.
 */
package com.android.dingtalk.share.ddsharemodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.dingtalk.share.ddsharemodule.message.BaseReq;
import com.android.dingtalk.share.ddsharemodule.message.BaseResp;

public class DDShareApiFactory {

    public static IDDShareApi createDDShareApi(Context context, String appId, boolean checkSignature) {
        return (intent, handler) -> {
            Bundle extras = intent == null ? null : intent.getExtras();
            if (extras == null) {
                return false;
            }
            if (extras.containsKey(BaseResp.ERR_CODE)) {
                BaseResp resp = new BaseResp();
                resp.mErrCode = extras.getInt(BaseResp.ERR_CODE);
                resp.mErrStr = extras.getString(BaseResp.ERR_STR);
                resp.mTransaction = extras.getString(BaseResp.TRANSACTION);
                handler.onResp(resp);
            } else {
                handler.onReq(new BaseReq());
            }
            return true;
        };
    }
}
