package so.ttq.v4.mqtt;

/**
 * Connection state passed to OnMqttStatusChangeListener.onChange.
 */
public enum MqttStatus {
	SUCCESS,   //连接成功
	FAILURE,   //连接失败
	LOST;      //连接断开
}
