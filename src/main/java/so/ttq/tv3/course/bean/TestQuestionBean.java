package so.ttq.tv3.course.bean;

import java.util.List;

/**
 * 课程测试项目
 */
public class TestQuestionBean {
    public long id; //试题的ID
    public String question; //试题的题干
    public String show_image; //试题的题干中的图片
    public List<String> options; //试题的选项
    public String answer; //试题的答案
    public String reason; //答案解析
    public int time_limit; //测试的时间限制
    public List<String> knowledge_point; //知识点

    public long add_time; //测试载入时间
    public int status; //测试的状态

    /**
     * These start unanswered, with zero score, zero time and an empty option, until the user
     * answers.
     */
    public boolean isAnswer = false; //用户有没有答题 true有 false没有
    public int score = 0; //试题答对得分数
    public int usedTime = 0; //用此时间
    public String answer0ption = ""; //答案的选项
}
