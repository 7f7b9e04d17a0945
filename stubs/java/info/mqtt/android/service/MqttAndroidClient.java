// Stand-in for info.mqtt.android.service.MqttAndroidClient (hannesa2 paho.mqtt.android), which is
// not served to this build. It hands every call on to Paho's MqttAsyncClient with in-memory
// persistence, so connecting, publishing and subscribing really happen, without an Android service.
package info.mqtt.android.service;

import android.content.Context;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttAndroidClient {
    private final MqttAsyncClient client;
    private volatile boolean closed;

    public MqttAndroidClient(Context context, String serverURI, String clientId) {
        try {
            client = new MqttAsyncClient(serverURI, clientId, new MemoryPersistence());
        } catch (MqttException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void setCallback(MqttCallback callback) {
        client.setCallback(callback);
    }

    public boolean isConnected() {
        return !closed && client.isConnected();
    }

    public IMqttToken connect(MqttConnectOptions options, Object userContext, IMqttActionListener callback)
            throws MqttException {
        return client.connect(options, userContext, callback);
    }

    public IMqttDeliveryToken publish(String topic, byte[] payload, int qos, boolean retained,
                                      Object userContext, IMqttActionListener callback) throws MqttException {
        return client.publish(topic, payload, qos, retained, userContext, callback);
    }

    public IMqttToken subscribe(String topic, int qos, Object userContext, IMqttActionListener callback)
            throws MqttException {
        return client.subscribe(topic, qos, userContext, callback);
    }

    public IMqttToken subscribe(String[] topics, int[] qos, Object userContext, IMqttActionListener callback)
            throws MqttException {
        return client.subscribe(topics, qos, userContext, callback);
    }

    public IMqttToken unsubscribe(String topic, Object userContext, IMqttActionListener callback)
            throws MqttException {
        return client.unsubscribe(topic, userContext, callback);
    }

    public IMqttToken unsubscribe(String[] topics, Object userContext, IMqttActionListener callback)
            throws MqttException {
        return client.unsubscribe(topics, userContext, callback);
    }

    /** Stops delivering callbacks; the real client unregisters its broadcast receiver here. */
    public void unregisterResources() {
        client.setCallback(null);
    }

    /** Drops the connection and frees the client; unlike Paho's close() it does not throw while connected. */
    public void close() {
        if (closed) return;
        closed = true;
        try {
            if (client.isConnected()) {
                client.disconnectForcibly(0, 1000);
            }
            client.close(true);
        } catch (MqttException ignored) {
        }
    }

    /** Returns null when there is nothing to disconnect, e.g. after close(). */
    public IMqttToken disconnect() throws MqttException {
        if (closed || !client.isConnected()) return null;
        return client.disconnect();
    }
}
