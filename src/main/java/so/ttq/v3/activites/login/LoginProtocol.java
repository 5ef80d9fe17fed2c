/*
 * Builds the account and password login request, sending method login with the device key, push
 * client ID, account and password as text arguments. The constructor takes the client ID second
 * and the password fourth, and the fields are assigned by name, so callers must keep that argument
 * order.
 */
package so.ttq.v3.activites.login;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPublicPostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

class LoginProtocol extends AppHttpPublicPostProtocol {
    private final String deviceKey;
    private final String clientId;
    private final String account;
    private final String password;

    LoginProtocol(String deviceKey, String clientId, String account, String pwd) {
        this.deviceKey = deviceKey;
        this.account = account;
        this.password = pwd;
        this.clientId = clientId;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments,
            List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method", "login"));
        textArguments.add(ArgumentsFatory.create("deviceKey", deviceKey));
        textArguments.add(ArgumentsFatory.create("clientID", clientId));
        textArguments.add(ArgumentsFatory.create("account", account));
        textArguments.add(ArgumentsFatory.create("password", password));
    }
}
