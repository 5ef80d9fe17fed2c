/*
 * A private HTTP GET protocol that adds one text argument, method=getHomeRecommend, and does not
 * override the URL.
 */
package so.ttq.framework.fragment.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetSceneInfoProtocol extends AppHttpPrivateGetProtocol {
    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
        textArgs.add(ArgumentsFatory.create("method", "getHomeRecommend"));
    }
}
