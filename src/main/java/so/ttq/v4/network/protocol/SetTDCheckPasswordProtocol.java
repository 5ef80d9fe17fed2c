/*
 * Builds a "checkPassword" POST request whose only argument besides the method name is the
 * password given to the constructor.
 */
package so.ttq.v4.network.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 校验密码设置
 */
public class SetTDCheckPasswordProtocol extends AppHttpPrivatePostProtocol {

    private String pwd;

    public SetTDCheckPasswordProtocol(String pwd) {
        this.pwd = pwd;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs, List<ArgumentsFatory.StreamArguments> streamArgs) {
        textArgs.add(ArgumentsFatory.create("method", "checkPassword"));
        // The password is added as given, with no empty check, unlike the optional fields of the
        // sugar-control request.
        textArgs.add(ArgumentsFatory.create("pwd", pwd));
    }
}
