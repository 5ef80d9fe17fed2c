/*
 * Maps one hot reply record of a post into a TreeComments node. The record has no anonymity flag
 * of its own: the caller passes whether the post's publisher is anonymous and that publisher's id,
 * and a side of the reply is shown as anonymous only when it is that same member. Pictures and
 * at-users become Guava transform views, and the text is rewritten through AppTextHelper when
 * at-users exist.
 */
package so.ttq.v4.data.community;

import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.util.List;

import so.ttq.v4.domain.bis.community.TreeComments;
import so.ttq.v4.helper.AppTextHelper;

class _HotReply {
    long id;
    long share_id;
    long member_id;
    long parent_id;
    String nickname;
    String content;
    String mark;
    String has_attach;
    String origin_id;
    String add_time;
    int rc_code;
    long receive_member_id;
    String receive_nickname;
    String commend_count;
    int isCommend;
    int is_top;

    List<_At> atMeList;
    List<_Pic> picList;

    /**
     * _Posted.buildShortComments passes its isAnonymous() and member_id here; each call returns a
     * new node.
     */
    public TreeComments buildShortComments(boolean publisherIsAnonymous, long userId) {
        TreeComments comments = new TreeComments();
        comments.setId(this.id);
        comments.setPostedId(this.share_id);
        comments.setText(this.content);

        // images
        if (picList != null && picList.size() > 0) {
            comments.setPics(Lists.transform(this.picList, _Pic::buildImg));
        }
        // publisher
        comments.setPublisher(buildPublisher(publisherIsAnonymous, userId));
        // receiver
        comments.setReceiver(buildReceiver(publisherIsAnonymous, userId));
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

    private TreeComments.User buildReceiver(boolean publisherIsAnonymous, long userId) {
        // A null or empty receive_nickname gives the node no receiver.
        if (Strings.isNullOrEmpty(receive_nickname)) {
            return null;
        }

        TreeComments.User user = new TreeComments.User();
        user.setId(this.receive_member_id);
        user.setNickName(this.receive_nickname);
        // Example: with publisherIsAnonymous true and userId 42, a receiver whose
        // receive_member_id is 42 is anonymous, while 43 is not; with the flag false, no receiver
        // is anonymous.
        user.setAnonymous(publisherIsAnonymous && userId == receive_member_id);
        return user;
    }

    private TreeComments.User buildPublisher(boolean publisherIsAnonymous, long userId) {
        TreeComments.User user = new TreeComments.User();
        user.setId(member_id);
        user.setNickName(this.nickname);
        // The reply author follows the same rule: they are anonymous only if they are the
        // anonymous post's own publisher.
        user.setAnonymous(publisherIsAnonymous && userId == member_id);
        return user;
    }
}
