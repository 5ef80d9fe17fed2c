/*
 * Fetches one class's detail: method "getCourseClassItemDetail" with class_id and free_read as
 * text arguments.
 */
package so.ttq.tv3.course.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * @描述: 获取课堂详情
 */

public class GetCourseClassItemDetailProtocol extends AppHttpPrivateGetProtocol {
    private long class_id;
    /**
     * An int flag passed through as is, with no range enforced here.
     */
    private int free_read;

    public GetCourseClassItemDetailProtocol(long class_id, int free_read) {
        this.class_id = class_id;
        this.free_read = free_read;
    }

    /**
     * Arguments are added in the order method, class_id, free_read.
     */
    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method", "getCourseClassItemDetail"));
        textArguments.add(ArgumentsFatory.create("class_id", class_id));
        textArguments.add(ArgumentsFatory.create("free_read", free_read));
    }
}
