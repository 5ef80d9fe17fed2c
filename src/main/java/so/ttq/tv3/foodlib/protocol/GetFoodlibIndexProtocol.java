/*
 * Builds a private GET request with the method getFoodCategory and the given categoryID, which is
 * sent even when it is 0, unlike in getFoodList.
 */
package so.ttq.tv3.foodlib.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetFoodlibIndexProtocol extends AppHttpPrivateGetProtocol{


    private int categoryID;

    public GetFoodlibIndexProtocol(int categoryID){
        this.categoryID = categoryID;

    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
        textArgs.add(ArgumentsFatory.create("method", "getFoodCategory"));
        textArgs.add(ArgumentsFatory.create("categoryID", categoryID));
    }
}
