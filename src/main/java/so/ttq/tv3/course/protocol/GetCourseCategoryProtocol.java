/*
 * Get request for the course categories; its only argument is the method name "getCourseCategory",
 * so the constructor stores nothing.
 */
package so.ttq.tv3.course.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * @描述: 获取课程类别
 */

public class GetCourseCategoryProtocol extends AppHttpPrivateGetProtocol {
    public GetCourseCategoryProtocol() {
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method", "getCourseCategory"));
    }
}
