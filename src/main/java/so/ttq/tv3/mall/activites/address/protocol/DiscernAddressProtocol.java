/*
 * POST request with method=autoAddress that sends free-form address text under the key address. It
 * adds no stream arguments, and the AppHttpPrivatePostProtocol base handles the reply.
 */
package so.ttq.tv3.mall.activites.address.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class DiscernAddressProtocol extends AppHttpPrivatePostProtocol {
    private String addressInfo;

    public DiscernAddressProtocol(String addressInfo) {
        this.addressInfo = addressInfo;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method", "autoAddress"));
        textArguments.add(ArgumentsFatory.create("address", addressInfo));
    }
}
