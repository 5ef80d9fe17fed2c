/*
 * Builds a private POST whose form carries method uploadFile, step 1 and the MD5 of the file at
 * the given path. The hash is computed when the arguments are edited, not in the constructor, so
 * the file must still exist then; the URL comes from the base class.
 */
package so.ttq.v3.activites.chat.chating;

import cn.pelnovia.talnelor.t.tools.utils.DigestUtil;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class CheckChatFileProtocol extends AppHttpPrivatePostProtocol {


    private final String mPath;

    public CheckChatFileProtocol(String path) {
        this.mPath = path;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method", "uploadFile"));
        textArguments.add(ArgumentsFatory.create("step", 1));
        textArguments.add(ArgumentsFatory.create("hash", DigestUtil.mathFileMd5(this.mPath, 0)));
    }
}
