/*
 * Builds a private GET request with the method getTemplate and the given type integer; the type is
 * always sent, so the constructor argument is the request's only variable part.
 */
package so.ttq.tv3.foodlib.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetFoodlibTemplateProtocol extends AppHttpPrivateGetProtocol{


    private int type;

    public GetFoodlibTemplateProtocol(int type){
        this.type = type;

    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
        textArgs.add(ArgumentsFatory.create("method", "getTemplate"));
        textArgs.add(ArgumentsFatory.create("type", type));
    }
}
