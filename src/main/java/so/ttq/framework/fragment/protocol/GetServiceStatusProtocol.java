/*
 * A private HTTP POST protocol that posts to getServiceStatus under the IM base URL. It sends a
 * single text argument, method=getServiceStatus, and adds no stream arguments.
 */
package so.ttq.framework.fragment.protocol;

import java.util.List;

import so.ttq.WebContract;
import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetServiceStatusProtocol extends AppHttpPrivatePostProtocol {
    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs, List<ArgumentsFatory.StreamArguments> streamArgs) {
        textArgs.add(ArgumentsFatory.create("method", "getServiceStatus"));
    }
    @Override
    protected String url() {
        return WebContract.IM_URL+ "getServiceStatus?";
    }
}
