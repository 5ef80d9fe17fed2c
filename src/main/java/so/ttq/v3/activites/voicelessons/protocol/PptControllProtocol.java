/*
 * Builds the request that turns a lecture's slides to a given page. The constructor stores the
 * lecture id and page index, and the POST base class collects them through editArguments as text
 * arguments.
 */
package so.ttq.v3.activites.voicelessons.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 课程控制建兰ppt
 */
public class PptControllProtocol extends AppHttpPrivatePostProtocol {

    private long lecture_id; //课程id
    private long curr_index;  //页面index

    public PptControllProtocol(long lecture_id, long curr_index) {
        this.lecture_id = lecture_id;
        this.curr_index = curr_index;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        // The method argument goes first and names the server action; the two stored values follow
        // unchanged.
        textArguments.add(ArgumentsFatory.create("method", "pptControll"));
        textArguments.add(ArgumentsFatory.create("lecture_id", lecture_id));
        textArguments.add(ArgumentsFatory.create("curr_index", curr_index));
    }
}
