/*
 * Adds the single argument method=getNSUrl for the request that NsDataSource.loadUrl submits.
 */
package so.ttq.data.hardwares.ns;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

class NsGetUrlProtocol extends AppHttpPrivateGetProtocol {
	@Override
	protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
		textArguments.add(ArgumentsFatory.create("method", "getNSUrl"));
	}
}
