/*
 * GET request whose only added argument is method=addressTree. It sends no parent id, whereas
 * GetPlaceProtocol sends a pId.
 */
package so.ttq.tv3.mall.activites.address.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetAllPlaceProtocol extends AppHttpPrivateGetProtocol {

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method", "addressTree"));
    }
}
