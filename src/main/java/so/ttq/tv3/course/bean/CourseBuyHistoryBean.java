package so.ttq.tv3.course.bean;

/**
 * 我购买的课程
 */
public class CourseBuyHistoryBean {
    public String course_banner_thumb;  //课程图片
    public String course_banner;  //课程图片
    /**
     * course_fee and total_fee are strings here, while CourseListByCategorBean holds course_fee as
     * a double.
     */
    public String course_fee;     //支付金额
    public String total_fee;     //支付金额
    public String course_title; //课程题目
    public String course_sub_title; //课程描述
    public long course_id;        //课程ID
    public long pay_time;          //购买时间
    public String course_class_count_plan;  //课程排课计划
}
