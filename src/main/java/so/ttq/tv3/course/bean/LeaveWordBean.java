package so.ttq.tv3.course.bean;

/**
 * 课时留言: the same comment fields as CourseLeaveWordBean, which shows it.
 */
public class LeaveWordBean extends CourseLeaveWordBean {
}
