/*
 * Fetches a course summary by course id, sending method "getCourseSummary" and course_id as text
 * arguments.
 */
package so.ttq.tv3.course.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * @描述: 课程详情
 */

public class GetCourseSummaryProtocol extends AppHttpPrivateGetProtocol {
    private long course_id;

    public GetCourseSummaryProtocol(long course_id) {
        this.course_id = course_id;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method", "getCourseSummary"));
        textArguments.add(ArgumentsFatory.create("course_id", course_id));
    }
}
