/* Stand-in for DingTalk's share SDK (see DDShareApiFactory): DingTalk's answer, read from the Intent's extras. */
package com.android.dingtalk.share.ddsharemodule.message;

public class BaseResp {
    public static final String ERR_CODE = "_dd_errcode";
    public static final String ERR_STR = "_dd_errstr";
    public static final String TRANSACTION = "_dd_transaction";

    public int mErrCode;
    public String mErrStr;
    public String mTransaction;
}
