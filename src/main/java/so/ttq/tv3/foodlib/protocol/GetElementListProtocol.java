/*
 * Builds a private GET request for getElementList; it takes no parameters, so the method name is
 * the only argument sent.
 */
package so.ttq.tv3.foodlib.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetElementListProtocol extends AppHttpPrivateGetProtocol{
    public GetElementListProtocol(){

    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
        textArgs.add(ArgumentsFatory.create("method", "getElementList"));
    }
}
