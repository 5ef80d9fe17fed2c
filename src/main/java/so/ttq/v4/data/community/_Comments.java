/*
 * Maps one comment record, as read by Gson, into the domain objects the community screens use.
 * buildCommentsPosted turns a top-level comment into a Comments carrying the full Publisher from
 * buildPublisher. buildCommentsTrees turns each son_list entry into a flat TreeComments node, and
 * buildTreeComments does the same for a record that has no children, returning null otherwise.
 * Both tree paths share the short publisher and receiver builders, and the anonymity of both sides
 * comes from the one is_anonymous flag of the record being mapped. Picture and at-user lists
 * become Guava transform views, so their element builders run whenever the views are read.
 */
package so.ttq.v4.data.community;

import android.util.Log;

import com.belbefen.ttq.patch.ImagePathPatchKit;
import com.google.common.base.Function;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.gson.annotations.Expose;

import java.util.List;
import java.util.Objects;

import so.ttq.v3.utils.MathUtil;
import so.ttq.v4.data.constants.CurePlanConstant;
import so.ttq.v4.data.constants.GenderConstant;
import so.ttq.v4.domain.bis.Identity;
import so.ttq.v4.domain.bis.community.Comments;
import so.ttq.v4.domain.bis.community.Publisher;
import so.ttq.v4.domain.bis.community.TreeComments;
import so.ttq.v4.helper.AppTextHelper;

class _Comments {
    long id;
    long share_id;
    long member_id;
    long parent_id;
    /**
     * Zero selects the audit branch in buildPublisher, where the Identity is built from
     * apply_role_status with false; any other value is used itself with true.
     */
    int is_patient;
    String nickname;
    String avatar;
    int level;
    long birthday;
    String annual_summary_2025_keywords;
    String patient_year;
    /**
     * Kept as a string and copied unchanged to both TreeComments and Publisher.
     */
    String content;
    String is_bot;
    String shop_level;
    String shop_vip_img;
    int is_top;
    int vip_level;
    public String getEdit_is_anonymous() {
        return edit_is_anonymous;
    }

    /**
     * Only the exact string "1" makes the publisher's edit flag true; null or any other value
     * gives false, since Objects.equals tolerates null.
     */
    String edit_is_anonymous;
    @Expose
    String diagnose_time;
    int insulin_plan;
    int sex;
    long receive_member_id;
    String receive_nickname;
    @Expose
    String mark;

    int apply_role_status;
    int son_count;
    /**
     * Multiplied by 1000 for Comments.setDate, so 1700000000 becomes 1700000000000.
     */
    long add_time;
    @Expose
    String has_attach;
    @Expose
    String origin_id;
    /**
     * Only 1 counts as anonymous; 0 or any other value does not.
     */
    int is_anonymous;
    int isCommend;  // 1表示当前用户赞过 0表示没点
    String item_switch_set;

    List<_Pic> picList;
    List<_At> atMeList;

    /**
     * A non-empty list makes buildTreeComments return null, and buildCommentsTrees maps these
     * entries.
     */
    List<_Comments> son_list;

    int commend_count; //  点赞数


    boolean isAuditIdentity() {
        return this.is_patient == 0;
    }

    boolean isLikeIt() {
        return 1 == isCommend;
    }

    boolean isAnonymous() {
        return 1 == is_anonymous;
    }

    /**
     * 构建出具体展示的展示出的回复内容
     */
    TreeComments buildTreeComments() {
        // 有子评论时返回 null
        if (son_list != null && son_list.size() > 0) {
            // Only a childless record yields a node here; the children of a parent record are
            // mapped by buildCommentsTrees.
            return null;
        }

        TreeComments comments = new TreeComments();
        comments.setId(this.id);
        comments.setPostedId(this.share_id);
        // Raw content is the default text; the at-user branch below may replace it with
        // AppTextHelper's rewritten content.
        comments.setText(this.content);
        comments.is_bot=this.is_bot;

        // images
        if (picList != null && picList.size() > 0) {
            // Lists.transform gives a view that calls _Pic.buildImg on each element read, not a
            // copied list.
            comments.setPics(Lists.transform(this.picList, _Pic::buildImg));
        }
        // publisher
        comments.setPublisher(buildShortCommentsPublisher());
        // receiver
        comments.setReceiver(buildShortCommentsReceiver());
        // attach users
        if (atMeList != null && atMeList.size() > 0) {
            List users = Lists.transform(this.atMeList, _At::buildAT);
            comments.setAtUsers(users);
            // 替换内容中的@用户xx
            String content = AppTextHelper.contentAttchAtUsers(users, this.content);
            comments.setText(content);
        }

        comments.setParentId(parent_id);
        return comments;
    }

    /**
     * 构建出评论的接收者
     */
    private TreeComments.User buildShortCommentsReceiver() {
        // A null or empty receive_nickname means the node gets a null receiver.
        if (Strings.isNullOrEmpty(receive_nickname)) {
            return null;
        }

        TreeComments.User user = new TreeComments.User();
        user.setId(this.receive_member_id);
        user.setNickName(this.receive_nickname);
        // Receiver anonymity comes from this comment's own flag, so publisher and receiver are
        // always marked alike.
        user.setAnonymous(isAnonymous());
        return user;
    }

