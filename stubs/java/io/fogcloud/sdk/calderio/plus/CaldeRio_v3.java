// Stand-in for the MXCHIP fogcloud EasyLink SDK's EasyLink_v3 transmitter, which is not served to
// this build. See UdpSettingsSender for what it sends and where; the RC4 key and small-MTU mode of
// the real encoding have no effect here.
package io.fogcloud.sdk.calderio.plus;

public class CaldeRio_v3 {
    private static CaldeRio_v3 instance;
    private final UdpSettingsSender sender = new UdpSettingsSender("v3");
    private boolean smallMtu;

    private CaldeRio_v3() {
    }

    public static synchronized CaldeRio_v3 getInstence() {
        if (instance == null) instance = new CaldeRio_v3();
        return instance;
    }

    public void SetSmallMTU(boolean small) {
        smallMtu = small;
    }

    /** Starts sending in the background and returns at once. */
    public void transmitSettings(byte[] ssid, byte[] password, byte[] userData, String rc4key, int sleepMillis) {
        sender.start(ssid, password, userData, sleepMillis);
    }

    public void stopTransmitting() {
        sender.stop();
    }
}
