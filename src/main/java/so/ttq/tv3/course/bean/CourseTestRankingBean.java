package so.ttq.tv3.course.bean;

import java.util.List;

//测试排名
public class CourseTestRankingBean {
    public MyTest my_test;  //我的测试
    public List<TestRank> rank10_list;  //别人的测试

    /**
     * Non-static inner classes: each MyTest and TestRank keeps a reference to its enclosing
     * CourseTestRankingBean.
     */
    public class MyTest{
        public int max_score; //我的最高成绩
        public int time_used; //我的做题时间
        public int defeat_rate; //我打败别人的成绩
    }

    /**
     * Same profile fields as CourseLeaveWordBean, plus score, time used and finish time.
     */
    public class TestRank{
        public long member_id; //其他测试的人的Id
        public int is_patient; //是否是糖尿病人
        public long diagnose_time; //确诊时间
        public String patient_year; //病程
        public String avatar; //头像
        public int age; //年龄段
        public int sex; //性别
        public int item_switch_set;  //隐私设置
        public int insulin_plan; //胰岛素方案
        public long birthday; //生日
        public int time_used; //做题时间
        public String nickname; //做题的人的昵称
        public int score; //做题的分数
        public long finish_time; //完成时间

    }

}
