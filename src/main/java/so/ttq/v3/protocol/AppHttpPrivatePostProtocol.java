/*
 * Signed POST requests: appKey and a sign computed from the same timestamp sent in the form are
 * appended after all other arguments.
 */
package so.ttq.v3.protocol;

import java.util.List;

/**
 * 私有链接 POST Http(s)请求控制.
 */
public abstract class AppHttpPrivatePostProtocol extends AppHttpPostProtocol {

    @Override
    void bodyArguments(List<ArgumentsFatory.TextArguments> textArguments
            , List<ArgumentsFatory.StreamArguments> streamArguments) {
        super.bodyArguments(textArguments, streamArguments);
        AppHttpProtocolArgumetnts.privateArguments(textArguments, getTimeStamp());
    }
}
