/*
 * Builds POST arguments for the lectureControll method, sending the lecture id and the requested
 * lecture_status.
 */
package so.ttq.v3.activites.voicelessons.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class LectureControllProtocol extends AppHttpPrivatePostProtocol{

    private long lecture_id;
    private long lecture_status;

    /**
     * Both values are stored as given and always sent; the status number is passed through without
     * any check.
     */
    public LectureControllProtocol(long lecture_id,long lecture_status) {
        this.lecture_id = lecture_id;
        this.lecture_status = lecture_status;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method","lectureControll"));
        textArguments.add(ArgumentsFatory.create("lecture_id",lecture_id));
        textArguments.add(ArgumentsFatory.create("lecture_status", lecture_status));
    }
}