    /**
     * 构建出评论的发表者
     */
    private TreeComments.User buildShortCommentsPublisher() {
        TreeComments.User user = new TreeComments.User();
        user.setId(member_id);
        user.setNickName(this.nickname);
        user.setAnonymous(isAnonymous());
        return user;
    }

    /**
     * Builds a top-level comment with the full Publisher profile; unlike the tree builders it
     * neither rewrites text for at-users nor sets a parent id.
     */
    Comments buildCommentsPosted() {
        Comments comments = new Comments(buildPublisher());
        comments.setReceiver(buildShortCommentsReceiver());
        comments.setId(this.id);
        comments.setText(this.content);
        comments.setDate(this.add_time * 1000);
        comments.setLikeItCount(this.commend_count);
        // son_count is taken as given, not computed from son_list.
        comments.setCommentsCount(this.son_count);
        if (this.picList != null && this.picList.size() > 0) {
            comments.setImgs(Lists.transform(this.picList, _Pic::buildImg));
        }

        if (this.atMeList != null && this.atMeList.size() > 0) {
            comments.setAtUsers(Lists.transform(this.atMeList, _At::buildAT));
        }
        return comments;
    }

    /**
     * Maps each child in son_list to a node in the same order and copies the result into an
     * ArrayList, so each node is built once; returns null when there are no children.
     */
    public List<TreeComments> buildCommentsTrees() {
        if (this.son_list == null || this.son_list.size() == 0) {
            return null;
        }
        return Lists.newArrayList(Lists.transform(this.son_list, new Function<_Comments, TreeComments>() {
            @Override
            public TreeComments apply(_Comments input) {
                TreeComments comments = new TreeComments();
                comments.setId(input.id);
                comments.setPostedId(input.share_id);
                // 内容
                comments.setText(input.content);

                if (input.picList != null && input.picList.size() > 0) {
                    comments.setPics(Lists.transform(input.picList, _Pic::buildImg));
                }

                /*发表者*/
                TreeComments.User publisher = new TreeComments.User();
                publisher.setId(input.member_id);
                publisher.setNickName(input.nickname);
                publisher.setAnonymous(input.is_anonymous == 1);

                /*接收者*/
                TreeComments.User receiver = new TreeComments.User();
                receiver.setId(input.receive_member_id);
                receiver.setNickName(input.receive_nickname);
                receiver.setAnonymous(input.is_anonymous == 1);

                // Id, nickname and anonymity come from the child record itself through its short
                // publisher builder.
                comments.setPublisher(input.buildShortCommentsPublisher());
                comments.setReceiver(receiver);

                // attach users
                if (input.atMeList != null && input.atMeList.size() > 0) {
                    List users = Lists.transform(input.atMeList, _At::buildAT);
                    comments.setAtUsers(users);
                    // 替换内容中的@用户xx
                    String content = AppTextHelper.contentAttchAtUsers(users, input.content);
                    comments.setText(content);
                }
                // Copied from the child as is; it is not checked against this record's id.
                comments.setParentId(input.parent_id);
                return comments;
            }
        }));
    }

    public final Publisher buildPublisher() {
        Publisher publisher = new Publisher();
        publisher.setId(member_id);
        publisher.setNickName(this.nickname);
        // The icon is the patched form of avatar, not the raw string.
        publisher.setIcon(ImagePathPatchKit.patchUrl(this.avatar));
        publisher.setGender(GenderConstant.Kit.dataToDomain(this.sex));
        // Birthday is scaled by 1000 before the age is worked out, so 631152000 is passed as
        // 631152000000.
        publisher.setAge(MathUtil.mathAge(this.birthday * 1000));
        publisher.setPointLevel(this.level);
        publisher.setIs_top(is_top);
        publisher.setIs_bot(is_bot);
        publisher.setCurePlan(CurePlanConstant.Kit.dataToDomain(this.insulin_plan));
        publisher.setDiseaseDuration(this.patient_year);
        // Example: is_patient 0 with apply_role_status 2 gives Identity(2, false); is_patient 3
        // gives Identity(3, true).
        if (isAuditIdentity()) {
            publisher.setIdentity(new Identity(apply_role_status, false));
        } else {
            publisher.setIdentity(new Identity(is_patient, true));
        }
        publisher.setAnonymous(isAnonymous());
        publisher.setEdit_is_anonymous(Objects.equals(getEdit_is_anonymous(), "1"));
        // Writes the keyword to the debug log under a fixed tag on each call.
        Log.d("打印", "buildPublisher: 2222帖子称号 = " + annual_summary_2025_keywords);
        publisher.setAnnualSummary2025Keywords(annual_summary_2025_keywords);
        publisher.setShop_level(shop_level);
        publisher.setShop_vip_img(shop_vip_img);
        publisher.setVip_level(vip_level);
        return publisher;
    }
}
