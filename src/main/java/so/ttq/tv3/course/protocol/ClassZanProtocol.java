/*
 * Sends method "classZan" with a class id and an int status through the post-protocol base class.
 */
package so.ttq.tv3.course.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * @描述: 课程点赞
 */

public class ClassZanProtocol extends AppHttpPrivatePostProtocol {
    private long class_id;
    /**
     * Passed through unchanged; the values it may take are not checked here.
     */
    private int status;

    public ClassZanProtocol(long class_id, int status) {
        this.class_id = class_id;
        this.status = status;
    }

    /**
     * Adds three text arguments and nothing to streamArguments.
     */
    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method", "classZan"));
        textArguments.add(ArgumentsFatory.create("class_id", class_id));
        textArguments.add(ArgumentsFatory.create("status", status));
    }
}
