/*
 * Get request for the course category list; it takes no parameters and sends only method
 * "getCourseGroupByCategory".
 */
package so.ttq.tv3.course.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * @描述: 课程类别列表
 */

public class GetCourseGroupByCategoryProtocol extends AppHttpPrivateGetProtocol {
    public GetCourseGroupByCategoryProtocol() {
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method", "getCourseGroupByCategory"));
    }
}
