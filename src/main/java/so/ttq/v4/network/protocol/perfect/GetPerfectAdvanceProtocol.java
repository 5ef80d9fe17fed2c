/*
 * Requests identity info through "getIdentityInfo" with the fixed opItem 0x0800; it takes no
 * constructor input, so every instance sends identical arguments.
 */
package so.ttq.v4.network.protocol.perfect;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetPerfectAdvanceProtocol extends AppHttpPrivatePostProtocol {


    public GetPerfectAdvanceProtocol() {
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs, List<ArgumentsFatory.StreamArguments> streamArgs) {
        textArgs.add(ArgumentsFatory.create("method", "getIdentityInfo"));
        textArgs.add(ArgumentsFatory.create("opItem", 0x0800));
    }
}
