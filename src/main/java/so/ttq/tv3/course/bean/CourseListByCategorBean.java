/*
 * One course card in a category listing, with title, images, current and original price, student
 * and lesson counts, payment and ownership flags, a share link and progress.
 * CourseAllItemBean.course_list holds lists of these.
 */
package so.ttq.tv3.course.bean;

public class CourseListByCategorBean {
    public String course_title;             //课程标题
    public String course_banner;            //课程图片
    public String course_banner_thumb;      //课程图片缩略图
    public double course_fee;    //课程费用
    public double course_original_price;  //课程原价
    public long course_id;           //课程ID
    public String course_sub_title;        //课程描述
    public int course_student_count;       //学习样本
    public int course_class_count;         //课程节数
    public int course_class_count_plan;    //课程排课计划文案
    public int course_pay_status;      //课程支付状态:0无需支付1需要支付
    public int is_my_course;           //1我购买的课程0我没购买的课程

    public String share_url;           //课程分享url

    public int learning_progress;           //课程进度

}
