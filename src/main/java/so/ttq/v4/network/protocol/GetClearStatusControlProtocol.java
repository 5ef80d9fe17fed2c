/*
 * Builds a POST request that carries only the delInfo method, with no other parameters.
 */
package so.ttq.v4.network.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetClearStatusControlProtocol extends AppHttpPrivatePostProtocol {

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method", "delInfo"));
    }
}
