/*
 * Deprecated response model for one comment on a share, with public fields named after the reply
 * keys. Ids and times are longs, while counts, flags and levels are ints; avatar, birthday year
 * and VIP marker come as strings. Mentions reuse NetCommunityAiT and pictures reuse
 * NetCommunityPhoto. Unlike NetCommunityHotComment, parent_id here is a long and there is no
 * receive_nickname. The class only holds data.
 */
package so.ttq.v3.activites.community;

import java.util.List;

@Deprecated
class NetCommunityComment{

    /**
     * 被回复者id (可能为0)
     */
    public long receive_member_id;

    /**
     * 分享id
     */
    public long share_id;

    /**
     * 添加时间
     */
    public long add_time;

    /**
     * 标记
     */
    public int mark;

    /**
     * 点赞数
     */
    public int commend_count;

    /**
     * 注册等级
     */
    public int shop_level;

    /**
     * parent_id (可能为0)
     */
    public long parent_id;

    /**
     * 某id
     */
    public long id;

    /**
     * 有些返回 【1、0、null】
     */
    public int has_attach;

    /**
     * 会员id
     */
    public long member_id;

    /**
     * 用户昵称
     */
    public String nickname;

    /**
     * 是否点了赞
     */
    public int isCommend;

    /**
     * @用户列表
     */
    public List<NetCommunityAiT> atMeList;

    /**
     * 内容
     */
    public String content;

    /**
     * 图片列表
     */
    public List<NetCommunityPhoto> picList;

    /**
     * A separate integer from shop_level; no code here links the two.
     */
    public int level;

    /**
     * 应用身份状态
     */
    public int apply_role_status;

    /**
     * 性别
     */
    public int sex;

    /**
     * 患者状态
     */
    public int is_patient;

    /**
     * 胰岛素治疗情况
     */
    public int insulin_plan;

    /**
     * 患病年份
     */
    public String patient_year;

    /**
     * 头像
     */
    public String avatar;

    /**
     * 诊断的时间
     */
    public long diagnose_time;

    /**
     *
     * 不用填充
     */
    public int item_switch_set;

    /**
     * 用户生日
     */
    public long birthday;

    /**
     * VIP图标里，该字段为VIP【0、1、2、3】
     */
    public String shop_vip_img;
}
