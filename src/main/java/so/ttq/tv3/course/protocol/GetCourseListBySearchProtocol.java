/*
 * Fetches one page of course search results for a keyword: method "getCourseListBySearch", then
 * page, then keyword.
 */
package so.ttq.tv3.course.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * @描述: 搜索课程
 */

public class GetCourseListBySearchProtocol extends AppHttpPrivateGetProtocol {
    private String keyword;
    private int page;

    /**
     * Both values are stored unchanged, and an empty or null keyword is not checked here.
     */
    public GetCourseListBySearchProtocol(String keyword, int page) {
        this.keyword = keyword;
        this.page = page;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method", "getCourseListBySearch"));
        textArguments.add(ArgumentsFatory.create("page", page));
        textArguments.add(ArgumentsFatory.create("keyword", keyword));
    }
}
