/*
 * Callback told of each connection status change, with an accompanying Throwable.
 */
package so.ttq.v4.mqtt;

public interface OnMqttStatusChangeListener {
	void onChange(MqttStatus status, Throwable throwable);
}
