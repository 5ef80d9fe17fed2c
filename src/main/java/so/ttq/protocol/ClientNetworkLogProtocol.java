/*
 * Uploads a network log file through the clientNetworkLog method as a stream argument named file,
 * keeping the file's own name.
 */
package so.ttq.protocol;

import java.io.File;
import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class ClientNetworkLogProtocol extends AppHttpPrivatePostProtocol {
    private File file;

    public ClientNetworkLogProtocol(File file) {
        this.file = file;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments,
            List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method", "clientNetworkLog"));
        streamArguments.add(ArgumentsFatory.create("file", file.getName(), file));
    }
}
