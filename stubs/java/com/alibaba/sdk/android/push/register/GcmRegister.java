// Stand-in for Aliyun mobile push (com.alibaba.sdk.android.push), which is not served to this
// build and talks to Alibaba's and Google's servers; this one registers nothing.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class GcmRegister {
    public static void register(Context context, String sendId, String applicationId,
                                String projectId, String apiKey) {
    }
}
