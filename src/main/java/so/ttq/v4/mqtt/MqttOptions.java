package so.ttq.v4.mqtt;

/**
 * Where and as whom {@link MqttHelper} connects: broker url, client id, user name and password.
 */
public class MqttOptions {

    private final String serverUrl;
    private final String clientId;
    private final String userName;
    private final String password;

    public MqttOptions(String serverUrl, String clientId, String userName, String password) {
        this.serverUrl = serverUrl;
        this.clientId = clientId;
        this.userName = userName;
        this.password = password;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getClientId() {
        return clientId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
