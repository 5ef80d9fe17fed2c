/*
 * Holds one chat message as a plain bean. Most fields have a getter and setter pair, and a few
 * flags are public fields that callers read and write directly. Several string getters turn null
 * into "", so callers can use the text without a null check. The pictures are kept twice: as
 * imageList and as its JSON text imageListStr. setImageListStr parses the text into the list, and
 * getImageListStr prefers the list when it is set, so a change made to the public list is what
 * gets written back.
 */
package so.ttq.v3.database.chat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * A chat message row of the so_ttq_v3_chat_msgs table (see ChatContarct.MsgEntry), filled by
 * ChatDaoImpl.fillMsgEntity or by ChatTransformtorFactory from the server's message records.
 */
public class ChatMsgEntity {

    private long id;
    private String msgTag;
    private long msgId;
    private long roomId;
    private String userTag;
    private String content;
    private String thought_content;
    private int contentType;
    private long sendTime;
    private int hintType;
    private String hintText;
    private int delState;
    private int readState;
    private int offlineState;
    private long userId;
    private int userPlatform;
    private String quoteText;
    private long quotemsg_id;
    private String readId;
    private String readCount;
    private String sourceContent;
    private String audioContent;
    private int is_robot;
    private int recognize_type;
    private int is_stream_stop;
    private String chat_type;
    /**
     * Raw JSON text of the pictures as last set. It is not updated when imageList is changed
     * directly, which is why getImageListStr reads imageList first.
     */
    private String imageListStr;

    /**
     * The message's pictures; stored in the _imageList column as a JSON array.
     */
    public List<String> imageList;
    /**
     * A public int flag, read and written directly with no accessor.
     */
    public int is_follow_ask;
    /**
     * 1 when the message opens the conversation; sent along with it to the server.
     */
    public int is_first_msg;
    /**
     * Set once the user has answered the message's follow-up question, so its options stay
     * hidden; kept in memory only.
     */
    public boolean isFollowAskReply;
    /**
     * The state of an AI answer: 1 while it is still streaming, 2 once it is complete.
     */
    private int aiMessageStatus;
    /**
     * The voice-to-text state of a voice message: 0 none, 1 converting, 2 text shown.
     */
    private int audioContentState;
    /**
     * A fastjson JSONObject held as it is. It has no accessor and is not parsed into fields here.
     */
    public JSONObject follow_ask_content;

    /**
     * Every field starts at its Java default (0, null or false) until a setter or the caller fills
     * it.
     */
    public ChatMsgEntity() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMsgTag() {
        return msgTag;
    }

    public void setMsgTag(String msgTag) {
        this.msgTag = msgTag;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getUserTag() {
        return userTag;
    }

    public void setUserTag(String userTag) {
        this.userTag = userTag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Null becomes "", so callers can append or measure the text without a null check. getReadId,
     * getSourceContent and getAudioContent follow the same rule.
     */
    public String getThought_content() {
        return thought_content == null ? "" : thought_content;
    }

    public void setThought_content(String thought_content) {
        this.thought_content = thought_content;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public int getHintType() {
        return hintType;
    }

    public void setHintType(int hintType) {
        this.hintType = hintType;
    }

    public String getHintText() {
        return hintText;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public int getDelState() {
        return delState;
    }

    public void setDelState(int delState) {
        this.delState = delState;
    }

    public int getReadState() {
        return readState;
    }

    public void setReadState(int readState) {
        this.readState = readState;
    }

    public int getOfflineState() {
        return offlineState;
    }

    public void setOfflineState(int offlineState) {
        this.offlineState = offlineState;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getUserPlatform() {
        return userPlatform;
    }

    public void setUserPlatform(int userPlatform) {
        this.userPlatform = userPlatform;
    }

    public String getQuoteText() {
        return quoteText;
    }

    public void setQuoteText(String quoteText) {
        this.quoteText = quoteText;
    }

    public long getQuotemsg_id() {
        return quotemsg_id;
    }

    public void setQuotemsg_id(long quotemsg_id) {
        this.quotemsg_id = quotemsg_id;
    }

    public String getReadId() {
        return readId == null ? "" : readId;
    }

    public void setReadId(String readId) {
        this.readId = readId;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public String getSourceContent() {
        return sourceContent == null ? "" : sourceContent;
    }

    public void setSourceContent(String sourceContent) {
        this.sourceContent = sourceContent;
    }

    public String getAudioContent() {
        return audioContent == null ? "" : audioContent;
    }

    public void setAudioContent(String audioContent) {
        this.audioContent = audioContent;
    }

    public int getIs_robot() {
        return is_robot;
    }

    public void setIs_robot(int is_robot) {
        this.is_robot = is_robot;
    }

    public int getRecognize_type() {
        return recognize_type;
    }

    public void setRecognize_type(int recognize_type) {
        this.recognize_type = recognize_type;
    }

    public int getIs_stream_stop() {
        return is_stream_stop;
    }

    public void setIs_stream_stop(int is_stream_stop) {
        this.is_stream_stop = is_stream_stop;
    }

    public int getAiMessageStatus() {
        return aiMessageStatus;
    }

    public void setAiMessageStatus(int aiMessageStatus) {
        this.aiMessageStatus = aiMessageStatus;
    }

    public int getAudioContentState() {
        return audioContentState;
    }

    public void setAudioContentState(int audioContentState) {
        this.audioContentState = audioContentState;
    }

    public String getChat_type() {
        return chat_type;
    }

    public void setChat_type(String chat_type) {
        this.chat_type = chat_type;
    }

    /**
     * The pictures as the JSON array stored in the _imageList column; "" when there are none.
     */
    public String getImageListStr() {
        // A non-null list wins over the stored text, even when empty: an empty list gives "[]",
        // not "".
        if (imageList != null) {
            return JSON.toJSONString(imageList);
        }
        // With no list and no text, the result is "" rather than null.
        return imageListStr == null ? "" : imageListStr;
    }

    public void setImageListStr(String imageListStr) {
        this.imageListStr = imageListStr;
        // Null or empty text clears the list to null. Otherwise the text is parsed as an array of
        // strings, so ["a.jpg","b.jpg"] gives a two-item list, which getImageListStr then
        // serializes back to the same array.
        imageList = imageListStr == null || imageListStr.isEmpty()
                ? null : JSON.parseArray(imageListStr, String.class);
    }
}
