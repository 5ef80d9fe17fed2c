/*
 * Builds the setPassPwd POST request from a type, a status and a password string.
 */
package so.ttq.v4.network.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class SetPayExemptProtocol extends AppHttpPrivatePostProtocol {
    private int type;
    private int status;
    private String pwd;

    public SetPayExemptProtocol(int type, int status, String pwd) {
        this.type = type;
        this.status = status;
        this.pwd = pwd;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method", "setPassPwd"));
        textArguments.add(ArgumentsFatory.create("type", type));
        textArguments.add(ArgumentsFatory.create("status", status));
        // The password is sent as the content parameter exactly as passed in; this class applies
        // no hashing or encoding.
        textArguments.add(ArgumentsFatory.create("content", pwd));
    }
}
