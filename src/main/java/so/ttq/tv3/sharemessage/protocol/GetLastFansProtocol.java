/*
 * GET request for the latest fans, built on the shared private GET protocol; its only added
 * argument is method lastFans.
 */
package so.ttq.tv3.sharemessage.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetLastFansProtocol extends AppHttpPrivateGetProtocol {
    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
        textArgs.add(ArgumentsFatory.create("method", "lastFans"));
    }
}
