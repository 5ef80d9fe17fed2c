/*
 * Builds the avatar upload request: the same setProfile method and opType as the identity change,
 * plus the image file sent as a stream part.
 */
package so.ttq.v3.activites.accountmssage;

import java.io.File;
import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

class AlterHeadIconProtocol extends AppHttpPrivatePostProtocol {

    private final File file;

    AlterHeadIconProtocol(File file) {
        this.file = file;
    }

    @Override
    protected void editArguments(
            List<ArgumentsFatory.TextArguments> textArgs,
            List<ArgumentsFatory.StreamArguments> streamArgs) {

        textArgs.add(ArgumentsFatory.create("method", "setProfile"));
        textArgs.add(ArgumentsFatory.create("opType", 2));
        // The file's own name is sent as the part's file name; the model reads the resulting URL
        // from the avatar field of the reply.
        streamArgs.add(ArgumentsFatory.create("photo",file.getName(),file));
    }
}
