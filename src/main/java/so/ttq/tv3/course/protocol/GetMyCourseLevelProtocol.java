/*
 * Get request with no fields or constructor; it sends only method "getMyCourseLevel".
 */
package so.ttq.tv3.course.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * @描述: 获取等级信息
 */

public class GetMyCourseLevelProtocol extends AppHttpPrivateGetProtocol {

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method", "getMyCourseLevel"));
    }
}
