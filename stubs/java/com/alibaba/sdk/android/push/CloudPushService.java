// Stand-in for Aliyun mobile push (com.alibaba.sdk.android.push), which is not served to this
// build and talks to Alibaba's servers; this one talks to no server.
package com.alibaba.sdk.android.push;

import android.content.Context;

/** Every call answers through its callback with success; bound state is kept in memory only. */
public class CloudPushService {
    private int logLevel;
    private boolean registered;
    private boolean pushChannelOn = true;
    private String account;

    public void setLogLevel(int level) {
        logLevel = level;
    }

    public void register(Context context, CommonCallback callback) {
        registered = true;
        callback.onSuccess("registered");
    }

    public void bindAccount(String account, CommonCallback callback) {
        this.account = account;
        callback.onSuccess("bound " + account);
    }

    public void unbindAccount(CommonCallback callback) {
        account = null;
        callback.onSuccess("unbound");
    }

    public void turnOnPushChannel(CommonCallback callback) {
        pushChannelOn = true;
        callback.onSuccess("push channel on");
    }

    public void turnOffPushChannel(CommonCallback callback) {
        pushChannelOn = false;
        callback.onSuccess("push channel off");
    }
}
