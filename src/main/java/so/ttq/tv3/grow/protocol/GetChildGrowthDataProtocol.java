/*
 * Builds the private GET request for a child's growth data, adding only the method name to the
 * inherited arguments.
 */
package so.ttq.tv3.grow.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetChildGrowthDataProtocol extends AppHttpPrivateGetProtocol
{
    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs)
    {
        textArgs.add(ArgumentsFatory.create("method", "getChildGrowthData"));
    }
}
