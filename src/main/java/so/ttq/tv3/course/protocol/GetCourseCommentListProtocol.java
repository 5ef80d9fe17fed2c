/*
 * Fetches a comment list in one of two modes, chosen by which constructor built the object.
 */
package so.ttq.tv3.course.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * @描述: 获取评论列表
 */

public class GetCourseCommentListProtocol extends AppHttpPrivateGetProtocol {
    private int is_my;


    private long class_id;

    /**
     * Class mode: course_id is set to -1, the marker editArguments checks, so class_id and is_my
     * are sent.
     */
    public GetCourseCommentListProtocol(long class_id, int is_my) {
        this.course_id = -1;
        this.class_id = class_id;
        this.is_my = is_my;
    }

    private long course_id;

    /**
     * Course mode sends only course_id, while class_id and is_my keep their default 0; passing -1
     * here switches editArguments to class mode, sending class_id 0 and is_my 0.
     */
    public GetCourseCommentListProtocol(long course_id) {
        this.course_id = course_id;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method", "getCourseCommentList"));
        if (course_id == -1) {
            textArguments.add(ArgumentsFatory.create("class_id", class_id));
            textArguments.add(ArgumentsFatory.create("is_my", is_my));
        } else {
            textArguments.add(ArgumentsFatory.create("course_id", course_id));
        }
    }
}
