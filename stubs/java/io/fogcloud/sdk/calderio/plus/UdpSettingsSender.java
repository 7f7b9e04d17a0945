// Part of the stand-in for the MXCHIP fogcloud EasyLink SDK, which is not served to this build.
// The real SDK spreads the settings over the lengths of UDP multicast and broadcast packets; this
// one sends them as one readable datagram, again and again, to a host and port taken from the
// system properties "easylink.host" (default 127.0.0.1) and "easylink.port" (default 50000), so a
// device stand-in on this machine can read them.
package io.fogcloud.sdk.calderio.plus;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

class UdpSettingsSender {
    private final String version;
    private volatile boolean sending;
    private Thread thread;

    UdpSettingsSender(String version) {
        this.version = version;
    }

    synchronized void start(byte[] ssid, byte[] password, byte[] userData, int sleepMillis) {
        stop();
        final byte[] payload = payload(ssid, password, userData);
        final long pause = Math.max(sleepMillis, 10);
        sending = true;
        thread = new Thread(() -> {
            try (DatagramSocket socket = new DatagramSocket()) {
                InetAddress host = InetAddress.getByName(System.getProperty("easylink.host", "127.0.0.1"));
                int port = Integer.getInteger("easylink.port", 50000);
                while (sending) {
                    socket.send(new DatagramPacket(payload, payload.length, host, port));
                    Thread.sleep(pause);
                }
            } catch (InterruptedException ignored) {
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, "easylink-" + version);
        thread.setDaemon(true);
        thread.start();
    }

    synchronized void stop() {
        sending = false;
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    private byte[] payload(byte[] ssid, byte[] password, byte[] userData) {
        String text = "easylink/" + version
                + "\nssid=" + text(ssid)
                + "\npassword=" + text(password)
                + "\nuser=" + text(userData) + "\n";
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static String text(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }
}
