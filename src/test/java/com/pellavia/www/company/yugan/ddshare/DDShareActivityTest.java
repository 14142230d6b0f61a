/*
 * Checks that DDShareActivity, started with a share result in its extras, finishes and shows the
 * matching toast. Code 0 shows 分享成功, and -2 shows 分享失败.
 */
package com.pellavia.www.company.yugan.ddshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DDShareActivityTest {

    /** DingTalk's answer to a share, in the Intent's extras. */
    private void assertShareResult(int errCode, String toast) {
        // These are the extras that DingTalk's share api reads for the error code, error text and
        // transaction. With the code present, the api reports a response rather than a request.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DDShareActivity.class)
                .putExtra("_dd_errcode", errCode).putExtra("_dd_errstr", "err").putExtra("_dd_transaction", "t1");
        // setup runs the lifecycle through onResume, and isFinishing is true only if finish was
        // called while the result was handled.
        assertTrue(Robolectric.buildActivity(DDShareActivity.class, intent).setup().get().isFinishing());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSuccessIsShown() {
        assertShareResult(0, "分享成功");
    }

    @Test
    public void shareFailureIsShown() {
        assertShareResult(-2, "分享失败");
    }
}
