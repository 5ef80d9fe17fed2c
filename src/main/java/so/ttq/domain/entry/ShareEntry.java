/*
 * Base class for a community share as loaded for display. It holds author profile fields,
 * timestamps, content, and lists of pictures, blood sugar items, likes, rewards, comments,
 * mentioned users and topics. Subclasses pick the blood sugar, like and comment types through the
 * generic parameters. Most lists are final and start empty, so callers add to them rather than
 * replace them; nices and vote_list are not final and can be reassigned. getVoteStatistics builds
 * vote statistics from vote_list and voteMode on first use and caches them.
 */
package so.ttq.domain.entry;

import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.List;

import so.ttq.domain.bean.record.FoodCalcBean;
import so.ttq.domain.bean.share.PictureBean;
import so.ttq.domain.bean.share.ShareTopicBean;
import so.ttq.v3.activites.community.NetCommunityVoteOption;
import so.ttq.v3.activites.community.SimpleVoteStatistics;

/**
 * 分享实体的基类
 */
public abstract class ShareEntry<BloodSugar extends BloodSugarEntry, Nice extends NiceEntry, Comment extends CommentEntry> {
    public long shareId;
    public long memberId;
    /**
     * 头像地址
     */
    public String iconPath;
    public String nickName;// 昵称
    public long dateTime;// 时间戳
    public int level;  // 等级
    public int shop_level;
    public String shop_vip_img;
    public String rc_code;// 云信token
    public List<FoodCalcBean> mealSnapshot;
    public int plan;// 方案计划
    public int gender;// 性别
    public int identity;// 身份
    public String patient_year;
    public List<VideoInfo> videoList;//视频信息

    public int apply_role_status;// 加v状态
    public long birthday;
    /**
     * 分享的标签
     */
    public int shareIcon;
    /**
     * 图片地址
     */
    public final List<PictureBean> pics = new ArrayList<>();
    /**
     * 血糖
     */
    public final List<BloodSugar> bgs = new ArrayList<>();
    public SpannableStringBuilder content;// 内容
    public int commend_count;// 点赞数
    /**
     * Not final, unlike the other like and comment lists, so the whole list may be replaced.
     */
    public List<Nice> nices = new ArrayList<>();// 点赞人信息
    public final List<Nice> rewards = new ArrayList<>();// 打赏的实体
    public final List<Comment> comments = new ArrayList<>();// 评论人信息
    public final List<Comment> hotcomments = new ArrayList<>();// 热门评论
    public final List<Nice> atusers = new ArrayList<>(); //分享的at信息

    public boolean isNice = false;// 当前用户是否已赞
    public boolean isReward = false;// 当前用户是否已打赏
    public int is_anonymous;// 是否匿名
    public int is_top;// 是否置顶

    public int hot;

    public final List<ShareTopicBean> topics = new ArrayList<>();
    public final List<String> shareLabela = new ArrayList<>();

    public int tipsCount;

    public int reply_count;
    public int voteMode;// 投票模式

    // 投票选项
    public List<NetCommunityVoteOption> vote_list = new ArrayList<>();
    /**
     * Cache for getVoteStatistics; it stays null until the first call.
     */
    public SimpleVoteStatistics voteStatistics;

    public int same_city;//同城公开
    public String same_city_name;


    /**
     * Built once, from a shallow copy of vote_list. Later changes to vote_list or voteMode do not
     * show in the result until voteStatistics is set back to null.
     */
    public SimpleVoteStatistics getVoteStatistics() {
        if (null == voteStatistics) {
            voteStatistics = new SimpleVoteStatistics();
            voteStatistics.setOptions(new ArrayList<>(vote_list));
            voteStatistics.setMode( voteMode);
            voteStatistics.statisticsTotalAndIsVote();
        }
        return voteStatistics;
    }

    /**
     * Holder for one video attached to a share. size, cover_size and duration are strings, so
     * callers parse them when they need numbers.
     */
    public static class VideoInfo {
        public String ali_video_id;
        public String ali_video_url;
        public String cover_url;
        public String size;
        public String cover_size;
        public String duration;
        public long id;
        public int status;
    }
}
