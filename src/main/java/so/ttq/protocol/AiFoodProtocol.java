/*
 * Posts an image file to the server's food detection method, sending the file as a stream argument
 * named image with its own file name.
 */
package so.ttq.protocol;

import java.io.File;
import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class AiFoodProtocol extends AppHttpPrivatePostProtocol {

    private final File imageFile;

    public AiFoodProtocol(File imageFile) {
        this.imageFile = imageFile;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method", "aiFoodDetect"));
        streamArguments.add(ArgumentsFatory.create2("image", imageFile.getName(), imageFile));
    }
}
