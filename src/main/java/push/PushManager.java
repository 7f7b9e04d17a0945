/*
 * Static helpers around a cloud push SDK: initPush sets up the service, registers the device and a
 * GCM channel, and the account helpers bind or unbind an account and then switch the push channel
 * on or off. Every SDK call reports its outcome only through logging callbacks, so callers get no
 * result and no failure is retried. The other methods fetch the service from PushServiceFactory on
 * each call, which initPush initialises first.
 */
package push;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushInitConfig;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.GcmRegister;

import app.log.Logger2;

public abstract class PushManager {
    /**
     * 初始化云推送通道
     */
    public static void initPush(Application applicationContext, boolean debug) {
        PushServiceFactory.init(new PushInitConfig.Builder()
                .application(applicationContext)
                .build());
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        // Outside debug mode the log level is set to -1; in debug mode it is left as the SDK sets
        // it.
        if (!debug) {
            pushService.setLogLevel(-1);
        }

        pushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Logger2.d("init cloudchannel success");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Logger2.d("init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });

        // Called right after the register request is issued, without waiting for its callback, so
        // it runs even when cloud channel registration later fails.
        GcmRegister.register(applicationContext, "YOUR_GCM_SENDER_ID",
                "YOUR_GCM_APPLICATION_ID",
                "YOUR_GCM_PROJECT_ID",
                "YOUR_GCM_API_KEY");
    }

    /**
     * 绑定账号
     */
    public static void bindAccount2(String account) {
        // TextUtils.isEmpty treats null and zero-length alike, so either returns before any SDK
        // call and the push channel is not turned on.
        if (TextUtils.isEmpty(account))
            return;
        PushServiceFactory.getCloudPushService().bindAccount(account, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Logger2.d("bindAccount onSuccess: " + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Logger2.e("bindAccount  onFailed: " + errorCode);
            }
        });
        // Turns the channel on as soon as the bind is requested, not after bindAccount succeeds.
        turnOnPush();
    }

    /**
     * 解绑账号
     */
    public static void unbindAccount2() {
        PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Logger2.d("unbindAccount  onSuccess: " + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Logger2.e("unbindAccount  onFailed: " + errorCode);
            }
        });
        // Likewise turns the channel off without waiting for the unbind result, so it runs even if
        // the unbind fails.
        turnOffPush();
    }

    public static void turnOffPush() {
        PushServiceFactory.getCloudPushService().turnOffPushChannel(new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Logger2.d("turn off push channel onSuccess: " + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Logger2.e("turn off push channel onFailed: " + errorCode);
            }
        });
    }

    public static void turnOnPush() {
        PushServiceFactory.getCloudPushService().turnOnPushChannel(new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Logger2.d("turn on push channel onSuccess: " + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Logger2.e("turn on push channel onFailed: " + errorCode);
            }
        });
    }
}
