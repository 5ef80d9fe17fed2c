/*
 * Posts a learning-duration log for one class: method "addLearningLog", class_id and duration as
 * text arguments.
 */
package so.ttq.tv3.course.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * @描述: 课程时长
 */

public class AddLearningLogProtocol extends AppHttpPrivatePostProtocol {
    private long class_id;


    /**
     * Sent as given; this class checks neither the unit nor the range of duration.
     */
    private long duration;

    public AddLearningLogProtocol(long class_id, long duration) {
        this.class_id = class_id;
        this.duration = duration;
    }

    /**
     * Only text arguments are added; streamArguments is left as received.
     */
    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method", "addLearningLog"));
        textArguments.add(ArgumentsFatory.create("class_id", class_id));
        textArguments.add(ArgumentsFatory.create("duration", duration));
    }
}
