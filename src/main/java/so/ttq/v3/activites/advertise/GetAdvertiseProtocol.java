/*
 * Public GET request whose text arguments set method to getStartPic and type to 1.
 */
package so.ttq.v3.activites.advertise;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPublicGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

class GetAdvertiseProtocol extends AppHttpPublicGetProtocol {
    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
        textArgs.add(ArgumentsFatory.create("method", "getStartPic"));
        textArgs.add(ArgumentsFatory.create("type", 1));
    }
}
