/*
 * Builds a private GET request for a page of meal recipes via getMealRecipes, always sending page
 * and commonly_used and adding start_mear_id only when one is given.
 */
package so.ttq.tv3.foodlib.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetMealRecipesProtocol extends AppHttpPrivateGetProtocol {

    //getMealRecipes
    private int page;
    private long start_mear_id;
    private int commonly_used;

    public GetMealRecipesProtocol(int page, long start_mear_id, int commonly_used) {
        this.page = page;
        this.start_mear_id = start_mear_id;
        this.commonly_used = commonly_used;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
        textArgs.add(ArgumentsFatory.create("method", "getMealRecipes"));
        textArgs.add(ArgumentsFatory.create("page", page));
        textArgs.add(ArgumentsFatory.create("commonly_used", commonly_used));
        // -1 means no starting meal id; for example (2, -1, 1) sends only page=2 and
        // commonly_used=1.
        if (start_mear_id != -1) {
            textArgs.add(ArgumentsFatory.create("start_mear_id", start_mear_id));
        }
    }
}
