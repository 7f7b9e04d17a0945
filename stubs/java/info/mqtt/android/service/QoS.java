// Stand-in for info.mqtt.android.service.QoS (hannesa2 paho.mqtt.android), which is not served to
// this build: the three MQTT delivery levels with their wire values.
package info.mqtt.android.service;

public enum QoS {
    AtMostOnce(0),
    AtLeastOnce(1),
    ExactlyOnce(2);

    private final int value;

    QoS(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
