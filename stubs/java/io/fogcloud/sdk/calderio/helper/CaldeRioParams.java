// Stand-in for the MXCHIP fogcloud EasyLink SDK's parameters (EasyLinkParams), which is not
// served to this build.
package io.fogcloud.sdk.calderio.helper;

public class CaldeRioParams {
    public String ssid;
    public String password;
    public boolean isSendIP = false;
    /** How long the transmission runs, in milliseconds. */
    public int runSecond = 60000;
    /** Pause between two packets, in milliseconds. */
    public int sleeptime = 50;
    public String extraData = "";
    public String rc4key = "";
    public boolean isSmallMTU = false;
}
