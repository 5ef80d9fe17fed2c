/*
 * Builds a private POST request that marks one meal recipe as commonly used: editArguments adds
 * the method name addCommonlyUsedMR and the recipe id from the constructor.
 */
package so.ttq.tv3.foodlib.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class FoodLibAddCommonlyUsedMRProtocol extends AppHttpPrivatePostProtocol {
    // protocol: addCommonlyUsedMR
    private long meal_recipes_id;

    public FoodLibAddCommonlyUsedMRProtocol(long meal_recipes_id) {
        this.meal_recipes_id = meal_recipes_id;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs, List<ArgumentsFatory.StreamArguments> streamArgs) {
        // Unlike getMealRecipes, every id value is sent here, including -1.
        textArgs.add(ArgumentsFatory.create("method", "addCommonlyUsedMR"));
        textArgs.add(ArgumentsFatory.create("meal_recipes_id", meal_recipes_id));
    }
}
