/*
 * Basic category fields, which CourseAllItemBean inherits to group a course list under each
 * category.
 */
package so.ttq.tv3.course.bean;

public class CourseCategoryBean {
    public String category_id;      //课程所属类型ID
    public String category_name;   //课程所属类目名称
    public int status;             //类目状态：1有效0无效
}
