/*
 * Posts a course comment, sending the method name "addCourseComment" with the class id and comment
 * text as text arguments.
 */
package so.ttq.tv3.course.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * @描述: 课程评论表单提交
 */

public class AddCourseCommentProtocol extends AppHttpPrivatePostProtocol {
    private long class_id;
    private String content;

    public AddCourseCommentProtocol(long class_id, String content) {
        this.class_id = class_id;
        this.content = content;
    }

    /**
     * Adds method, class_id and content in that order; streamArguments gets nothing from this
     * class.
     */
    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method", "addCourseComment"));
        textArguments.add(ArgumentsFatory.create("class_id", class_id));
        textArguments.add(ArgumentsFatory.create("content", content));
    }
}
