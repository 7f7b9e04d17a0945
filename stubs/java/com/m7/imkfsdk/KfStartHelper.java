// Stand-in for the 7moor customer-service SDK (com.m7.imkfsdk), which is not served to this
// build and talks to 7moor's servers; this one talks to no server and opens no chat.
package com.m7.imkfsdk;

/** Remembers who asked for the chat; no chat window is opened. */
public class KfStartHelper {
    private static final KfStartHelper INSTANCE = new KfStartHelper();
    private String accessId;
    private String userName;
    private String userId;

    public static KfStartHelper getInstance() {
        return INSTANCE;
    }

    public void initSdkChat(String accessId, String userName, String userId) {
        this.accessId = accessId;
        this.userName = userName;
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
