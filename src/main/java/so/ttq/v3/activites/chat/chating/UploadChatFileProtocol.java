/*
 * Multipart POST that uploads one local chat file together with its duration, deriving the file
 * type from the name's extension.
 */
package so.ttq.v3.activites.chat.chating;

import java.io.File;
import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class UploadChatFileProtocol extends AppHttpPrivatePostProtocol {
    private final File mFile ;

    private final long mDuration ;

    public UploadChatFileProtocol(String filepath, long duration) {
        mFile = new File(filepath);
        mDuration = duration;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method","uploadFile"));
        textArguments.add(ArgumentsFatory.create("step", 2));
        textArguments.add(ArgumentsFatory.create("duration", mDuration));
        String filename = mFile.getName();
        // Takes the text after the last dot: voice.amr gives amr and a.b.mp3 gives mp3; with no
        // dot, lastIndexOf returns -1, so the whole name is sent.
        textArguments.add(ArgumentsFatory.create("fileType", filename.substring(filename.lastIndexOf(".") + 1)));
        streamArguments.add(ArgumentsFatory.create("files", filename, mFile));
    }
}
