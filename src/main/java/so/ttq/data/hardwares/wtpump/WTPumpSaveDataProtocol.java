/*
 * Builds the private POST request that uploads pump data for one bind, sending the method name,
 * the bind id and the data string as text.
 */
package so.ttq.data.hardwares.wtpump;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

class WTPumpSaveDataProtocol extends AppHttpPrivatePostProtocol {
	private final String data;
	private final String id;

	WTPumpSaveDataProtocol(String id, String data) {
		this.data = data;
		this.id = id;
	}

	@Override
	protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs, List<ArgumentsFatory.StreamArguments> streamArgs) {
		textArgs.add(ArgumentsFatory.create("method", "savePumpData"));
		textArgs.add(ArgumentsFatory.create("pump_bind_id", id));
		textArgs.add(ArgumentsFatory.create("data", this.data));
	}
}
