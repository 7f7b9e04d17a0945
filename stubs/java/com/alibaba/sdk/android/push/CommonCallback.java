// Stand-in for Aliyun mobile push (com.alibaba.sdk.android.push), which is not served to this
// build and talks to Alibaba's servers; this one talks to no server.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
