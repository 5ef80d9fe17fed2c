/*
 * Builds a private POST request for setOwnerFood that carries a JSON options string and, unless
 * the id is -1, the food id.
 */
package so.ttq.tv3.foodlib.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class FoodLibSetOwnerFoodProtocol extends AppHttpPrivatePostProtocol {
    private String option_json;
    private int id;

    public FoodLibSetOwnerFoodProtocol(String option_json, int id) {
        this.option_json = option_json;
        this.id = id;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs, List<ArgumentsFatory.StreamArguments> streamArgs) {
        textArgs.add(ArgumentsFatory.create("method", "setOwnerFood"));
        textArgs.add(ArgumentsFatory.create("option_json", option_json));
        // -1 marks no id: new FoodLibSetOwnerFoodProtocol(json, -1) sends only method and
        // option_json, while an id of 5 adds id=5.
        if (id != -1){
            textArgs.add(ArgumentsFatory.create("id", id));
        }
    }
}
