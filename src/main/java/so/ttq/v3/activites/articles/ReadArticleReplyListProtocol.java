/*
 * Builds a private GET request for the articleReplyAtList method, with a dateTime filter added
 * only when a positive time was given.
 */
package so.ttq.v3.activites.articles;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class ReadArticleReplyListProtocol extends AppHttpPrivateGetProtocol {

    private final long time;

    public ReadArticleReplyListProtocol(long time){
        this.time=time;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {

        textArgs.add(ArgumentsFatory.create("method","articleReplyAtList"));
        // A time of zero or less leaves dateTime out entirely.
        if(time>0)textArgs.add(ArgumentsFatory.create("dateTime",time));
    }
}
