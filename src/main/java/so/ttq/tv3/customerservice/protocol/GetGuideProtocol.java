/*
 * Requests the user guide by adding method=getGuide to the text arguments that the private GET
 * protocol base passes to editArguments.
 */
package so.ttq.tv3.customerservice.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 用户指南
 */
public class GetGuideProtocol extends AppHttpPrivateGetProtocol {
    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
        textArgs.add(ArgumentsFatory.create("method", "getGuide"));
    }
}
