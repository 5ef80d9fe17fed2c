/*
 * Deprecated response model for one share and everything shown with it, using public fields named
 * after the reply keys. The content and author fields sit next to counts such as hot, reply_count
 * and commend_count. Nested lists hold the other models: pictures, videos, latest and hot replies,
 * likes, rewards, mentions and vote_list. Elements of vote_list implement
 * SimpleVoteStatistics.Option, so that list can feed the vote view once wrapped in a
 * SimpleVoteStatistics. The class only holds data.
 */
package so.ttq.v3.activites.community;

import java.util.List;

@Deprecated
class NetCommunityPosts{
    /**
     * 回复数
     */
    public int reply_count;

    /**
     * 内容
     */
    public String content;

    /**
     * 昵称
     */
    public String nickname;

    /**
     * 分享的浏览数
     */
    public int hot;

    /**
     * 某id
     */
    public long id;

    /**
     * 发帖的会员id
     */
    public long member_id;

    public int tipsCount;

    /**
     * 应用身份状态 【1、0】
     */
    public int apply_role_status;

    /**
     * 添加时间
     */
    public long add_time;

    /**
     * 祈糖币列表
     */
    public List<NetCommunityPointReward> tipsList;

    public int share_icon;

    /**
     * 视频列表
     */
    public List<NetCommunityVideo> videoList;

    /**
     * 点赞数
     */
    public int commend_count;

    /**
     * 最新的评论列表
     */
    public List<NetCommunityComment> replys;

    /**
     * 热门的评论列表
     */
    public List<NetCommunityHotComment> hotReplyList;

    /**
     * 投票列表
     */
    public List<NetCommunityVoteOption> vote_list;

    /**
     * @会员列表
     */
    public List<NetCommunityAiT> atMeList;

    /**
     * 患者状态
     */
    public int is_patient;

    public int level;

    /**
     * 是否打针
     */
    public int insulin_plan;

    /**
     * 眼前最新的点赞列表
     */
    public List<NetCommunityPraise> commendList;

    /**
     * 发帖者的头像
     */
    public String avatar;

    /**
     * 图片列表
     */
    public List<NetCommunityPhoto> picList;

    /**
     * 生日时间
     */
    public long birthday;

    /**
     * 诊断的时间
     */
    public long diagnose_time;

    /**
     * 患病的年份
     */
    public String patient_year;
}
