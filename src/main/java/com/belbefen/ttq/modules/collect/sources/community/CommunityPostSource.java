/*
 * A community post as returned inside a favorite. It bundles the author's profile, the post text
 * and counters, and lists of votes, likes, hot comments, videos and images.
 */
package com.belbefen.ttq.modules.collect.sources.community;

import java.util.List;

/**
 * 社群帖子.
 */
public class CommunityPostSource {

    public long id;
    /**
     * CollectStorageAty builds the shared link card from this field together with id, nickname and
     * content. A null nickname is replaced with a default name.
     */
    public String avatar;//头像
    public long birthday;//生日
    public String nickname;//昵称
    public String content;//内容
    /**
     * Uses the same single-bit codes as CurePlan, so CurePlan.toString can label the value.
     */
    public int insulin_plan;//胰岛素方案：1：单泵    2：均衡 4：预混  8：口服
    public int item_switch_set;//是否显示胰岛素方案（是否置顶）
    public long diagnose_time;//确诊时间
    public int level;
    /**
     * A raw level value of the form VipKit.convertLayoutLevel takes as input.
     */
    public int vip_level;//会员等级
    public int apply_role_status;
    public int hot;//是否是热点
    public String rc_code;//融云code

    public int is_anonymous;//  1：匿名（敏感词，匿名）
    public long member_id;//发微动态的id
    public int sex;//性别
    public int reply_count;// 评论数量
    public int is_patient;//是否是患者
    public String patient_year;
    public int tipsCount;//消息小红点
    public int same_city;

    public String shop_vip_img;//正式会员  超级会员图标
    public int shop_level;
    public String same_city_name;//同城名称
    public String share_icon;//分享图标

    public String annual_summary_2025_keywords;//关键字

    /**
     * These lists are raw types, so any code reading them must cast each element itself. Only the
     * typed lists below map to the source classes in this package.
     */
    public List meal_snapshot;
    public List shareLabel;
    public List shareTopic;
    public List replys;
    public List<CommunityVoteOptionSource> vote_list;
    public List atMeList;
    public List bgList;
    public List<CommunityPraiseSource> commendList;
    public List<CommunityHotCommentSource> hotReplyList;
    public List tipsList;
    public List<CommunityVideoSource> videoList;
    public List<CommunityImageSource> picList;

}
