// Stand-in for the MXCHIP fogcloud EasyLink SDK (its EasyLinkCallBack; the tree names the SDK
// "calderio"), which is not served to this build.
package io.fogcloud.sdk.calderio.helper;

public interface CaldeRioCallBack {
    void onSuccess(int code, String message);

    void onFailure(int code, String message);
}
