/*
 * Builds a private GET request for one page of ownFoods results, optionally narrowed by a keyword.
 */
package so.ttq.tv3.foodlib.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class FoodLibOwnFoodsProtocol extends AppHttpPrivateGetProtocol {

    private int page;
    private String keyword;

    public FoodLibOwnFoodsProtocol(int page, String keyword) {
        this.page = page;
        this.keyword = keyword;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
        textArgs.add(ArgumentsFatory.create("method", "ownFoods"));
        textArgs.add(ArgumentsFatory.create("page", page));

        // A null or empty keyword leaves the key out entirely, so page 2 with "" sends only method
        // and page.
        if (keyword != null && !keyword.equals("")) {
            textArgs.add(ArgumentsFatory.create("keyword", keyword));
        }
    }
}
