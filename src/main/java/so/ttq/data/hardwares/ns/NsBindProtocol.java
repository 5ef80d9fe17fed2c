/*
 * Supplies the text arguments for the bindNS call: the method name, then the url and key given at
 * construction.
 */
package so.ttq.data.hardwares.ns;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 绑定
 */
class NsBindProtocol extends AppHttpPrivatePostProtocol {
	private final String url;
	private final String key;

	/**
	 * Both values are kept as given and sent unchanged each time editArguments runs.
	 */
	NsBindProtocol(String url, String key) {
		this.url = url;
		this.key = key;
	}

	@Override
	protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
		// This class adds no stream arguments; the method argument is what selects bindNS.
		textArguments.add(ArgumentsFatory.create("method", "bindNS"));

		textArguments.add(ArgumentsFatory.create("url", url));
		textArguments.add(ArgumentsFatory.create("key", key));

	}
}
