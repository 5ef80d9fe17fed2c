/*
 * Builds the POST request that asks the server for the service chat room list since a sync time,
 * sent as two text arguments.
 */
package so.ttq.v3.activites.chat.reader;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

class ReadServiceRoomsProtocol extends AppHttpPrivatePostProtocol {

	private long last_sync_time = 0;

	public ReadServiceRoomsProtocol(long last_sync_time) {
		super();
		this.last_sync_time = last_sync_time;
	}

	@Override
	protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments_$out, List<ArgumentsFatory.StreamArguments> streamArguments) {
		textArguments_$out.add(ArgumentsFatory.create("method", "syncCSChatList"));
		textArguments_$out.add(ArgumentsFatory.create("last_sync_time", last_sync_time));
	}

}
