/* Stand-in for DingTalk's share SDK (see DDShareApiFactory). */
package com.android.dingtalk.share.ddsharemodule;

import android.content.Intent;

public interface IDDShareApi {
    boolean handleIntent(Intent intent, IDDAPIEventHandler handler);
}
