/*
 * Builds a private POST request that deletes one owner food by id, sending the method name
 * delOwnerFood and the value under the key id.
 */
package so.ttq.tv3.foodlib.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class FoodLibDelOwnerFoodProtocol extends AppHttpPrivatePostProtocol {
    private long id;

    public FoodLibDelOwnerFoodProtocol(long id) {
        this.id = id;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs, List<ArgumentsFatory.StreamArguments> streamArgs) {
        textArgs.add(ArgumentsFatory.create("method", "delOwnerFood"));
        textArgs.add(ArgumentsFatory.create("id", id));
    }
}
