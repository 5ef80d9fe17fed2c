/*
 * Fetches one page of the course pay history; besides method "getCoursePayHistory", the page
 * number is the only argument.
 */
package so.ttq.tv3.course.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * @描述: 获取历史记录
 */

public class GetCoursePayHistoryProtocol extends AppHttpPrivateGetProtocol {
    private int page;


    public GetCoursePayHistoryProtocol(int page) {
        this.page = page;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method", "getCoursePayHistory"));
        textArguments.add(ArgumentsFatory.create("page", page));
    }
}
