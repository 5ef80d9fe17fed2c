/*
 * Signed GET requests: after the common arguments, appKey and a sign derived from this request's
 * timestamp are appended to the query arguments.
 */
package so.ttq.v3.protocol;

import java.util.List;

/**
 * 私有链接 GET Http(s)请求控制.
 */
public abstract class AppHttpPrivateGetProtocol extends AppHttpGetProtocol {

    @Override
    protected final void bodyArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        super.bodyArguments(textArguments, streamArguments);
        AppHttpProtocolArgumetnts.privateArguments(textArguments, getTimeStamp());
    }
}
