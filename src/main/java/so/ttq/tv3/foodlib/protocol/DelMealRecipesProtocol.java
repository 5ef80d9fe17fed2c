/*
 * Builds a private POST request that deletes one meal recipe, sending the method name
 * delMealRecipes and the recipe id given to the constructor.
 */
package so.ttq.tv3.foodlib.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class DelMealRecipesProtocol extends AppHttpPrivatePostProtocol{

    // delMealRecipes
    private long meal_recipes_id;
    public DelMealRecipesProtocol(long meal_recipes_id){
        this.meal_recipes_id = meal_recipes_id;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs, List<ArgumentsFatory.StreamArguments> streamArgs) {
        // The method argument names the server operation; the id is sent as given, whatever its
        // value.
        textArgs.add(ArgumentsFatory.create("method", "delMealRecipes"));
        textArgs.add(ArgumentsFatory.create("meal_recipes_id", meal_recipes_id));
    }
}
