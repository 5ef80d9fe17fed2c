/*
 * Sends only method=unBindNS, with no url or key, for NsDataSource.unbind to submit.
 */
package so.ttq.data.hardwares.ns;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 解除绑定
 */
class NsUnBindProtocol extends AppHttpPrivatePostProtocol {

	@Override
	protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
		textArguments.add(ArgumentsFatory.create("method", "unBindNS"));
	}
}
