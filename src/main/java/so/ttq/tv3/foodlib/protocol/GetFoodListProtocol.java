/*
 * Builds the private GET request behind the paged food list. It sends getFoodList with optional
 * category, keyword and sort filters, plus the page and order_asc values.
 */
package so.ttq.tv3.foodlib.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetFoodListProtocol extends AppHttpPrivateGetProtocol{
    private int categoryID;
    private String keyword;
    private int page;
    private String sortBy;
    private int order_asc;

    public GetFoodListProtocol(int categoryID, String key, String sort, int page,int order_asc) {
        this.categoryID = categoryID;
        this.keyword = key;
        this.sortBy = sort;
        this.page = page;
        this.order_asc = order_asc;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
        textArgs.add(ArgumentsFatory.create("method", "getFoodList"));

        // A category of zero drops the key, and a null or empty keyword or sortBy is likewise left
        // out, while page and order_asc are always sent; for example (0, "", null, 1, -1) yields
        // method, page=1 and order_asc=-1.
        if(categoryID != 0) {
            textArgs.add(ArgumentsFatory.create("categoryID", categoryID));
        }

        if(keyword != null &&  !keyword.equals("")) {
            textArgs.add(ArgumentsFatory.create("keyword", keyword));
        }

        if(sortBy != null && !sortBy.equals("")) {
            textArgs.add(ArgumentsFatory.create("sortBy", sortBy));
        }

        textArgs.add(ArgumentsFatory.create("page", page));

        textArgs.add(ArgumentsFatory.create("order_asc", order_asc));
    }
}
