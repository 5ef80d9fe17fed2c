/*
 * Builds a private GET request with the text arguments method getDCInfo and the integer type held
 * from the constructor. Its editArguments override takes only a text list, unlike the POST
 * protocols.
 */
package so.ttq.tv3.appointment.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetDCInfoProtocol extends AppHttpPrivateGetProtocol {
    private int type;

    public GetDCInfoProtocol(int type) {
        this.type = type;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method", "getDCInfo"));
        textArguments.add(ArgumentsFatory.create("type", type));
    }
}
