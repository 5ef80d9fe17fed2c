/*
 * Fetches one page of courses for a category; CourseTypeFragment builds it with its category_id
 * argument and a page counter that starts at 1.
 */
package so.ttq.tv3.course.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * @描述: 获取课程类别的课程列表数据
 */

public class GetCourseListByCategoryProtocol extends AppHttpPrivateGetProtocol {

    private String category_id;
    private int page;
    public GetCourseListByCategoryProtocol(String category_id,int page) {
        this.category_id=category_id;
        this.page=page;
    }

    /**
     * Sends method, category_id and page as text arguments; a null category_id is passed to
     * ArgumentsFatory.create as is.
     */
    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method", "getCourseListByCategory"));
        textArguments.add(ArgumentsFatory.create("category_id", category_id));
        textArguments.add(ArgumentsFatory.create("page", page));
    }
}
