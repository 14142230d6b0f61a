/*
 * Delivers a WeChat PayResp to a payment entry activity. It then checks the toast, the codes
 * passed to the PayUtils listener, and the single broadcast that echoes the response. Success
 * expects 付款成功, the afterWXPaySuccess action and two notices. Failure expects the retry toast,
 * afterWXPayFail and only onRespWXPayEntryActivity. The same checks run against two activity
 * classes in different packages.
 */
package com.pellavia.www.company.yugan.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pellavia.www.company.yugan.WeChat;
import com.pribevan.xsb_main.PayUtils;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /**
     * notified lists, in order, the code values the listener must receive; the state argument is
     * ignored.
     */
    private static void assertPayResult(Class<? extends Activity> activity, int errCode, String toast, String action, String... notified) {
        List<String> got = new ArrayList<>();
        PayUtils.setWechatResultListener((code, state) -> got.add(code));
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.errStr = "err";
        resp.transaction = "t1";
        resp.openId = "o1";
        assertTrue(WeChat.deliver(activity, resp::toBundle).isFinishing());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // List.of over the varargs array compares both the count and the order of notices.
        assertEquals(List.of(notified), got);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Exactly one broadcast is expected for each delivery.
        assertEquals(1, sent.size());
        Intent intent = sent.get(0);
        assertEquals(action, intent.getAction());
        // The default of 1 differs from the success code 0, so a missing extra cannot pass the
        // success case.
        assertEquals(errCode, intent.getIntExtra("errCode", 1));
        // The three string extras, joined with slashes, must echo the errStr, transaction and
        // openId set on the response above.
        assertEquals("err/t1/o1", intent.getStringExtra("errStr") + "/" + intent.getStringExtra("transaction") + "/" + intent.getStringExtra("openId"));
    }

    @Test
    public void paymentSuccessIsShownNotifiedAndBroadcast() {
        assertPayResult(WXPayEntryActivity.class, 0, "付款成功", "afterWXPaySuccess", "onRespWXPayEntryActivity_success", "onRespWXPayEntryActivity");
    }

    @Test
    public void paymentFailureIsShownAndBroadcast() {
        assertPayResult(WXPayEntryActivity.class, -1, "微信支付失败，请重试", "afterWXPayFail", "onRespWXPayEntryActivity");
    }

    @Test
    public void secondCopyReportsPaymentSuccess() {
        assertPayResult(com.share.callback.WXPayEntryActivity.class, 0, "付款成功", "afterWXPaySuccess", "onRespWXPayEntryActivity_success", "onRespWXPayEntryActivity");
    }
}
