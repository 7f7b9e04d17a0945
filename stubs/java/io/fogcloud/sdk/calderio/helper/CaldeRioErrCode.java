// Stand-in for the MXCHIP fogcloud EasyLink SDK's result codes (EasyLinkErrCode), which is not
// served to this build.
package io.fogcloud.sdk.calderio.helper;

public class CaldeRioErrCode {
    public static final int START_CODE = 1001;
    public static final int STOP_CODE = 1002;
    public static final int SERVER_CODE = 1003;
    public static final int INVALID_CODE = 4001;
    public static final int CONTEXT_CODE = 4002;
    public static final int BUSY_CODE = 4003;
    public static final int CLOSED_CODE = 4004;
    public static final int EXCEPTION_CODE = 4006;

    public static final String SUCCESS = "success";
    public static final String INVALID = "ssid is invalid";
    public static final String CONTEXT = "context is null";
    public static final String BUSY = "easylink is running";
    public static final String CLOSED = "easylink is closed";
}
