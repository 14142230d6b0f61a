/*
 * Drives WXEntryActivity with messages and responses delivered through WeChat.deliver, and checks
 * what it opens or broadcasts. Message tests follow the Intent the activity started. A JSON url
 * passes through UriOpenActivity first, old tt links to a channel or a page open directly, and
 * unreadable text opens the main page. Response tests read the recorded broadcast actions and the
 * notices passed to the PayUtils listener.
 */
package com.pellavia.www.company.yugan.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorvivan.base.pugin.PluginManager;
import com.lorvivan.base.pugin.imp.DJChannelPlugin;
import com.pellavia.www.company.yugan.R;
import com.pellavia.www.company.yugan.WeChat;
import com.pribevan.xsb_main.PayUtils;
import com.pribevan.xsb_main.UriOpenActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Before
    public void waitPastFastClickInterval() throws InterruptedException {
        // The 600 ms wait exceeds ClickTracker's 500 ms window, so the first delivery in a test is
        // not dropped as a repeat of the previous test's.
        Thread.sleep(600);
    }

    /**
     * Sends a ShowMessageFromWX request carrying messageExt and checks that the activity finished.
     * It returns the next Intent started, or null if none was started.
     */
    private static Intent showMessage(String messageExt) {
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage();
        req.message.messageExt = messageExt;
        assertTrue(WeChat.deliver(WXEntryActivity.class, req::toBundle).isFinishing());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertView(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    /**
     * Checks that the Intent targets UriOpenActivity, then runs it and returns what it started in
     * turn. The result is null when that activity had no url to open.
     */
    private static Intent openThroughUriOpenActivity(Intent intent) {
        assertEquals(UriOpenActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(UriOpenActivity.class, intent).setup().get().isFinishing());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static List<String> broadcastsAfter(BaseResp resp) {
        assertTrue(WeChat.deliver(WXEntryActivity.class, resp::toBundle).isFinishing());
        List<String> actions = new ArrayList<>();
        // Robolectric keeps every broadcast sent during the test, so the list holds all actions
        // since the test began, not only those from this delivery.
        shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().forEach(i -> actions.add(i.getAction()));
        return actions;
    }

    @Test
    public void jsonLinkOpensItsUrl() {
        assertView("https://example.com/n/1", openThroughUriOpenActivity(showMessage("{\"url\":\"https://example.com/n/1\"}")));
    }

    @Test
    public void jsonWithoutUrlOpensNothing() {
        // Even a JSON message without a url is routed through UriOpenActivity, which then opens
        // nothing.
        assertNull(openThroughUriOpenActivity(showMessage("{\"title\":\"no url\"}")));
    }

    @Test
    public void oldLinkToChannelDetailOpensIt() {
        assertView("yugan://channel/detail?id=42", showMessage("tt://ttnews/WQJxhDetailViewController?id=42"));
        // Both calls must return the one cached instance.
        assertSame(PluginManager.getPlugin(DJChannelPlugin.class), PluginManager.getPlugin(DJChannelPlugin.class));
    }

    @Test
    public void oldLinkToPageOpensItsUrl() {
        assertView("https://example.com/page", showMessage("tt://ttnews/web?url=https://example.com/page"));
    }

    @Test
    public void unreadableMessageOpensMainPage() {
        // Expects text that is neither JSON nor a tt link to open the url held in the
        // main_activity_path string resource.
        assertView(RuntimeEnvironment.getApplication().getString(R.string.main_activity_path), showMessage("hello"));
    }

    @Test
    public void repeatedDeliveryIsDropped() {
        showMessage("hello");
        // The identical second delivery comes well within 500 ms of the first, so it must start
        // nothing.
        assertNull(showMessage("hello"));
    }

    @Test
    public void loginResultReachesWaitingFlowWithoutShareBroadcast() {
        List<String> got = new ArrayList<>();
        PayUtils.setWechatResultListener((code, state) -> got.add(code + "/" + state));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "C";
        resp.state = "S";
        // A login answer sends no broadcast, and the listener receives code C and state S,
        // recorded as "C/S".
        assertEquals(List.of(), broadcastsAfter(resp));
        assertEquals(List.of("C/S"), got);
    }

    @Test
    public void miniProgramPaymentSuccessBroadcastsWechatPay() {
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.extMsg = "payment-success";
        assertEquals(List.of("wechatPay"), broadcastsAfter(resp));
        // The list still holds one action because broadcasts accumulate: the earlier success sent
        // wechatPay, and "cancel" must add none.
        resp.extMsg = "cancel";
        assertEquals(List.of("wechatPay"), broadcastsAfter(resp));
    }

    @Test
    public void shareResultBroadcastsOnlyOnSuccess() {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A cancelled share broadcasts nothing, and the later ERR_OK response is the only one that
        // adds CompetitonShare.
        assertEquals(List.of(), broadcastsAfter(resp));
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        assertEquals(List.of("CompetitonShare"), broadcastsAfter(resp));
    }
}
