/*
 * GET request for the address list. Its only added argument is method=getAddress; everything else
 * comes from AppHttpPrivateGetProtocol.
 */
package so.ttq.tv3.mall.activites.address.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetAddressProtocol extends AppHttpPrivateGetProtocol {

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method", "getAddress"));
    }
}
