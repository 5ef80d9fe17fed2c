/*
 * Builds the registerDevice request, which pairs this installation's device key with its push
 * client ID. LoginV2.loginBegin submits it before every login and ends the login if the response
 * is not successful.
 */
package so.ttq.v3.activites.login;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPublicPostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

class RegisterDeviceProtocol extends AppHttpPublicPostProtocol {
    private final String deviceKey;
    private final String clientId;

    RegisterDeviceProtocol(String deviceKey, String clientId) {
        this.deviceKey = deviceKey;
        this.clientId = clientId;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments,
            List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method", "registerDevice"));
        textArguments.add(ArgumentsFatory.create("deviceKey", deviceKey));
        textArguments.add(ArgumentsFatory.create("clientID", clientId));
    }
}
