/*
 * Builds a private GET request for a course's payment parameters: the constructor stores the
 * course id and pay type, and editArguments sends them with the fixed method name.
 */
package so.ttq.tv3.course.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetCoursePayParamsProtocol extends AppHttpPrivateGetProtocol {
    private long course_id;
    private int pay_type;

    public GetCoursePayParamsProtocol(long course_id, int pay_type) {
        this.course_id = course_id;
        this.pay_type = pay_type;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> arguments) {
        // Each call appends three text arguments in this order; pay_type is passed through as
        // given, with no range check.
        arguments.add(ArgumentsFatory.create("method", "getCoursePayParams"));
        arguments.add(ArgumentsFatory.create("course_id", course_id));
        arguments.add(ArgumentsFatory.create("pay_type", pay_type));
    }
}
