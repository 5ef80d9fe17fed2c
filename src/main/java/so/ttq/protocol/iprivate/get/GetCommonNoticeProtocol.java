/*
 * Calls the server's getCommonNotice method through AppHttpPrivateGetProtocol, adding only the
 * method name and leaving any other arguments and all parsing to that base class.
 */
package so.ttq.protocol.iprivate.get;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetCommonNoticeProtocol extends AppHttpPrivateGetProtocol {


    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
        textArgs.add(ArgumentsFatory.create("method","getCommonNotice"));
    }
}
