/*
 * Builds the request for one page of a topic's FM list. editArguments adds the method name
 * getFMList to the text arguments that the base class passes in, followed by the topic id and page
 * number given to the constructor.
 */
package so.ttq.tv3.ttqfm.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * One page of the FM programmes of a topic; pages start at 1.
 */
public class GetFMListProtocol extends AppHttpPrivateGetProtocol {
    private String topicId;
    private int page;

    public GetFMListProtocol(String topicId, int page) {
        this.topicId = topicId;
        this.page = page;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method", "getFMList"));
        textArguments.add(ArgumentsFatory.create("topicId", topicId));
        textArguments.add(ArgumentsFatory.create("page", page));
    }
}
