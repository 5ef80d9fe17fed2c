/*
 * Builds the POST request that sends one chat message to the IM server. The constructors capture
 * the message fields, and editArguments later turns them into text arguments for the base protocol
 * to submit. Chat id, chat type, content type, content, local mark and the first-message flag are
 * always sent. A quote id, a duration and an image list are sent only when set, so the constructor
 * overload a caller picks decides which optional fields can appear.
 */
package so.ttq.v3.activites.chat.chating;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import so.ttq.WebContract;
import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class SendChatMsgProtocol extends AppHttpPrivatePostProtocol {
    private final int mChatType;
    private final long mChatId;
    private final int mContentType;
    private final String mContent ;
    /**
     * Client-side mark for the message; it is sent under the argument name codeID.
     */
    private final String mLocalMark ;
    /**
     * Not final because only some overloads set it; the others leave it null, and then no quote
     * argument is sent.
     */
    private String mQuoteMsgId ;
    private int isFirstMsg;
    /**
     * Stays 0 unless an overload with a duration sets it, and 0 or less means no duration argument
     * is added.
     */
    private long duration;
    private List<String> imageList;

    public SendChatMsgProtocol(long chatId , int chatType, int contentType, String content, String localMark,
                               int isFirstMsg) {
        mChatType = chatType;
        mChatId = chatId;
        mContentType = contentType;
        mContent = content;
        mLocalMark = localMark;
        this.isFirstMsg = isFirstMsg;
    }

    public SendChatMsgProtocol(long chatId, int chatType, int contentType, String content, String localMark,
                               long duration, int isFirstMsg) {
        mChatType = chatType;
        mChatId = chatId;
        mContentType = contentType;
        mContent = content;
        mLocalMark = localMark;
        this.duration = duration;
        this.isFirstMsg = isFirstMsg;
    }

    public SendChatMsgProtocol(long chatId, int chatType, int contentType, String content, String localMark,
                               String quoteMsgId, int isFirstMsg) {
        mChatType = chatType;
        mChatId = chatId;
        mContentType = contentType;
        mContent = content;
        mLocalMark = localMark;
        mQuoteMsgId = quoteMsgId;
        this.isFirstMsg = isFirstMsg;
    }

    public SendChatMsgProtocol(long chatId, int chatType, int contentType, String content, String localMark,
                               String quoteMsgId, int isFirstMsg, List<String> imageList) {
        mChatType = chatType;
        mChatId = chatId;
        mContentType = contentType;
        mContent = content;
        mLocalMark = localMark;
        mQuoteMsgId = quoteMsgId;
        this.isFirstMsg = isFirstMsg;
        this.imageList = imageList;
    }

    /**
     * Differs from the other duration overload in parameter order: isFirstMsg comes before
     * duration here, so callers must match the overload they mean.
     */
    public SendChatMsgProtocol(long chatId, int chatType, int contentType, String content, String localMark,
                               int isFirstMsg, long duration, List<String> imageList) {
        mChatType = chatType;
        mChatId = chatId;
        mContentType = contentType;
        mContent = content;
        this.duration = duration;
        mLocalMark = localMark;
        this.isFirstMsg = isFirstMsg;
        this.imageList = imageList;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method", "sendImMsg"));
        textArguments.add(ArgumentsFatory.create("chatID", mChatId));
        textArguments.add(ArgumentsFatory.create("contentType", mContentType));
        textArguments.add(ArgumentsFatory.create("content", mContent));
        textArguments.add(ArgumentsFatory.create("chatType", mChatType));
        textArguments.add(ArgumentsFatory.create("codeID", mLocalMark));
        textArguments.add(ArgumentsFatory.create("is_first_msg", isFirstMsg));
        // Null and empty quote ids are both skipped, since TextUtils.isEmpty treats them alike.
        if (!TextUtils.isEmpty(mQuoteMsgId)) {
            textArguments.add(ArgumentsFatory.create("quotemsg_id", mQuoteMsgId));
        }
        if (duration > 0) {
            textArguments.add(ArgumentsFatory.create("duration", duration));
        }
        // fastjson serializes the list to one JSON array string, so a list of a.jpg and b.jpg is
        // sent as the text ["a.jpg","b.jpg"]; null or empty lists add nothing.
        if (imageList != null && !imageList.isEmpty()) {
            textArguments.add(ArgumentsFatory.create("image_list",
                    JSONObject.toJSONString(imageList)));
        }
    }

    @Override
    protected String url() {
        // The method name appears both in this path and as the method argument.
        return WebContract.IM_URL+ "sendImMsg?";
    }
}
