/*
 * Builds a private GET request for one food by its int id, sending the method name getFood and the
 * id unchanged.
 */
package so.ttq.tv3.foodlib.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetFoodProtocol extends AppHttpPrivateGetProtocol{

    private int id;

    public GetFoodProtocol(int id){
        this.id = id;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
        textArgs.add(ArgumentsFatory.create("method", "getFood"));
        textArgs.add(ArgumentsFatory.create("id", id));
    }
}
