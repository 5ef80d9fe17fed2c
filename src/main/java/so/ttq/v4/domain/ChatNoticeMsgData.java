package so.ttq.v4.domain;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One message of the system notice chat (parsed by Gson). Notices are always shown on the left;
 * the item type follows {@link ChatMsgData}'s codes. Content that is JSON carries a link, set as
 * linkData by the view model.
 */
public class ChatNoticeMsgData implements MultiItemEntity {

    private long id;
    private int content_type;
    private String content;
    private String title;
    private String img_url;
    private String link_url;
    private String radio_url;
    private String video_url;
    private long add_time;//秒
    private String sender_head;
    private String sender_name;
    private LinkData linkData;

    @Override
    public int getItemType() {
        if (content_type == ChatMsgData.MSG_TYPE_NOTICE) {
            return ChatMsgData.ITEM_SYSTEM_NOTICE;
        }
        if (content_type == ChatMsgData.MSG_TYPE_ARTICLE) {
            return ChatMsgData.ITEM_SYSTEM_ARTICLE;
        }
        if (content_type == ChatMsgData.MSG_TYPE_TEXT) {
            return ChatMsgData.ITEM_TEXT_LEFT;
        } else if (content_type == ChatMsgData.MSG_TYPE_IMAGE) {
            return ChatMsgData.ITEM_IMAGE_LEFT;
        } else if (content_type == ChatMsgData.MSG_TYPE_LINK) {
            // A link whose src_type is 3 is a goods link.
            if (linkData != null && linkData.src_type == 3) {
                return ChatMsgData.ITEM_SHOP_LEFT;
            }
            return ChatMsgData.ITEM_LINK_LEFT;
        } else if (content_type == ChatMsgData.MSG_TYPE_VOICE) {
            return ChatMsgData.ITEM_VOICE_LEFT;
        } else if (content_type == ChatMsgData.MSG_TYPE_VIDEO) {
            return ChatMsgData.ITEM_VIDEO_LEFT;
        } else if (content_type == ChatMsgData.MSG_TYPE_FILE) {
            return ChatMsgData.ITEM_FILE_LEFT;
        }
        return ChatMsgData.ITEM_SYSTEM_NOTICE;
    }

    public long getId() {
        return id;
    }

    public int getContent_type() {
        return content_type;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getRadio_url() {
        return radio_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public long getAdd_time() {
        return add_time;
    }

    public String getSender_head() {
        return sender_head;
    }

    public void setSender_head(String sender_head) {
        this.sender_head = sender_head;
    }

    public String getSender_name() {
        return sender_name;
    }

    public void setSender_name(String sender_name) {
        this.sender_name = sender_name;
    }

    public LinkData getLinkData() {
        return linkData;
    }

    public void setLinkData(LinkData linkData) {
        this.linkData = linkData;
    }

    /**
     * A link message: title, text, picture and url; src_type 3 is goods, 40 a group invitation
     * (extra holds the group's chat id).
     */
    public static class LinkData {
        public String title;
        public String content;
        public String image_url;
        public String url;
        public int src_type;
        public String extra;
    }
}
