/*
 * Private GET request whose only change is adding the argument method=getShareTag; sending and
 * parsing come from AppHttpPrivateGetProtocol.
 */
package so.ttq.protocol.iprivate.get;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetShareTagProtocol extends AppHttpPrivateGetProtocol{
	@Override
	protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
		textArgs.add(ArgumentsFatory.create("method", "getShareTag"));
	}

}
