// Stand-in for Tencent Bugly (com.tencent.bugly.crashreport), which is not served to this build
// and reports crashes to Tencent's servers; this one reports nothing anywhere.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
