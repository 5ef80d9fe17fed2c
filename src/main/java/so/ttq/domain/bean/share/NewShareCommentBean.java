/*
 * Carries one share comment plus the receiver's nickname.
 */
package so.ttq.domain.bean.share;

import so.ttq.domain.entry.CommentEntry;

/**
 * 分享评论javabean类
 */
public class NewShareCommentBean extends CommentEntry{
    public String receive_nickname;
}
