/*
 * One popular comment shown under a community post. It holds the commenter and the person being
 * replied to, the text, the like count and any attached images.
 */
package com.belbefen.ttq.modules.collect.sources.community;

import java.util.List;

public class CommunityHotCommentSource {
    public int mark;
    public String rc_code;
    public int isCommend;
    public long parent_id;
    public long share_id;
    /**
     * 评论人
     */
    public long member_id;
    public String nickname;
    /**
     * 被评论人
     */
    public long receive_member_id;
    /** 被评论人昵称*/
    public String receive_nickname;
    public long id;//ID
    public String content;//评论内容
    public int has_attach;
    /** 点赞数量*/
    public int commend_count;
    /** 增加时间*/
    public long add_time;
    /**
     * Images attached to this comment, in the same form as a post's images.
     */
    public List<CommunityImageSource> picList;
}
