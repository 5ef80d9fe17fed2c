/*
 * Builds a private POST request that removes one meal recipe from the commonly used set, pairing
 * the method name delCommonlyUsedMR with the recipe id from the constructor.
 */
package so.ttq.tv3.foodlib.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class FoodLibDelCommonlyUsedMRProtocol extends AppHttpPrivatePostProtocol {
    // protocol: delCommonlyUsedMR
    private long meal_recipes_id;

    public FoodLibDelCommonlyUsedMRProtocol(long meal_recipes_id) {
        this.meal_recipes_id = meal_recipes_id;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs, List<ArgumentsFatory.StreamArguments> streamArgs) {
        // The arguments have the same shape as in addCommonlyUsedMR; only the method name differs.
        textArgs.add(ArgumentsFatory.create("method", "delCommonlyUsedMR"));
        textArgs.add(ArgumentsFatory.create("meal_recipes_id", meal_recipes_id));
    }
}
