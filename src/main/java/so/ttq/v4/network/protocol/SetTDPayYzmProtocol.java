/*
 * Builds a "sendSugarSms" POST request whose only other argument is the mobile number passed to
 * the constructor.
 */
package so.ttq.v4.network.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class SetTDPayYzmProtocol extends AppHttpPrivatePostProtocol {

    private String mobile;

    public SetTDPayYzmProtocol(String mobile) {
        this.mobile = mobile;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs, List<ArgumentsFatory.StreamArguments> streamArgs) {
        textArgs.add(ArgumentsFatory.create("method", "sendSugarSms"));
        // The number is sent unchanged, with no empty or format check.
        textArgs.add(ArgumentsFatory.create("mobile", mobile));
    }
}
