package com.belbefen.ttq.modules.collect.sources.community;

/** 点赞数据类 */
public class CommunityPraiseSource {
    /**
     * Element type of CommunityPostSource.commendList. insulin_plan uses the CurePlan codes, plus
     * 0 for none.
     */
    public long id;
    public long share_id;//文章ID
    /** 0:待发表 1：发表 99：删除*/
    public int status;
    /** 点赞人信息*/
    public long member_id;
    public String nickname;
    public String avatar;
    public int sex;
    /** 属性*/
    public int is_patient;
    /** 0 未打 1：泵   暂不使用        2：注射（均衡）  4：注射（预混）   8：口服*/
    public int insulin_plan;
    public long birthday;
    /**
     * 被点赞人id
     */
    public long receive_member_id;
    public long update_time;
}
