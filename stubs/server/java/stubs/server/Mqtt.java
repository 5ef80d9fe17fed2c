/*
 * Backend stand-in (stubs/server): the MQTT broker beside it. The app takes the AI doctor's answers, a room's new
 * messages and read reports over MQTT (so.ttq.v4.mqtt.AppMqttTools); the served Moquette broker runs on a free port of
 * 127.0.0.1, started and ended with the HTTP server, and the system property so.ttq.mqtt (tcp://127.0.0.1:<port>)
 * points the app's MqttConstant.MQTT_SERVICE_URL at it. The stand-in publishes what the backend would, on the
 * release topics: a new message for each member of its room on abw/im/<member>/api_usermsg ({type new_message, data
 * the message}), the AI doctor's answer on abw/im/<room>/api_mqttaimsg (api_csmqttaimsg in a service room:
 * {type ai_message, then ai_message_end}), a read report on abw/im/<room>/report ({Method read_msg, ImChatID,
 * msg_id, user_id, is_doctor}). The read reports that the app publishes (abw/im/service/report,
 * abw/im/doctorservice/report) are kept on the messages (Chats.readReport). What a request publishes goes out after
 * its answer (flush), as the backend's pushes follow its reply; the AI doctor's answer three seconds later (publishLater).
 */
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.moquette.BrokerConstants;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptConnectionLostMessage;
import io.moquette.interception.messages.InterceptDisconnectMessage;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class Mqtt {

    static final String SERVICE_READ = "abw/im/service/report";
    static final String DOCTOR_READ = "abw/im/doctorservice/report";

    private static volatile io.moquette.broker.Server broker;
    private static int port;
    /** What the request being handled on this thread publishes: {topic, payload}. */
    private static final ThreadLocal<List<String[]>> PENDING = ThreadLocal.withInitial(ArrayList::new);
    /** The topic filters of each connected client. */
    private static final Map<String, Set<String>> SUBSCRIPTIONS = new ConcurrentHashMap<>();

    private Mqtt() {
    }

    /** Starts the broker on a free port of 127.0.0.1 (the same one again after a stop), anonymous, in memory, with no telemetry. */
    static synchronized void start() throws IOException {
        if (broker != null) return;
        Properties config = new Properties();
        config.setProperty(BrokerConstants.HOST_PROPERTY_NAME, "127.0.0.1");
        // The broker binds in the background and may not yet tell its port: a free one is taken first. A restart keeps
        // the port it had, as the app reads the broker's URL once per process.
        if (port == 0) {
            try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                port = free.getLocalPort();
            }
        }
        config.setProperty(BrokerConstants.PORT_PROPERTY_NAME, String.valueOf(port));
        config.setProperty(BrokerConstants.WEB_SOCKET_PORT_PROPERTY_NAME, BrokerConstants.DISABLED_PORT_BIND);
        config.setProperty(BrokerConstants.PERSISTENCE_ENABLED_PROPERTY_NAME, "false");
        config.setProperty(BrokerConstants.ALLOW_ANONYMOUS_PROPERTY_NAME, "true");
        config.setProperty(BrokerConstants.ENABLE_TELEMETRY_NAME, "false");
        io.moquette.broker.Server server = new io.moquette.broker.Server();
        server.startServer(new MemoryConfig(config), Collections.singletonList(new ReadReports()));
        broker = server;
    }

    static synchronized void stop() {
        if (broker == null) return;
        broker.stopServer();
        broker = null;
        SUBSCRIPTIONS.clear();
    }

    /** Whether a connected client subscribed to the topic (what the backend publishes there now reaches it). */
    static boolean subscribed(String topic) {
        for (Set<String> topics : SUBSCRIPTIONS.values()) {
            if (topics.contains(topic)) return true;
        }
        return false;
    }

    /** The broker's URL, as the app's setting takes it. */
    static String url() {
        return "tcp://127.0.0.1:" + port;
    }

    static String userTopic(long memberId) {
        return "abw/im/" + memberId + "/api_usermsg";
    }

    static String aiTopic(long roomId, int roomType) {
        return "abw/im/" + roomId + (roomType == 2 ? "/api_csmqttaimsg" : "/api_mqttaimsg");
    }

    static String readTopic(long roomId) {
        return "abw/im/" + roomId + "/report";
    }

    /** An event of the chat topics: {type, data}. */
    static JsonObject event(String type, JsonObject data) {
        JsonObject event = new JsonObject();
        event.addProperty("type", type);
        event.add("data", data);
        return event;
    }

    /** Queued until the answer of this thread's request is sent (flush). */
    static void publish(String topic, JsonObject payload) {
        PENDING.get().add(new String[]{topic, payload.toString()});
    }

    /** Publishes in order after a while, on a thread of its own: the AI doctor thinks before it answers. */
    static void publishLater(long millis, String topic, JsonObject payload) {
        LATER.schedule(() -> {
            publish(topic, payload);
            flush();
        }, millis, TimeUnit.MILLISECONDS);
    }

    private static final ScheduledExecutorService LATER = Executors.newSingleThreadScheduledExecutor(work -> {
        Thread thread = new Thread(work, "stand-in-mqtt-later");
        thread.setDaemon(true);
        return thread;
    });

    /** Publishes what this thread queued. */
    static void flush() {
        List<String[]> pending = PENDING.get();
        io.moquette.broker.Server current = broker;
        for (String[] message : pending) {
            if (current == null) break;
            current.internalPublish(MqttMessageBuilders.publish().topicName(message[0]).retained(false)
                    .qos(MqttQoS.AT_LEAST_ONCE).payload(Unpooled.copiedBuffer(message[1], StandardCharsets.UTF_8))
                    .build(), "stand-in");
            Server.log("MQTT " + message[0] + " <- " + message[1].substring(0, Math.min(80, message[1].length())));
        }
        pending.clear();
    }

    /** The app's read reports: kept on the messages, and handed on to the room's other members. */
    private static final class ReadReports extends AbstractInterceptHandler {
        @Override
        public String getID() {
            return "stand-in-read-reports";
        }

        @Override
        public void onSessionLoopError(Throwable error) {
            Server.log("MQTT error: " + error);
        }

        @Override
        public void onSubscribe(InterceptSubscribeMessage message) {
            SUBSCRIPTIONS.computeIfAbsent(message.getClientID(), id -> ConcurrentHashMap.newKeySet()).add(message.getTopicFilter());
            Server.log("MQTT " + message.getClientID() + " subscribed " + message.getTopicFilter());
        }

        @Override
        public void onDisconnect(InterceptDisconnectMessage message) {
            SUBSCRIPTIONS.remove(message.getClientID());
            Server.log("MQTT " + message.getClientID() + " disconnected");
        }

        @Override
        public void onConnectionLost(InterceptConnectionLostMessage message) {
            SUBSCRIPTIONS.remove(message.getClientID());
            Server.log("MQTT " + message.getClientID() + " lost");
        }

        @Override
        public void onPublish(InterceptPublishMessage message) {
            try {
                if (SERVICE_READ.equals(message.getTopicName()) || DOCTOR_READ.equals(message.getTopicName())) {
                    Chats.readReport(JsonParser.parseString(message.getPayload().toString(StandardCharsets.UTF_8))
                            .getAsJsonObject());
                    flush();
                }
            } catch (RuntimeException e) {
                Server.log("MQTT read report refused: " + e);
            } finally {
                super.onPublish(message);
            }
        }
    }
}
