// Stand-in for the MXCHIP fogcloud EasyLink SDK's ComHelper, which is not served to this build:
// argument checks and the hand-over of results to the callback.
package io.fogcloud.sdk.calderio.helper;

public class ComHelper {

    public static boolean checkPara(String... params) {
        if (params == null) return false;
        for (String p : params) {
            if (p == null || p.isEmpty()) return false;
        }
        return true;
    }

    public static boolean isInteger(String value) {
        if (value == null || value.isEmpty()) return false;
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public void successCBCaldeRio(int code, String message, CaldeRioCallBack cb) {
        if (cb != null) cb.onSuccess(code, message);
    }

    public void failureCBCaldeRio(int code, String message, CaldeRioCallBack cb) {
        if (cb != null) cb.onFailure(code, message);
    }
}
