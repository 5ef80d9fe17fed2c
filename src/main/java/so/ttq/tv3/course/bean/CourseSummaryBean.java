/*
 * Describes a whole course: texts and images, pricing, purchase and status flags, timestamps,
 * learning progress, and its lesson items. Per-tier prices and tip texts arrive as JSON objects
 * keyed by numeric strings, which Gson's @SerializedName maps onto named fields. The outer bean
 * and its nested types are Serializable, so the whole graph can be written by Java serialization.
 */
package so.ttq.tv3.course.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CourseSummaryBean implements Serializable{
    /**
     * A fixed version id for Java serialization, so compatible field changes do not make stored or
     * passed instances unreadable.
     */
    private static final long serialVersionUID = -7060210544600464481L;
    public String course_title;             //课程标题
    public String course_desc;              //课程描述
    public String course_banner;            //课程图片
    public String course_banner_thumb;      //课程图片缩略图
    public double course_fee;    //课程费用(不同会员的价格
    public double course_original_price;  //课程原价
    public long course_id;           //课程ID
    public String course_sub_title;        //课程简述
    public String category_ids;            //课程类型
    public int course_student_count;       //学习样本
    public int course_class_count;         //课程节数
    public int course_class_count_plan;    //课程排课计划
    public String course_class_plan_pic;   //课程排课计划图片
    public int course_pay_status;      //课程支付状态:0无需支付1需要支付
    public int course_status;          //课程状态:1有效0无效
    public long course_add_time;       //课程创建时间
    public long course_update_time;    //课程修改时间
    public int is_my_course;           //1我购买的课程0不我没购买的课程
    public List<ClassItem> class_items;    //课程的子类
    public String learning_progress;  //学习信息
    public long last_learn_class;
    /**
     * Gson leaves this null when the JSON has no vip_price object, so check it before reading any
     * tier.
     */
    public VipPrice vip_price;  //vip价格
    public VipTip vip_tips;  //vip文案
    /**
     * Vip等级的费用
     **/
    public static class VipPrice implements Serializable{
        /**
         * Gson fills each field from its numeric JSON key. For {"-1":99.5,"0":128}, lifelongVip
         * becomes 99.5 and nonVip 128.0, and any key that is missing leaves its field at 0.0f.
         */
        @SerializedName("-2")
        public float overdueVip;
        @SerializedName("-1")
        public float lifelongVip;
        @SerializedName("0")
        public float nonVip;
        @SerializedName("1")
        public float onYearVIP;
        @SerializedName("3")
        public float threeYearVip;
    }

    /**
     * Vip等级的文案
     **/
    public static class VipTip implements Serializable{
        /**
         * Uses the same key mapping as VipPrice, but for texts; a missing key leaves its field
         * null.
         */
        @SerializedName("-2")
        public String overdueVip;
        @SerializedName("-1")
        public String lifelongVip;
        @SerializedName("0")
        public String nonVip;
        @SerializedName("1")
        public String onYearVIP;
        @SerializedName("3")
        public String threeYearVip;
    }

    /**
     * A non-static inner class, so an instance built with its constructor holds a reference to an
     * enclosing CourseSummaryBean, and Java serialization writes that outer bean along with it.
     */
    public class ClassItem implements Serializable{
        /**
         * A separate fixed version id, because nested classes are versioned independently of the
         * outer bean.
         */
        private static final long serialVersionUID = -7060210544600464482L;
        public long class_id;              //课时ID
        public String class_course_id;          //课程ID
        public int class_order_index;      //课时排列索引
        public String class_title;              //课时标题
        public int class_period;           //课时时长
        public String class_banner;             //课时图片
        public String class_is_share;           //课程是否可以分享
        public String class_conclusion;         //课程简述
        public int class_is_free;          //课时是否免费1免费0不免费课时
        public String class_lock_tips;          //课程锁定的提示
        public int class_lock_type;        //课程锁的类型 0普通课程1表情锁2密码解锁3知识点
        public int class_lock_status;      //课程是否锁定
        public List<String> class_knowledge_point;    //知识点
        public List<String> class_knowledge_point_url; //知识点链接
        public int class_has_test;      //是否有测试
        public int class_already_test;    //是否已经测试
        public int class_test_pass;       //是否通过测试
        public int class_max_test_score;       //最高分数
        public String class_src_type_text; //课程的类型
        public int class_src_type; //课程的类型 1音频； 2视频
        public int class_zan_count;         //课程点赞数
        public int class_learn_status;      //课程学习状态 不用管
    }
}
