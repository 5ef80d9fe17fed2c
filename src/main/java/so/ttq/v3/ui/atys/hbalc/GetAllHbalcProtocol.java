/*
 * Builds the GET request that fetches all HbA1c records, with the method name as its only
 * argument.
 */
package so.ttq.v3.ui.atys.hbalc;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetAllHbalcProtocol extends AppHttpPrivateGetProtocol {

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
        textArgs.add(ArgumentsFatory.create("method", "getAllHbA1cRecord"));
    }
}
