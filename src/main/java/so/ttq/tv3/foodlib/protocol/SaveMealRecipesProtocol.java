/*
 * Builds a private POST request for saveMealRecipes that always carries the food_data string and
 * carries meal_recipes_id only when it is not -1.
 */
package so.ttq.tv3.foodlib.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class SaveMealRecipesProtocol extends AppHttpPrivatePostProtocol {

    private String food_data;
    private long meal_recipes_id;

    public SaveMealRecipesProtocol(long meal_recipes_id, String food_data) {
        this.meal_recipes_id = meal_recipes_id;
        this.food_data = food_data;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs, List<ArgumentsFatory.StreamArguments> streamArgs) {
        textArgs.add(ArgumentsFatory.create("method", "saveMealRecipes"));

        textArgs.add(ArgumentsFatory.create("food_data", food_data));
        // With -1 the recipe id is omitted, so the server receives only method and food_data; any
        // other value, even 0, is sent.
        if (meal_recipes_id != -1) {
            textArgs.add(ArgumentsFatory.create("meal_recipes_id", meal_recipes_id));
        }
    }
}
