/*
 * Asks for deletion of one comment by id: method "delCourseComment" plus comment_id as text
 * arguments.
 */
package so.ttq.tv3.course.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * @描述: 删除评论
 */

public class DelCourseCommentProtocol extends AppHttpPrivatePostProtocol {
    private long comment_id;

    public DelCourseCommentProtocol(long comment_id) {
        this.comment_id = comment_id;
    }

    /**
     * comment_id is the only data argument, and streamArguments is not touched.
     */
    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method", "delCourseComment"));
        textArguments.add(ArgumentsFatory.create("comment_id", comment_id));
    }
}
