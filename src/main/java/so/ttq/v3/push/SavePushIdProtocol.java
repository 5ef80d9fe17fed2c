/*
 * Posts the push client id with method setClientID; PushDisposeService submits it after receiving
 * a new client id.
 */
package so.ttq.v3.push;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

class SavePushIdProtocol extends AppHttpPrivatePostProtocol {

    private final String pushId;

    public SavePushIdProtocol(String pushId){
        this.pushId = pushId;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> post, List<ArgumentsFatory.StreamArguments> stream) {
        post.add(ArgumentsFatory.create("method", "setClientID"));
        post.add(ArgumentsFatory.create("clientID", pushId));
    }
}
