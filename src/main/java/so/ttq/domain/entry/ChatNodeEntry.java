/*
 * Data holder for one message inside a chat, with int constant groups for send status, content
 * kind, dispose kind and side. Defaults give sendStatus SEND_TYPE_SUCCEED, an empty hint and isSee
 * 1, so a freshly built node counts as sent and seen until a caller changes those fields.
 */
package so.ttq.domain.entry;

public abstract class ChatNodeEntry {

    public static final int SEND_TYPE_SUCCEED = 0;
    public static final int SEND_TYPE_FAILURE = -1;

    //1文本  2图片  3url

    public static final int CONTENT_TYPE_TEXT = 1;
    public static final int CONTENT_TYPE_PHOTO = 2;
    public static final int CONTENT_TYPE_URL = 3;

    public static final int DISPOSE_TYPE_NORMAL = 1;
    public static final int DISPOSE_TYPE_NOTIFY = 2;
    public static final int DISPOSE_TYPE_ARTICLE = 3;
    public static final int DISPOSE_TYPE_SURVEY = 4;


    public static final int TYPE_MY = 0;
    public static final int TYPE_YOUR = 1;

    public int contentType;
    public int displayType;
    public String senderIcon;
    /**
     * Only SEND_TYPE_FAILURE (-1) marks a failed send; anything left at the default 0 reads as
     * succeeded.
     */
    public int sendStatus = SEND_TYPE_SUCCEED;
    public int disposeType;
    public String contentPhoto;
    public String contentLink;
    public String contentTitle;
    public long senderId;
    public String senderName;
    public long localId;
    public long date;
    public long nodeId;
    public String content;
    public String hint = "";
    public long rootId;
    public int isSee = 1;// 1是看过


}
