package so.ttq.tv3.course.bean;

/**
 * course_id is a string here but a long in CourseListByCategorBean and CourseSummaryBean.
 */
public class CourseLeaveWordBean {
    public long id;  //评论的ID
    public int status;  //状态
    public long add_time; //评论时间
    public String course_id; //课程ID
    public long class_id; //节ID
    public long member_id; //评论人ID
    public String content; //评论内容
    public long diagnose_time; //确诊时间
    public int is_patient; //是否是糖尿病人
    public String patient_year; //病程
    public String nickname; //评论人昵称
    public int insulin_plan; //治疗方式
    public int age; //年龄段
    public int sex; //性别
    public int item_switch_set;  //隐私设置
    public String reply_sender; //回复人昵称
    public long reply_time; //回复时间
    public String reply_content; //回复内容
    public long birthday; //生日
    public String avatar; //头像
}
