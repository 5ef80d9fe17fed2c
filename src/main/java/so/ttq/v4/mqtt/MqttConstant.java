/*
 * Holds the broker address, service account name and password, and MQTT topic strings. Debug or
 * release values are chosen from WebContract.DEBUG once, when the class loads. Per-id topics are
 * format templates with one %s placeholder, which the static getters fill with a room, member or
 * chat id. Fixed topics are either returned by getMqttServiceTopic or read directly as constants.
 */
package so.ttq.v4.mqtt;

import so.ttq.WebContract;

public class MqttConstant {

    @Deprecated
    static final String DEBUG_MQTT_SERVICE_URL = "tcp://203.0.113.10:1883";
    static final String RELEASE_MQTT_SERVICE_URL = "tcp://mqtt.im-service.example:1883";
    static final String RELEASE_MQTT_DEBUG_SERVICE_URL = "tcp://im.im-service.example:8086";
    public static final String MQTT_SERVICE_NAME = "imuser";
    /**
     * Copied once at class initialization, so every choice made from this flag below stays fixed
     * for the life of the process.
     */
    private static final boolean IS_DEBUG = WebContract.DEBUG;
    /**
     * The system property so.ttq.mqtt (e.g. tcp://127.0.0.1:1883), where given, points the app at another broker.
     */
    public static final String MQTT_SERVICE_URL = System.getProperty("so.ttq.mqtt", IS_DEBUG ? RELEASE_MQTT_DEBUG_SERVICE_URL : RELEASE_MQTT_SERVICE_URL);
    /**
     * This uses the same flag as the URL default, but no system property can override it, so a
     * broker set through so.ttq.mqtt still receives this password.
     */
    public static final String MQTT_SERVICE_PASS = IS_DEBUG ? "YOUR_MQTT_DEBUG_PASSWORD" : "YOUR_MQTT_PASSWORD";
    public static final String MQTT_SERVICE_TOPIC_DEBUG = "abw/im/test_csimg";
    public static final String MQTT_SERVICE_TOPIC_RELEASE = "abw/im/api_csimg";
    public static final String MQTT_CHAT_TOPIC_DEBUG = "abw/im/%s/test_usermsg";
    public static final String MQTT_CHAT_TOPIC_RELEASE = "abw/im/%s/api_usermsg";
    public static final String MQTT_CHAT_AIMSG_DEBUG = "abw/im/%s/test_mqttaimsg";
    public static final String MQTT_CHAT_AIMSG_RELEASE = "abw/im/%s/api_mqttaimsg";
    public static final String MQTT_CHAT_AISERVERMSG_DEBUG = "abw/im/%s/test_csmqttaimsg";
    public static final String MQTT_CHAT_AISERVERMSG_RELEASE = "abw/im/%s/api_csmqttaimsg";
    public static final String MQTT_CHAT_SERVICESCORE_DEBUG = "abw/im/%s/test_servicescore";
    public static final String MQTT_CHAT_SERVICESCORE_RELEASE = "abw/im/%s/api_servicescore";
    public static final String MQTT_SERVICE_READ_TOPIC = IS_DEBUG ? "abw/im/service/test_report" : "abw/im/service/report";
    public static final String MQTT_DOCTOR_READ_TOPIC = IS_DEBUG ? "abw/im/doctorservice/test_report" : "abw/im/doctorservice/report";
    /**
     * Unlike the other topics this field is not final, so it can be reassigned at runtime, and
     * getMqttUserReadTopic formats whatever it holds at the time of the call.
     */
    public static String MQTT_USER_READ_TOPIC = IS_DEBUG ? "abw/im/%s/test_report" : "abw/im/%s/report";


    public static String getMqttUserReadTopic(long roomId) {
        // For example, in release mode roomId 42 gives abw/im/42/report, because %s renders the
        // long in decimal.
        return String.format(MQTT_USER_READ_TOPIC, roomId);
    }

    public static String getMqttChatTopic(long memberID) {
        // With IS_DEBUG false, memberID 7 yields abw/im/7/api_usermsg; the chat-id getters below
        // follow the same pattern.
        return String.format(IS_DEBUG ? MQTT_CHAT_TOPIC_DEBUG : MQTT_CHAT_TOPIC_RELEASE, memberID);
    }

    public static String getMqttChatAimsg(long chatId) {
        return String.format(IS_DEBUG ? MQTT_CHAT_AIMSG_DEBUG : MQTT_CHAT_AIMSG_RELEASE, chatId);
    }

    public static String getMqttChatServiceScore(long chatId) {
        return String.format(IS_DEBUG ? MQTT_CHAT_SERVICESCORE_DEBUG : MQTT_CHAT_SERVICESCORE_RELEASE, chatId);
    }

    public static String getMqttChatAiServermsg(long chatId) {
        return String.format(IS_DEBUG ? MQTT_CHAT_AISERVERMSG_DEBUG : MQTT_CHAT_AISERVERMSG_RELEASE, chatId);
    }

    /**
     * Takes no id, so every caller gets the same topic.
     */
    public static String getMqttServiceTopic() {
        return IS_DEBUG ? MQTT_SERVICE_TOPIC_DEBUG : MQTT_SERVICE_TOPIC_RELEASE;
    }
}
