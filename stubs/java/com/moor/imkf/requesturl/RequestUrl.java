// Stand-in for the 7moor customer-service SDK (com.moor.imkf), which is not served to this
// build and talks to 7moor's servers; this one talks to no server.
package com.moor.imkf.requesturl;

/** Which of the SDK's server sets it would use; kept only as a setting. */
public class RequestUrl {
    public static final int ALIYUN_REQUEST = 0;
    public static final int TENCENT_REQUEST = 1;
    private static int requestBasic = ALIYUN_REQUEST;

    public static void setRequestBasic(int basic) {
        requestBasic = basic;
    }

    public static int getRequestBasic() {
        return requestBasic;
    }
}
