/*
 * Record for one recommended user or fan, parsed from server JSON. The adapter reads it and flips
 * is_follow after a follow change.
 */
package so.ttq.tv3.sharemessage.bean;

public class RecommendFriendBean {

    public long member_id;
    public String nickname;
    public int sex;
    public long birthday;
    public String patient_year;
    public int is_patient;
    public String avatar;
    public int vip_level;          //用户体系等级
    public String shop_vip_img;
    public int age;
    public int level;
    public int insulin_plan;
    public String shop_level;
    /**
     * 1 means followed and 0 not followed.
     */
    public int is_follow;
    public String tag;//推荐类型
    public String recommend_reason;//推荐理由

}
