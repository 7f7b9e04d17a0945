// Stand-in for the MXCHIP fogcloud EasyLink SDK's EasyServer (an embedded Jetty server), which is
// not served to this build. A configured device reports itself to the phone with an HTTP request
// on this port; the request body is handed to the callback's onSuccess with code 1003 (SERVER_CODE)
// and answered 200. It listens on the loopback interface only.
package io.fogcloud.sdk.calderio.jetty;

import io.fogcloud.sdk.calderio.helper.CaldeRioCallBack;
import io.fogcloud.sdk.calderio.helper.CaldeRioErrCode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class EasyServer {
    private final int port;
    private ServerSocket serverSocket;
    private volatile boolean started;

    public EasyServer(int port) {
        this.port = port;
    }

    public synchronized void start(final CaldeRioCallBack cb) throws IOException {
        if (started) return;
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        started = true;
        Thread thread = new Thread(() -> {
            while (started) {
                try (Socket socket = serverSocket.accept()) {
                    String body = readBody(socket.getInputStream());
                    OutputStream out = socket.getOutputStream();
                    out.write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\nConnection: close\r\n\r\n"
                            .getBytes(StandardCharsets.US_ASCII));
                    out.flush();
                    if (cb != null) cb.onSuccess(CaldeRioErrCode.SERVER_CODE, body);
                } catch (IOException e) {
                    if (!started) return;
                }
            }
        }, "easylink-server");
        thread.setDaemon(true);
        thread.start();
    }

    public boolean isStarted() {
        return started;
    }

    public synchronized void stop() {
        started = false;
        try {
            if (serverSocket != null) serverSocket.close();
        } catch (IOException ignored) {
        }
        serverSocket = null;
    }

    /** Reads the headers, then Content-Length bytes of body. */
    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int last4 = 0;
        int b;
        while ((b = in.read()) != -1) {
            head.write(b);
            last4 = (last4 << 8) | b;
            if (last4 == 0x0D0A0D0A) break;
        }
        int length = 0;
        for (String line : head.toString("US-ASCII").split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Content-Length")) {
                length = Integer.parseInt(line.substring(colon + 1).trim());
            }
        }
        byte[] body = new byte[length];
        int read = 0;
        while (read < length) {
            int n = in.read(body, read, length - read);
            if (n < 0) break;
            read += n;
        }
        return new String(body, 0, read, StandardCharsets.UTF_8);
    }
}
