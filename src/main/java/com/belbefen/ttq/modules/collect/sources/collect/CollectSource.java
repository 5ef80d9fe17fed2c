/*
 * Fields common to every favorites-list entry. Subclasses add the payload for community posts,
 * foods and chat messages.
 */
package com.belbefen.ttq.modules.collect.sources.collect;

/** 收藏类 */
public class CollectSource {

    public long id;
    public long src_id;
    /**
     * 内容类型
     *
     * @see com.belbefen.ttq.modules.collect.protocols.CollectConstant#TYPE_ARTICLE
     * @see com.belbefen.ttq.modules.collect.protocols.CollectConstant#TYPE_FOOD
     * @see com.belbefen.ttq.modules.collect.protocols.CollectConstant#TYPE_COMMUNITY_POST
     * @see com.belbefen.ttq.modules.collect.protocols.CollectConstant#TYPE_CHAT_MSG
     */
    public int src_type;
    /**
     * Used as the share link when an article or food favorite is sent to a chat.
     */
    public String html_url;
    public String title;
    public String summary;
    public String title_img;
    public long add_time;
}
