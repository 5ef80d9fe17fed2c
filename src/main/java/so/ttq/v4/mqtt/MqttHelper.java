/*
 * Wraps one Paho asynchronous MQTT client behind IMqtt. The constructor builds the client with
 * in-memory persistence and installs the callback; connect starts the session; publish, subscribe
 * and unsubscribe use the same client. Paho reports events on its own threads, so every listener
 * callback is reposted through a Handler on the main looper. Message and status listeners live in
 * copy-on-write lists, so they can be added from any thread while the main thread iterates them.
 * When the client could not be created or has been disconnected, the field is null and the public
 * methods return early or report failure.
 */
package so.ttq.v4.mqtt;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * {@link IMqtt} over Paho's asynchronous client. Every callback (messages, status, subscribe
 * results) is delivered on the main thread.
 */
public class MqttHelper implements IMqtt {

    private static final String TAG = "MqttHelper";

    private final MqttOptions options;
    /**
     * Moves listener callbacks to the main thread; notifyStatus, onMain, postFailure and message
     * delivery all go through it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMqttMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    private final List<OnMqttStatusChangeListener> statusListeners = new CopyOnWriteArrayList<>();
    /**
     * Null when creation failed or after disConnect. Only the constructor assigns it, so after
     * disConnect, connect returns at once.
     */
    private MqttAsyncClient client;

    public MqttHelper(Context context, MqttOptions options) {
        this.options = options;
        try {
            client = new MqttAsyncClient(options.getServerUrl(), options.getClientId(), new MemoryPersistence());
            client.setCallback(new MqttCallbackExtended() {
                @Override
                public void connectComplete(boolean reconnect, String serverURI) {
                    // Called for the first connect and for each automatic reconnect (reconnect is
                    // true then), so status listeners see SUCCESS each time the link comes back.
                    notifyStatus(MqttStatus.SUCCESS, null);
                }

                @Override
                public void connectionLost(Throwable cause) {
                    notifyStatus(MqttStatus.LOST, cause);
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    // The payload is taken on Paho's callback thread and captured, so the
                    // main-thread lambda does not touch the MqttMessage.
                    byte[] payload = message.getPayload();
                    mainHandler.post(() -> {
                        for (OnMqttMsgListener l : msgListeners) {
                            l.onSubMessage(topic, payload);
                        }
                    });
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
        } catch (MqttException e) {
            Log.e(TAG, "create client: " + e.getMessage());
            client = null;
        }
    }

    public boolean isConnected() {
        return client != null && client.isConnected();
    }

    @Override
    public void connect() {
        // With no client, or with one already connected, there is nothing to do and no status is
        // reported.
        if (client == null || client.isConnected()) return;
        MqttConnectOptions connectOptions = new MqttConnectOptions();
        // A clean session means the broker keeps no subscriptions from an earlier session, and
        // automatic reconnect makes Paho retry after a lost link. The timeout and keep-alive
        // values are in seconds.
        connectOptions.setCleanSession(true);
        connectOptions.setAutomaticReconnect(true);
        connectOptions.setConnectionTimeout(10);
        connectOptions.setKeepAliveInterval(20);
        connectOptions.setUserName(options.getUserName());
        // The password is optional; when it is null, none is set on the connect options.
        if (options.getPassword() != null) {
            connectOptions.setPassword(options.getPassword().toCharArray());
        }
        try {
            client.connect(connectOptions, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    // SUCCESS is reported by connectComplete.
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    // A failed attempt reaches status listeners as FAILURE with its cause. A
                    // success is reported only through connectComplete, so listeners see one
                    // SUCCESS per connection.
                    notifyStatus(MqttStatus.FAILURE, exception);
                }
            });
        } catch (MqttException e) {
            notifyStatus(MqttStatus.FAILURE, e);
        }
    }

    /**
     * Reported as LOST with no throwable (a disconnect on purpose).
     */
    @Override
    public void disConnect() {
        if (client == null) return;
        // The field is cleared before Paho is touched, so isConnected and the other methods treat
        // the helper as disconnected even if disconnect or close throws.
        MqttAsyncClient old = client;
        client = null;
        try {
            // LOST is reported only when a live connection was closed; closing a client that was
            // not connected reports nothing.
            if (old.isConnected()) {
                old.disconnect();
                notifyStatus(MqttStatus.LOST, null);
            }
            old.close();
        } catch (MqttException e) {
            Log.e(TAG, "disconnect: " + e.getMessage());
        }
    }

    @Override
    public void pubMessage(String topic, byte[] msg, int qos, boolean retained) {
        // When not connected, the message is dropped with no callback and no log entry.
        if (!isConnected()) return;
        try {
            client.publish(topic, msg, qos, retained, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    // Message listeners get the published bytes back through onPubMessage once
                    // Paho reports the publish complete; a failed publish is only logged.
                    mainHandler.post(() -> {
                        for (OnMqttMsgListener l : msgListeners) {
                            l.onPubMessage(msg);
                        }
                    });
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Log.e(TAG, "publish " + topic + ": " + (exception == null ? "" : exception.getMessage()));
                }
            });
        } catch (MqttException e) {
            Log.e(TAG, "publish " + topic + ": " + e.getMessage());
        }
    }

    @Override
    public void subscribe(String topic, int qos, OnSubTopicListener listener) {
        if (!isConnected()) {
            // Without a connection the subscription fails through the listener, with Paho's
            // not-connected reason code and a null token, still on the main thread.
            postFailure(listener, new MqttException(MqttException.REASON_CODE_CLIENT_NOT_CONNECTED));
            return;
        }
        try {
            client.subscribe(topic, qos, null, onMain(listener));
        } catch (MqttException e) {
            postFailure(listener, e);
        }
    }

    @Override
    public void unsubscribe(String topic, OnSubTopicListener listener) {
        if (!isConnected()) {
            postFailure(listener, new MqttException(MqttException.REASON_CODE_CLIENT_NOT_CONNECTED));
            return;
        }
        try {
            client.unsubscribe(topic, null, onMain(listener));
        } catch (MqttException e) {
            postFailure(listener, e);
        }
    }

    @Override
    public void addOnMsgListener(OnMqttMsgListener listener) {
        msgListeners.add(listener);
    }

    @Override
    public void addOnStatusChangeListener(OnMqttStatusChangeListener listener) {
        statusListeners.add(listener);
    }

    /**
     * Adapts a nullable OnSubTopicListener to Paho's action listener and moves both outcomes to
     * the main thread; with a null listener the result is dropped.
     */
    private IMqttActionListener onMain(OnSubTopicListener listener) {
        return new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                if (listener != null) mainHandler.post(() -> listener.onSuccess(asyncActionToken));
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                if (listener != null) mainHandler.post(() -> listener.onFailure(asyncActionToken, exception));
            }
        };
    }

    private void postFailure(OnSubTopicListener listener, Throwable exception) {
        if (listener != null) mainHandler.post(() -> listener.onFailure(null, exception));
    }

    /**
     * Each status change is posted once. Listeners are called in the order they were added, and
     * the list is read when the lambda runs, so a listener added after posting but before the run
     * is included too.
     */
    private void notifyStatus(MqttStatus status, Throwable throwable) {
        mainHandler.post(() -> {
            for (OnMqttStatusChangeListener l : statusListeners) {
                l.onChange(status, throwable);
            }
        });
    }
}
