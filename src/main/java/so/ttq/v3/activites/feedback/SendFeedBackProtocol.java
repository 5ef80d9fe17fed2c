/*
 * Posts feedback text: it adds the method name, a fixed source type of 1 and the content as text
 * arguments, and no stream arguments. Sending the request and parsing the reply come from the
 * parent class.
 */
package so.ttq.v3.activites.feedback;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

class SendFeedBackProtocol extends AppHttpPrivatePostProtocol {

    private final String mFeedBackContent;

    SendFeedBackProtocol(String feedBackContent) {
        mFeedBackContent = feedBackContent;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs, List<ArgumentsFatory.StreamArguments> streamArgs) {
        textArgs.add(ArgumentsFatory.create("method", "feedback"));
        textArgs.add(ArgumentsFatory.create("sourceType", 1));
        textArgs.add(ArgumentsFatory.create("content", mFeedBackContent));
    }
}
