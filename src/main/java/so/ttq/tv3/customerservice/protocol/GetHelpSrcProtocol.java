/*
 * Requests help sources by appending method=getHelpSrc to the text arguments the private GET
 * protocol base uses for its request.
 */
package so.ttq.tv3.customerservice.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 用户帮助
 */
public class GetHelpSrcProtocol extends AppHttpPrivateGetProtocol {
    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
        textArgs.add(ArgumentsFatory.create("method", "getHelpSrc"));
    }
}
