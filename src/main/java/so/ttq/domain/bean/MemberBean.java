/*
 * A user found in search or in lists, holding profile fields such as nickname and avatar, follow
 * state and several level values.
 */
package so.ttq.domain.bean;

/**
 * 搜索 / 列表里的用户
 */
public class MemberBean {

    public long member_id;
    public String nickname;
    public String avatar;
    public int sex;
    public long birthday;
    public String is_patient;
    public int insulin_plan;
    public String type;
    public String level;
    public String shop_vip_img;
    public int shop_level;
    public int vip_level;
    public int is_follow;
    public String patient_year;
}
