/*
 * Keeps a TCP session with a device open from a single worker thread started by connect. The
 * thread retries opening the socket once a second while running is set, then reports the
 * connection and waits 3 s. It then sends a handshake packet and a login packet, and if the login
 * reply matches, it stays in a keep-alive loop. Events reach the listener as WeakHandler messages
 * on the main looper: 1 connected, 2 online test, 3 device activated. The socket and stream fields
 * are shared by the worker and disconnect, which clears running and closes them.
 */
package net.priteren;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import connection.BleConnectionCallback;
import connection.LinkListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

import app.location.AppInitializer;
import app.log.Logger2;

/**
 * 实现TCP协议的心跳管理
 */
public class HeartbeatClient implements BleConnectionCallback {
    /**
     * Volatile because connect and disconnect write it on the caller's thread while the worker
     * reads it in its retry loop.
     */
    private volatile boolean running = false;
    private Socket socket;
    private InputStream inputStream;
    private OutputStream outputStream;
    /**
     * Null when constructed without a listener, and again after disconnect.
     */
    private WeakHandler handler;
    /**
     * pingResponse, loginAck and serverReply are matched against the start of replies through
     * matchesPrefix; heartbeatPacket and keepAlivePacket are written as they are.
     */
    private static final byte[] pingResponse = new byte[]{-4, 16, 78, -124, 0, 40, -126, -5};
    private static final byte[] loginAck = new byte[]{-4, 6, 78, -74, 0, 0, 106, -23};
    private static final byte[] heartbeatPacket = new byte[]{-4, 6, 78, -71, 0, 1, -101, 42};
    private static final byte[] keepAlivePacket = new byte[]{-4, 3, 70, 100, 0, 1, -59, 112};
    private static final byte[] serverReply = new byte[]{-4, 3, 2, 0, 2, 84, 81};
    /**
     * Non-null from connect until disconnect, which keeps connect from starting a second worker.
     */
    private Thread thread;

    public HeartbeatClient(LinkListener listener) {
        // Without a listener no handler is created, so no events are reported.
        if (listener != null) {
            handler = new WeakHandler(listener);
        }
    }

    @Override
    public void connect(final String username, final String password, final String s) {
        // Empty credentials leave running and the thread untouched, so nothing starts.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            return;
        }
        // 开启协议
        running = true;

