/*
 * Delete-address request on the AppHttpPrivatePostProtocol base. It sends the same
 * method=delAddress and aIds pair as DelAddressProtocol, but it takes only the id string and no
 * Context.
 */
package so.ttq.tv3.mall.activites.address.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class DelAddressProtocolN extends AppHttpPrivatePostProtocol {
    private String addressID;

    public DelAddressProtocolN(String addressID) {
        this.addressID = addressID;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method", "delAddress"));
        textArguments.add(ArgumentsFatory.create("aIds", this.addressID));
    }
}
