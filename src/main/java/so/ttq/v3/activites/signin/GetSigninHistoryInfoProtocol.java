/*
 * Private GET request whose only added argument is method=signInHistory; the rest of the request
 * comes from AppHttpPrivateGetProtocol.
 */
package so.ttq.v3.activites.signin;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

class GetSigninHistoryInfoProtocol extends AppHttpPrivateGetProtocol {
    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
        textArgs.add(ArgumentsFatory.create("method", "signInHistory"));
    }
}
