/*
 * Request for sharing an insurance experience, sent with three arguments: the fixed method name
 * addExperienceSharing, the text, and the picture paths exactly as the caller gives them.
 */
package so.ttq.tv3.medicalInsurance.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 医保经验分享: the text and the uploaded picture paths (comma-joined, "" for none).
 */
public class AddExperienceSharingProtocol extends AppHttpPrivatePostProtocol {
    private final String content;
    private final String imgs;

    public AddExperienceSharingProtocol(String content, String imgs) {
        this.content = content;
        this.imgs = imgs;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        // The method argument picks the server operation; content and imgs are passed unchanged.
        textArguments.add(ArgumentsFatory.create("method", "addExperienceSharing"));
        textArguments.add(ArgumentsFatory.create("content", content));
        textArguments.add(ArgumentsFatory.create("imgs", imgs));
    }
}
