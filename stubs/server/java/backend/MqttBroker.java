package backend;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.Properties;

/**
 * The MQTT broker the app and the device stand-ins talk through (the maker's broker can't be
 * reached from here): moquette in-process on 127.0.0.1, in memory, accepting anonymous clients and
 * any user name and password, with its telemetry off. Run: java backend.MqttBroker [port]
 * (default 1883).
 */
public class MqttBroker {
    private Server server;
    private int port;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 1883;
        new MqttBroker().start(port);
        System.out.println("MQTT broker stand-in on tcp://127.0.0.1:" + port);
    }

    /** Starts on the port given (0: a free one). */
    public MqttBroker start(int port) throws IOException {
        if (port == 0) {
            try (ServerSocket probe = new ServerSocket(0)) {
                port = probe.getLocalPort();
            }
        }
        Properties props = new Properties();
        props.setProperty("host", "127.0.0.1");
        props.setProperty("port", Integer.toString(port));
        props.setProperty("allow_anonymous", "true");
        props.setProperty("persistence_enabled", "false");
        props.setProperty("telemetry_enabled", "false");
        props.setProperty("websocket_port", "disabled");
        props.setProperty("ssl_port", "disabled");
        server = new Server();
        server.startServer(new MemoryConfig(props));
        this.port = port;
        return this;
    }

    public int port() {
        return port;
    }

    /** The address a Paho client (or the app's "mqtt_host" setting) uses. */
    public String uri() {
        return "tcp://127.0.0.1:" + port;
    }

    public void stop() {
        if (server != null) {
            server.stopServer();
            server = null;
        }
    }
}
