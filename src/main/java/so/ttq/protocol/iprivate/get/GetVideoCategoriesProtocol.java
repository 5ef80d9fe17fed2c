/*
 * Requests the list of video categories by adding only the method argument "getVideoCategories".
 */
package so.ttq.protocol.iprivate.get;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetVideoCategoriesProtocol extends AppHttpPrivateGetProtocol {

    @Override
    protected void editArguments(final List<ArgumentsFatory.TextArguments> textArgs) {
        textArgs.add(ArgumentsFatory.create("method", "getVideoCategories"));
    }

}
