/*
 * Unsigned POST requests: bodyArguments is final, keeping the form to the subclass's arguments
 * plus the common version and timestamp.
 */
package so.ttq.v3.protocol;

import java.util.List;

/**
 * 公开链接 POST Http(s)请求控制.
 */
public abstract class AppHttpPublicPostProtocol extends AppHttpPostProtocol {
    @Override
    final void bodyArguments(List<ArgumentsFatory.TextArguments> textArguments
            , List<ArgumentsFatory.StreamArguments> streamArguments) {
        super.bodyArguments(textArguments, streamArguments);
    }
}
