/*
 * Builds a private HTTP POST that sends the push client id with the method "setClientID".
 */
package so.ttq.receiver;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 执行保存ClientId协议
 */
class SavePushClientIDProtocol extends AppHttpPrivatePostProtocol {

    /**
     * 推送ClientId
     */
    private final String cid;

    /**
     * 构造方法
     */
    SavePushClientIDProtocol(String cid) {
        // Sent as given under "clientID".
        this.cid = cid;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs, List<ArgumentsFatory.StreamArguments> streamArgs) {
        // Only text arguments are added, and the stream argument list is left unchanged.
        textArgs.add(ArgumentsFatory.create("method", "setClientID"));
        textArgs.add(ArgumentsFatory.create("clientID", cid));
    }
}
