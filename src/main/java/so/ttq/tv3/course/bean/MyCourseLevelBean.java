package so.ttq.tv3.course.bean;

/**
 * level is a string, while every duration field is an int.
 */
public class MyCourseLevelBean {
    public String level; //等级
    public String level_title; //等级文案
    public String level_icon; //等级图标
    public int today_learning_duration; //今天的成长
    public int week_learning_duration; //一周的成长
    public int next_level_duration; //下一级的成长
    public int duration_count; //总成长
}
