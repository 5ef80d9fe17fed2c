/*
 * Private GET request that adds the single argument method=getMotto to what the base protocol
 * sends.
 */
package so.ttq.v3.activites.signin;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetMottoProtocol extends AppHttpPrivateGetProtocol {

	@Override
	protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
		textArgs.add(ArgumentsFatory.create("method", "getMotto"));
	}
	
}
