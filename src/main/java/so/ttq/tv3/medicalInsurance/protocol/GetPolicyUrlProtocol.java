/*
 * Builds a private GET request by adding the single argument method=getPolicyUrl to the argument
 * list handed to editArguments.
 */
package so.ttq.tv3.medicalInsurance.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetPolicyUrlProtocol extends AppHttpPrivateGetProtocol {

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> args) {
        args.add(ArgumentsFatory.create("method","getPolicyUrl"));
    }

}
