package so.ttq.v4.mqtt;

/**
 * 功能描述: Mqtt 协议规定接口<br>
 */
public interface IMqtt {
    // 连接
    void connect();

    // 断开
    void disConnect();

    // 发布消息
    void pubMessage(String topic, byte[] msg, int qos, boolean retained);

    // 订阅消息
    void subscribe(String topic, int qos, OnSubTopicListener listener);

    // 取消订阅
    void unsubscribe(String topic, OnSubTopicListener listener);

    // 添加消息监听
    void addOnMsgListener(OnMqttMsgListener listener);

    // 添加状态监听
    void addOnStatusChangeListener(OnMqttStatusChangeListener listener);
}
