/*
 * Uploads a user behaviour log file through the userBehaviorLog method, sent as a stream argument
 * named file under its own file name.
 */
package so.ttq.protocol;

import java.io.File;
import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class UserLogProtocol extends AppHttpPrivatePostProtocol {

	private File file;
	
	public UserLogProtocol(File file) {
		this.file = file;
	}
	
	@Override
	protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments,
			List<ArgumentsFatory.StreamArguments> streamArguments) {
		textArguments.add(ArgumentsFatory.create("method", "userBehaviorLog"));
		streamArguments.add(ArgumentsFatory.create("file", file.getName(), file));
	}

}
