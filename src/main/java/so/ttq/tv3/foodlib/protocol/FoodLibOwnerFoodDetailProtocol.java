/*
 * Builds a private GET request for the detail of one owner food, sending the method
 * ownerFoodDetail and the id as given.
 */
package so.ttq.tv3.foodlib.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class FoodLibOwnerFoodDetailProtocol extends AppHttpPrivateGetProtocol {

    private long id;

    public FoodLibOwnerFoodDetailProtocol(long id) {
        this.id = id;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
        textArgs.add(ArgumentsFatory.create("method", "ownerFoodDetail"));
        textArgs.add(ArgumentsFatory.create("id", id));
    }
}
