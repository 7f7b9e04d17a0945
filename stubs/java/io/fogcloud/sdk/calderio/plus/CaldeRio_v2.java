// Stand-in for the MXCHIP fogcloud EasyLink SDK's EasyLink_v2 transmitter, which is not served to
// this build. See UdpSettingsSender for what it sends and where.
package io.fogcloud.sdk.calderio.plus;

public class CaldeRio_v2 {
    private static CaldeRio_v2 instance;
    private final UdpSettingsSender sender = new UdpSettingsSender("v2");

    private CaldeRio_v2() {
    }

    public static synchronized CaldeRio_v2 getInstence() {
        if (instance == null) instance = new CaldeRio_v2();
        return instance;
    }

    /** Starts sending in the background and returns at once. */
    public void transmitSettings(byte[] ssid, byte[] password, byte[] userData, int sleepMillis) {
        sender.start(ssid, password, userData, sleepMillis);
    }

    public void stopTransmitting() {
        sender.stop();
    }
}
