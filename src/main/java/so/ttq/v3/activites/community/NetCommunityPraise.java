/*
 * Deprecated model of one like on a share, an element of NetCommunityPosts.commendList. Here sex
 * is a String, while the other models use int, so code reading it must compare text rather than
 * numbers.
 */
package so.ttq.v3.activites.community;

@Deprecated
class NetCommunityPraise{

    /**
     * 某id
     */
    public long id;

    /**
     * 会员id
     */
    public long member_id;

    /**
     * 点赞时间
     */
    public long update_time;

    /**
     * 性别
     */
    public String sex;

    /**
     * 是否置顶
     */
    public int status;

    /**
     * 生日时间
     */
    public long birthday;

    /**
     * 分享id
     */
    public long share_id;

    /**
     * 昵称
     */
    public String nickname;

    /**
     * 是否是患者
     */
    public int is_patient;

    /**
     * 被点赞者的id
     */
    public long receive_member_id;

    /**
     * 胰岛素治疗情况
     */
    public int insulin_plan;

    /**
     * 头像
     */
    public String avatar;
}
