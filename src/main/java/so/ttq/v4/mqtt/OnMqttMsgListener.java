/*
 * Callback for MQTT payloads: subscribed messages arrive with their topic, published ones without.
 */
package so.ttq.v4.mqtt;

public interface OnMqttMsgListener {
	void onSubMessage(String topic, byte[] message);

	void onPubMessage(byte[] message);
}