        // Only one worker runs per connect/disconnect cycle; a repeated connect just sets running
        // again.
        if (thread == null) {
            thread = new Thread() {
                @Override
                public void run() {
                    // Stops once a socket exists or disconnect clears running; exceptions are
                    // logged and the retry goes on.
                    while (HeartbeatClient.this.socket == null && HeartbeatClient.this.running) {
                        try {
                            openConnection();
                            if (socket == null) {
                                Thread.sleep(1000L);
                            }
                        } catch (Exception e) {
                            Logger2.log(e);
                        }
                    }
                    // Posts message 1, then waits 3 s before the handshake.
                    notifyConnected();
                    try {
                        Thread.sleep(3000L);
                    } catch (InterruptedException e) {
                    }
                    // Handshake, login and, on success, the receive loop all run on this same
                    // worker thread.
                    authenticate(username, password);
                }
            };
            thread.start();
        }
    }

    @Override
    public void disconnect() {
        // Clearing running first stops the retry loop, and closing nulls inputStream, which ends
        // receiveLoop.
        this.running = false;
        this.closeConnection();
        if (thread != null) {
            thread = null;
        }
        if (handler != null) {
            // The listener reference is cleared and queued messages are removed, so messages
            // already pending are not delivered.
            WeakHandler.release(handler);
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }


    /**
     * Layout of the 89 bytes: header at 0..5, 'P' at 6, username from 7, password from 47, check
     * bytes at 87..88. Lengths count UTF-8 bytes, and unused bytes stay zero. Each field holds 40
     * bytes; a longer username or password is cut to its first 40.
     */
    private byte[] buildHandshakePacket(String username, String password) {
        byte[] usernameBytes = username.getBytes(StandardCharsets.UTF_8);
        byte[] passwordBytes = password.getBytes(StandardCharsets.UTF_8);

        // 创建 89 字节的登录包
        byte[] packet = new byte[89];

        // 包头
        packet[0] = (byte) 0xFC;

        packet[1] = (byte) 0x10;

        packet[2] = (byte) 0x4E;

        packet[3] = (byte) 0x84;

        packet[4] = (byte) 0x00;
        packet[5] = (byte) 0x28;

        // 固定字节 'P'
        packet[6] = (byte) 'P';

        // 用户名, 从偏移 7 开始
        System.arraycopy(usernameBytes, 0, packet, 6 + 1, Math.min(usernameBytes.length, 40));

        // 密码, 从偏移 47 开始
        System.arraycopy(passwordBytes, 0, packet, 6 + 1 + 40, Math.min(passwordBytes.length, 40));

        // 计算并填充校验码
        byte[] checkCode = ReedSolomonChecksum.compute(packet, packet.length - 2);
        // The check bytes are computed only after every other byte is set, then stored in the last
        // two slots.
        packet[packet.length - 2] = checkCode[0];
        packet[packet.length - 1] = checkCode[1];

        return packet;
    }

    /**
     * Builds the 8-byte login request: six fixed header bytes, then two check bytes computed over
     * the filled packet.
     */
    private byte[] buildLoginPacket() {
        // 创建 8 字节的确认登录包
        byte[] packet = new byte[8];

        // 包头
        packet[0] = (byte) 0xFC;

        packet[1] = (byte) 0x06;

        packet[2] = (byte) 0x4E;

        packet[3] = (byte) 0xB6;

        packet[4] = (byte) 0x00;
        packet[5] = (byte) 0x01;

        // 计算并填充校验码
        byte[] checkCode = ReedSolomonChecksum.compute(packet, packet.length - 2);
        packet[packet.length - 2] = checkCode[0];
        packet[packet.length - 1] = checkCode[1];

        return packet;
    }
    /**
     * 尝试连接到服务器
     * 连接具体业务服务器
     */
    private void openConnection() {
        // The device's address on its own access point is a preference ("device_ap_host").
        String host = AppInitializer.INSTANCE.getString("device_ap_host", "10.10.100.254");
        // The host preference is read on each attempt; nothing happens when a socket already
        // exists or no host is set.
        if (this.socket != null || TextUtils.isEmpty(host)) {
            return;
        }
        // The field is assigned before connecting, so a failed connect is undone by
        // closeConnection in the catch. The 5 s read timeout makes later reads throw
        // SocketTimeoutException, which the handshake and receive loop handle.
        try {
            // 创建一个 Socket 对象
            this.socket = new Socket();
            // 设置 Socket 的读取超时时间
            this.socket.setSoTimeout(5000);
            // 设置服务器的地址和端口号
            InetSocketAddress endpointSocketAddr = new InetSocketAddress(host, 5743);
            // 将 Socket 连接到指定的服务器地址和端口号，并设置连接超时时间
            this.socket.connect(endpointSocketAddr, 5000);
            // 获取 Socket 的输出流
            this.outputStream = this.socket.getOutputStream();
            // 获取 Socket 的输入流
            this.inputStream = this.socket.getInputStream();
        } catch (Exception e) {
            Logger2.log(e);
            // 关闭连接
            this.closeConnection();
        }
    }


    private void notifyConnected() {
        if (handler != null) {
            // Message 1 maps to startTransmission in WeakHandler.
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Every 3 s this writes a keep-alive, then reads up to 1024 bytes. A 5 s read timeout is logged
     * and the loop continues. It ends when inputStream becomes null: the device closing the link or
     * any other error closes the connection.
     */
    private void receiveLoop() {
        // 创建一个最大长度为 1024 的字节数组
        byte[] receivedData = new byte[1024];
        // 循环条件为 InputStream 不为空
        while (this.inputStream != null) {
            try {
                this.sendKeepAlive();
                // -1 means the device closed the stream; any other read is judged only by its
                // leading bytes.
                if (this.inputStream.read(receivedData, 0, 1024) != -1) {
                    if (matchesPrefix(receivedData, serverReply)) {
                        // On serverReply the heartbeat is sent, the link closed and message 3
                        // posted, which ends the session.
                        this.sendHeartbeat();
                        closeConnection();
                        handler.sendEmptyMessage(3);
                        break;
                    }
                } else {
                    closeConnection();
                    break;
                }

                // 延迟3秒
                Thread.sleep(3000L);
            } catch (Throwable e) {
                Logger2.log(e);
                if (!(e instanceof SocketTimeoutException)) {
                    closeConnection();
                }
            }
        }
    }
    private void authenticate(String username, String password) {
        sendHandshake(username, password);
        verifyLogin();
    }

    /**
     * 发送一个心跳包, 保证连接不断开
     */
    private void sendKeepAlive() {
        // Write failures are only logged; the following read decides whether the loop continues.
        if (this.outputStream != null) {
            try {
                outputStream.write(keepAlivePacket);
            } catch (IOException e) {
                Logger2.log(e);
            }
        }
    }

    /**
     * Each resource is closed on its own and its field nulled in finally, so a failure closing one
     * still closes and clears the others.
     */
    private void closeConnection() {
        if (this.socket != null) {
            try {
                this.socket.close();
            } catch (IOException e) {
                Logger2.log(e);
            } finally {
                this.socket = null;
            }
        }

        if (this.outputStream != null) {
            try {
                this.outputStream.close();
            } catch (IOException e) {
                Logger2.log(e);
            } finally {
                this.outputStream = null;
            }
        }

        if (this.inputStream != null) {
            try {
                this.inputStream.close();
            } catch (IOException e) {
                Logger2.log(e);
            } finally {
                this.inputStream = null;
            }
        }

    }

    private void sendHeartbeat() {
        if (this.outputStream != null) {
            // Waits 1 s before writing the heartbeat; interrupts and write errors are both only
            // logged.
            try {
                // 延迟1秒
                Thread.sleep(1000L);
                this.outputStream.write(heartbeatPacket);
            } catch (Throwable e) {
                Logger2.log(e);
            }
        }
    }

    private void sendHandshake(String username, String password) {
        if (this.outputStream != null) {
            byte[] packet = buildHandshakePacket(username, password);
            try {
                this.outputStream.write(packet);
            } catch (IOException e) {
                Logger2.log(e);
            }
        }

        byte[] response = new byte[1024];
        try {
            // Reads one reply of up to 1024 bytes; a reply starting with pingResponse, or a read
            // timeout, both post message 2.
            if (this.inputStream != null && this.inputStream.read(response, 0, 1024) != -1) {
                if (matchesPrefix(response, pingResponse) && handler != null) {
                    handler.sendEmptyMessage(2);
                }
            }
        } catch (Throwable e) {
            Logger2.log(e);
            if (e instanceof SocketTimeoutException && handler != null) {
                handler.sendEmptyMessage(2);
            }
        }
    }

    private void verifyLogin() {
        if (this.outputStream != null) {
            byte[] packet = buildLoginPacket();
            try {
                this.outputStream.write(packet);
            } catch (IOException e) {
                Logger2.log(e);
            }
        }

        byte[] response = new byte[1024];
        try {
            if (this.inputStream != null && this.inputStream.read(response, 0, 1024) != -1) {
                // On loginAck it waits 10 s, then runs receiveLoop on this thread until the link
                // ends; any other reply lets the worker finish.
                if (matchesPrefix(response, loginAck)) {
                    Thread.sleep(10000L);
                    receiveLoop();
                }
            }
        } catch (Throwable e) {
            Logger2.log(e);
        }
    }

    /**
     * Compares only the first prefix.length bytes; data must be at least that long or the index
     * goes out of bounds.
     */
    private boolean matchesPrefix(byte[] data, byte[] prefix) {
        for (int i = 0; i < prefix.length; i++) {
            if (prefix[i] != data[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Posts to the main looper so listener calls run on the main thread, and holds the listener
     * weakly so a pending message does not keep it alive.
     */
    static class WeakHandler extends Handler {
        private final WeakReference listenerRef;

        private WeakHandler(LinkListener listener) {
            super(Looper.getMainLooper());
            listenerRef = new WeakReference(listener);
        }

        private LinkListener getListener() {
            return (LinkListener) listenerRef.get();
        }

        private void clearReference() {
            listenerRef.clear();
        }

        @Override
        public void handleMessage(Message message) {
            // A collected or cleared listener drops the message, and unknown codes are ignored.
            LinkListener listener = getListener();
            if (listener != null) {
                switch (message.what) {
                    case 1:
                        listener.startTransmission();
                        return;
                    case 2:
                        listener.startOnlineTest();
                        return;
                    case 3:
                        listener.onDeviceActivated(null);
                        return;
                    default:
                }
            }
        }

        static void release(WeakHandler handler) {
            // After this any message still handled finds no listener and does nothing.
            handler.clearReference();
        }
    }
}
