package com.pellavia.www.company.yugan.wxapi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.torvavel.news.listen.ClickTracker;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pellavia.www.company.yugan.R;
import com.lorvivan.base.pugin.PluginManager;
import com.lorvivan.base.pugin.imp.DJChannelPlugin;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.LogUtils;
import com.pribevan.xsb_main.PayUtils;
import com.pribevan.xsb_main.UriOpenActivity;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

    /**
     * JSON field in the message extra text that holds the link to open.
     */
    public static final String URL_KEY = "url";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.log("------------WXEntryActivity----onCreate----->");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LogUtils.log("------------WXEntryActivity----onReq----->" + baseReq.getType() + "-->" + baseReq.transaction);
        // While ClickTracker.isFastClick() reports true, the request goes straight to the
        // superclass and nothing is opened.
        if (ClickTracker.isFastClick()) {
            super.onReq(baseReq);
            return;
        }
        try {
            if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
                if (baseReq instanceof ShowMessageFromWX.Req) {
                    ShowMessageFromWX.Req req = (ShowMessageFromWX.Req) baseReq;
                    String msgContent = req.message.messageExt;
                    if (msgContent != null) {
                        // Text that is not a JSON object makes this throw, sending control to the
                        // URI fallback below; an exception from UriOpenActivity.jump lands there
                        // too.
                        JSONObject jsonObject = JSON.parseObject(msgContent);
                        String url = jsonObject.getString(URL_KEY);
                        UriOpenActivity.jump(url, this, null);
                    }
                }
            }
        } catch (Exception e) {
            e.fillInStackTrace();
            boolean isHandled = false;
            // The fallback repeats the cast, so a request of any other type throws here, is
            // swallowed, and ends at the main activity path.
            try {
                ShowMessageFromWX.Req req = (ShowMessageFromWX.Req) baseReq;
                String msgContent = req.message.messageExt;
                if (msgContent != null && msgContent.contains("tt://ttnews/")) {
                    Uri uri = Uri.parse(msgContent);
                    String action = uri.getPath();
                    String id = uri.getQueryParameter("id");
                    if (action != null && action.contains("WQJxhDetailViewController") && id != null) {
                        PluginManager.getPlugin(DJChannelPlugin.class).openDetail(this, Integer.parseInt(id));
                        isHandled = true;
                    }else {
                        JumpUtils.activityJump(this, uri.getQueryParameter("url"));
                        isHandled = true;
                    }
                }
            } catch (Exception ignored) {
            }
            if (!isHandled) {
                JumpUtils.activityJump(this, R.string.main_activity_path);
            }
        }
        super.onReq(baseReq);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.log("------------WXEntryActivity---onResp------>" + baseResp.getType() + "-->" + baseResp.transaction + "--->" + baseResp.errCode + "--->" + baseResp.errStr);
        // Responses with any errCode other than ERR_OK skip all handling here and only reach the
        // superclass.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            switch (baseResp.getType()) {
                case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM://小程序
                    WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) baseResp;
                    String extraData = launchMiniProgramResp.extMsg;
                    // Only an extMsg of exactly payment-success sends the wechatPay broadcast;
                    // other mini program results do nothing here.
                    if ("payment-success".equals(extraData)) {
                        Intent intent = new Intent();
                        intent.setAction("wechatPay");
                        sendBroadcast(intent);
                    }
                    break;
                case ConstantsAPI.COMMAND_SENDAUTH:  //微信授权
                    if (baseResp instanceof SendAuth.Resp) {
                        SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                        handleAuthResult(resp.code,resp.state);
                    }
                    break;
                // Every other successful response type sends the CompetitonShare broadcast.
                default:
                    Intent intent = new Intent();
                    intent.setAction("CompetitonShare");
                    sendBroadcast(intent);
            }
        }
        super.onResp(baseResp);
    }

    /**
     * Hands the authorization code and state to PayUtils.notifyWechatResult.
     */
    private void handleAuthResult(String code, String state) {
        PayUtils.notifyWechatResult(code, state);
    }
}
