/*
 * Turns one post record into a domain Posted. buildPosted assembles the publisher from
 * buildPublisher, then adds label names with appended markers, the first topic, a vote whose
 * options AppVoteHelper then tallies, a Recipe from the meal snapshot, and background, picture,
 * video and at-user entries. buildShortComments maps the hot replies separately, passing this
 * post's anonymity and member_id so that each reply decides which side shows as anonymous.
 * Timestamps are multiplied by 1000 before they are stored.
 */
package so.ttq.v4.data.community;

import com.belbefen.ttq.patch.ImagePathPatchKit;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import so.ttq.v3.utils.MathUtil;
import so.ttq.v4.data.constants.CurePlanConstant;
import so.ttq.v4.data.constants.GenderConstant;
import so.ttq.v4.domain.bis.Identity;
import so.ttq.v4.domain.bis.Vote;
import so.ttq.v4.domain.bis.community.Posted;
import so.ttq.v4.domain.bis.community.PostedTopic;
import so.ttq.v4.domain.bis.community.Publisher;
import so.ttq.v4.domain.bis.community.TreeComments;
import so.ttq.v4.domain.bis.foodlib.Recipe;
import so.ttq.v4.helper.AppVoteHelper;

public class _Posted {
    long id; /** 帖子ID */
    long member_id; /** 所属用户ID */
    long add_time; /** 添加时间 */
    int commend_count; /** 点赞数 */

    @Expose
    @Deprecated
    int hot;

    @Expose
    @Deprecated
    int same_city;

    /**
     * Copied onto Posted as the reward count.
     */
    int tipsCount;
    /**
     * Copied as the comments count; it is not derived from hotReplyList.
     */
    int reply_count;

    String same_city_name; /** 同城名字 */
    @Expose
    @Deprecated
    String diagnose_time; /** 诊断时间 */
    int sex;
    int level; /** 积分等级 */
    long birthday; /** 生日 */
    int insulin_plan;
    /**
     * Zero selects the audit identity branch in buildPublisher.
     */
    int is_patient;
    /**
     * Only 1 makes isTop true, which appends the pinned marker to the labels.
     */
    int is_top;
    int blackout_status;
    String item_switch_set;
    /**
     * Stored on Posted as its featured compat id.
     */
    long label_id; /** 标签ID */
    String avatar; /** 头像 */
    String nickname; /** 昵称 */
    String rc_code;
    int is_commend; /** 是否点赞 */
    @Expose
    @Deprecated
    List<?> replys; /** 评论列表 */
    List<_HotReply> hotReplyList; /** 热门评论 */
    String content; /** 内容:帖子内容 */
    int is_favorite; /** 是否收藏 */
    @Expose
    @Deprecated
    List<_Tip> tipsList; /** 打赏列表 */
    List<_Bg> bgList; /** 封面图列表 */
    List<_Pic> picList; /** 图片列表 */
    List<_Video> videoList; /** 视频列表 */
    List<_VoteOption> vote_list; /** 投票列表 */
    List<_Food> meal_snapshot; /** 饮食快照列表 */
    List<_Topic> shareTopic; /** 话题列表 */
    List<_Lable> shareLabel; /** 帖子标签列表 */
    String peflow_status; /** 峰流速状态 */
    List<_At> atMeList;
    String patient_year;   // 病程
    long visit_time; /** 帖子浏览时间 */
    /**
     * Stored through setSharePostedId, not as a like count.
     */
    long like;

    int member_vip;

    /**
     * Passed unchanged to Posted.setIsProblem.
     */
    int share_icon;
    String is_hide; //是否隐藏
    int share_option_type; //0 为单项选择

    String avatar_frame;

    boolean isSingleVote() {
        return 0 == this.share_option_type;
    }

    boolean isTop() {
        return 1 == this.is_top;
    }

    boolean isAuditIdentity() {
        return this.is_patient == 0;
    }

    boolean isAnonymous() {
        return 1 == this.is_anonymous;
    }

    public String getEdit_is_anonymous() {
        return edit_is_anonymous;
    }

    public boolean isLikeIt() {
        return 1 == is_commend;
    }

    /**
     * Returns null rather than an empty list when there are no hot replies; otherwise returns a
     * copied ArrayList, so each reply is mapped once and keeps its order.
     */
    public List<TreeComments> buildShortComments() {
        if (hotReplyList == null || hotReplyList.size() == 0) {
            return null;
        }
        return Lists.newArrayList(Lists.transform(hotReplyList, new Function<_HotReply, TreeComments>() {
            @Override
            public TreeComments apply(_HotReply input) {
                // isAnonymous() and member_id of this post are read for each element while the
                // copy is being built.
                return input.buildShortComments(isAnonymous(), member_id);
            }
        }));
    }

