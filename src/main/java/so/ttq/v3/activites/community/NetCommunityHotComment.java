package so.ttq.v3.activites.community;

import java.util.List;

/**
 * Marked deprecated; the element type of NetCommunityPosts.hotReplyList. Unlike
 * NetCommunityComment, parent_id here is an int.
 */
@Deprecated
class NetCommunityHotComment{

    /**
     * 被回复者的id
     */
    public long receive_member_id;

    /**
     * 添加时间
     */
    public long add_time;

    /**
     * 某id
     */
    public long id;

    /**
     * 被回复者的昵称
     */
    public String receive_nickname;

    /**
     * 会员id
     */
    public long member_id;

    /**
     * 分享id
     */
    public long share_id;

    /**
     * 会员昵称
     */
    public String nickname;

    /**
     * @列表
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
     * 根parent_id
     */
    public int parent_id;
}
