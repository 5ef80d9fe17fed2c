/*
 * One category, with its inherited id, name and status, plus the courses listed under it.
 */
package so.ttq.tv3.course.bean;

import java.util.List;

public class CourseAllItemBean extends CourseCategoryBean {
    public List<CourseListByCategorBean> course_list;
}
