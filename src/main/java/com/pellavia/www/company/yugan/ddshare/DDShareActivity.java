/*
 * Exposes DingCallBack2's behavior under this package without adding any code.
 */
package com.pellavia.www.company.yugan.ddshare;

import com.pribevan.umeng_tools.oauth.listener.DingCallBack2;

public class DDShareActivity extends DingCallBack2 {
}