    /**
     * Same mapping as the comment publisher, plus city, peflow_status and avatar frame; is_top and
     * is_bot are not set here.
     */
    public final Publisher buildPublisher() {
        Publisher publisher = new Publisher();
        publisher.setId(member_id);
        publisher.setNickName(this.nickname);
        publisher.setIcon(ImagePathPatchKit.patchUrl(this.avatar));
        publisher.setGender(GenderConstant.Kit.dataToDomain(this.sex));
        publisher.setAge(MathUtil.mathAge(this.birthday * 1000));
        publisher.setPointLevel(this.level);
        publisher.setCity(same_city_name);
        publisher.setCurePlan(CurePlanConstant.Kit.dataToDomain(insulin_plan));
        publisher.setPeflowStatus(this.peflow_status);
        publisher.setDiseaseDuration(this.patient_year);
        // Example: is_patient 0 gives Identity(apply_role_status, false); any nonzero is_patient
        // gives Identity(is_patient, true).
        if (isAuditIdentity()) {
            publisher.setIdentity(new Identity(apply_role_status, false));
        } else {
            publisher.setIdentity(new Identity(this.is_patient, true));
        }
        publisher.setAnonymous(isAnonymous());
        // Only the exact string "1" makes the edit flag true; null gives false.
        publisher.setEdit_is_anonymous(Objects.equals(getEdit_is_anonymous(), "1"));
        publisher.setAnnualSummary2025Keywords(annual_summary_2025_keywords);
        publisher.setShop_level(shop_level);
        publisher.setShop_vip_img(shop_vip_img);
        publisher.setVip_level(vip_level);
        publisher.setAvatarFrame(avatar_frame);
        return publisher;
    }
    String edit_is_anonymous;
    int apply_role_status;
    String annual_summary_2025_keywords;
    int vip_level;
    String shop_level;
    String shop_vip_img;
    int is_anonymous; //是否是匿名  1 是匿名  0 不是匿名

    /**
     * Each call builds a fresh Posted; optional parts such as topic, vote, recipe, backgrounds,
     * images, video and at-users are set only when their source list is non-empty.
     */
    public final Posted buildPosted() {
        Posted posted = new Posted();
        posted.setPublisher(buildPublisher());
        posted.setId(this.id);
        posted.setFeaturedCompatId(this.label_id);
        // Example: add_time 1700000000 becomes the date 1700000000000.
        posted.setDate(this.add_time * 1000);
        posted.setLikeItCount(this.commend_count);
        posted.setRewardCount(this.tipsCount);
        posted.setCommentsCount(this.reply_count);

        // The transform view is copied and then copied again into a mutable list so that markers
        // can be appended; shareLabel must be non-null here, since it is not checked.
        ArrayList<String> lables = Lists.newArrayList(Lists.transform(this.shareLabel, it -> it.name));
        List<String> convertLables = new ArrayList<>(lables);
        // Example: an anonymous, pinned post with labels [A] ends up with [A, 匿名, 置顶], in that
        // order.
        if (isAnonymous()) {
            convertLables.add("匿名");
        }
        if (isTop()) {
            convertLables.add("置顶");
        }
        posted.setLables(convertLables);
        // 话题：只取第一个话题
        if (shareTopic != null && shareTopic.size() > 0) {
            _Topic _topic = shareTopic.get(0);
            PostedTopic topic = new PostedTopic();
            topic.setId(_topic.topic_id);
            topic.setName(_topic.name);
            posted.setTopic(topic);
        }
        posted.setText(this.content);
        posted.setIsHide(is_hide);
        // 「投票」
        if (this.vote_list != null && this.vote_list.size() > 0) {
            Vote vote = new Vote();
            vote.setSingled(isSingleVote());
            // Options keep vote_list order and are copied out of the lazy view, so each is built
            // once.
            vote.setOptions(Lists.newArrayList(Lists.transform(vote_list, it -> {
                Vote.Option option = new Vote.Option();
                option.setId(it.id);
                option.setCount(it.vote);
                option.setName(it.name);
                option.setPercent(it.percent);
                option.setRank(it.rank);
                option.setVoted(it.isVoted());
                return option;
            })));
            vote.setVote_point(vote_point);
            // 统计投票
            new AppVoteHelper(vote).statistics();
            posted.setVote(vote);
        }
        if (this.meal_snapshot != null && this.meal_snapshot.size() > 0) {
            Recipe recipe = new Recipe();
            // Foods are added in snapshot order.
            for (_Food food : this.meal_snapshot) {
                recipe.add(food.buildFood());
            }
            posted.setRecipe(recipe);
        }
        if (bgList != null && bgList.size() > 0) {
            posted.setBgs(Lists.newArrayList(Lists.transform(bgList, _Bg::buildShareBg)));
        }

        if (picList != null && picList.size() > 0) {
            posted.setImgs(Lists.newArrayList(Lists.transform(picList, _Pic::buildImg)));
        }

        if (videoList != null && videoList.size() > 0) {
            // Only the first video is used; buildShareVideo returns null unless that video's
            // status is 1, and the post then gets a null video.
            posted.setVideo(videoList.get(0).buildShareVideo());
        }

        // is_favorite is passed as the raw int.
        posted.setIsCollect(is_favorite);

        if (atMeList != null && atMeList.size() > 0) {
            posted.setAtUsers(Lists.transform(atMeList, _At::buildAT));
        }
        posted.setSharePostedId(like);

        posted.setIsProblem(share_icon);
        // 帖子浏览时间
        posted.setBrowseDate(visit_time * 1000);
        return posted;

    }

    int vote_member;

    /**
     * Copied onto the Vote only when vote_list is non-empty.
     */
    int vote_point;
}
