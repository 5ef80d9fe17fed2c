/*
 * Deprecated model of one entry in NetCommunityPosts.tipsList. It carries a member's profile
 * fields (nickname, avatar, sex, birthday, patient and insulin flags), the share id and the points
 * recorded for the share.
 */
package so.ttq.v3.activites.community;

@Deprecated
class NetCommunityPointReward{

    /**
     * 会员id
     */
    public long member_id;

    /**
     * 是否是患者
     */
    public int is_patient;

    /**
     * 分享id
     */
    public long share_id;

    /**
     * 此分享获得的积分
     */
    public int point;

    /**
     * 性别
     */
    public int sex;

    /**
     * 患病状态
     */
    public int status;

    /**
     * 胰岛素治疗情况
     */
    public int insulin_plan;

    /**
     * 生日时间
     */
    public long birthday;

    /**
     * 昵称
     */
    public String nickname;

    /**
     * 头像
     */
    public String avatar;
}
