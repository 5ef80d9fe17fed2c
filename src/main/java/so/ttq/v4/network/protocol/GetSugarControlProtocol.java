/*
 * Builds a POST request for sugar control info, whose results SugarControlData can hold.
 */
package so.ttq.v4.network.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetSugarControlProtocol extends AppHttpPrivatePostProtocol {
    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method", "sugarControlInfo"));
        // opItem is always the constant 2048; no caller input goes into this request.
        textArguments.add(ArgumentsFatory.create("opItem", 2048));

    }

}
