/*
 * Builds a "setPassword" POST request from a password, an integer type and a content string, all
 * set once in the constructor and sent unconditionally by editArguments.
 */
package so.ttq.v4.network.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class SetTDPayPasswordProtocol extends AppHttpPrivatePostProtocol {

    private String tdPassword;
    private int type;
    private String content;

    public SetTDPayPasswordProtocol(String tdPassword, int type, String content) {
        this.tdPassword = tdPassword;
        this.type = type;
        this.content = content;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs, List<ArgumentsFatory.StreamArguments> streamArgs) {
        textArgs.add(ArgumentsFatory.create("method", "setPassword"));
        textArgs.add(ArgumentsFatory.create("pwd", tdPassword));
        // type is sent as an int argument; no range is checked here, so any value reaches the
        // request.
        textArgs.add(ArgumentsFatory.create("type", type));
        textArgs.add(ArgumentsFatory.create("content", content));
    }
}
