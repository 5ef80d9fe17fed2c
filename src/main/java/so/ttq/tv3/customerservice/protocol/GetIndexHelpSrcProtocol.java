/*
 * Requests home page help sources: editArguments appends method=getIndexHelpSrc to the text
 * arguments of the private GET protocol request.
 */
package so.ttq.tv3.customerservice.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 首页帮助
 */
public class GetIndexHelpSrcProtocol extends AppHttpPrivateGetProtocol {
    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
        textArgs.add(ArgumentsFatory.create("method", "getIndexHelpSrc"));
    }
}
