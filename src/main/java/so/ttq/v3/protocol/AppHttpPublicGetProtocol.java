/*
 * Unsigned GET requests: bodyArguments is final, so only editArguments plus the common version and
 * timestamp fill the query arguments.
 */
package so.ttq.v3.protocol;

import java.util.List;

public abstract class AppHttpPublicGetProtocol extends AppHttpGetProtocol {

    @Override
    final void bodyArguments(List<ArgumentsFatory.TextArguments> textArguments
            , List<ArgumentsFatory.StreamArguments> streamArguments) {
        super.bodyArguments(textArguments, streamArguments);
        // do nothing.
    }

}
