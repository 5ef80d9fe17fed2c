/*
 * Adds no methods to Paho's IMqttActionListener, so implementers supply onSuccess and onFailure.
 */
package so.ttq.v4.mqtt;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;

public interface OnSubTopicListener extends IMqttActionListener {

}
