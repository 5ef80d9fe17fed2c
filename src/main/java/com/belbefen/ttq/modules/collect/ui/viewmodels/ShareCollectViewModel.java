/*
 * Shares a collected item into a chat room. doSend posts the item's content source to the server
 * and, when the user typed extra text, sends that text as a second message. The screen sets the
 * receiver, chat and content fields before sending, and a ThreadKit worker reads them. After the
 * sends, a local ChatMsgEntity built from content is saved through the chat store and the outcome
 * goes to the LiveData from newResult, which must be called before doSend.
 */
package com.belbefen.ttq.modules.collect.ui.viewmodels;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belbefen.core.kits.ThreadKit;

import java.util.ArrayList;
import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.v3.activites.chat.ChatKit;
import so.ttq.v3.activites.chat.chating.ChatingMsgContent;
import so.ttq.v3.activites.chat.chating.ContentImageAndText;
import so.ttq.v3.activites.chat.chating.ContentImageAndVoice;
import so.ttq.v3.activites.chat.chating.ContentText;
import so.ttq.v3.activites.chat.chating.SendChatMsgProtocol;
import so.ttq.v3.activites.chat.reader.ChatTransformtorFactory;
import so.ttq.v3.database.Apis;
import so.ttq.v3.database.chat.ChatMsgEntity;
import so.ttq.v3.database.chat.LocalChatApi;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;

public class ShareCollectViewModel extends AndroidViewModel {

    /**
     * Content type code sent to the server together with contentSource and also stored on the
     * local entity.
     */
    private int contentType;
    @Nullable private ChatingMsgContent content;
    @Nullable private String contentSource;


    private String receiverIcon;
    private String receiverName;

    private int chatType;
    private long chatId;
    private MutableLiveData<Result> mResult;
    private String lable;


    public ShareCollectViewModel(@NonNull Application application) {
        super(application);
    }


    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    @Nullable
    public ChatingMsgContent getContent() {
        return content;
    }

    public void setContent(@Nullable ChatingMsgContent content) {
        this.content = content;
    }


    public String getReceiverIcon() {
        return receiverIcon;
    }

    public void setReceiverIcon(String receiverIcon) {
        this.receiverIcon = receiverIcon;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public long getChatId() {
        return chatId;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }


    public LiveData<Result> newResult() {
        mResult = new MutableLiveData<>();
        return mResult;
    }

    /**
     * Sends the item first. A null response posts the network-error string, and a retCode other
     * than 1 posts the server's message. With empty text the item is saved locally and the call
     * ends. Otherwise the text is sent with source type 1, and if that response parses, the item
     * is saved under the first message's id.
     */
    public void doSend(String msgText) {
        ThreadKit.execute(() -> {
            String codeId = ChatKit.createCodeId();
            NetData resultData = internalSend(chatId, chatType, contentType, contentSource, codeId, 0);
            if (resultData == null) {
                mResult.postValue(new Result(false, getApplication().getString(R.string.text_status_net_error)));
                return;
            }
            if (resultData.retCode != 1) {
                mResult.postValue(new Result(false, resultData.msg));
                return;
            }
            if (TextUtils.isEmpty(msgText)) {
                ChatMsgEntity body = buildMsgEntity(contentType, content);
                // The server id comes from the first element of data, so a successful response
                // must carry at least one id.
                body.setMsgId(resultData.data.get(0).id);
                LocalChatApi api = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");
                List<ChatMsgEntity> list = new ArrayList<>(1);

                // buildMsgEntity set the read state to 1; the saved copy is stored with 0 instead.
                body.setReadState(0);
                list.add(body);
                api.saveChatMsgs(list, false);
                mResult.postValue(new Result(true, resultData.msg));
                return;
            }
            // 还需发送一个文字消息
            final NetData linkData = resultData;
            codeId = ChatKit.createCodeId();
            // resultData now holds the text message's response, while linkData keeps the shared
            // item's response for its id; a fresh code id tags the text message separately.
            resultData = internalSend(chatId, chatType, 1, msgText, codeId, 0);
            if (resultData == null) {
                mResult.postValue(new Result(false, getApplication().getString(R.string.text_status_net_error)));
                return;
            }

            ChatMsgEntity body = buildMsgEntity(contentType, content);
            body.setMsgId(linkData.data.get(0).id);
            LocalChatApi api = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");
            List<ChatMsgEntity> list = new ArrayList<>(1);

            body.setReadState(0);
            list.add(body);
            api.saveChatMsgs(list, false);
            // The item is saved whenever the text response parses, but only the text message's
            // retCode decides the reported success.
            mResult.postValue(new Result(resultData.retCode == 1, resultData.msg));
        });
    }


    /**
     * Builds a local record of the current member's own message in room chatId, stamped with the
     * current time. content must be non-null because its JSON is read first. ContentImageAndText
     * then replaces that JSON with its plain text and copies images and quote.
     * ContentImageAndVoice copies only images. Any other type than these and ContentText gets an
     * empty quote text.
     */
    private ChatMsgEntity buildMsgEntity(int type, ChatingMsgContent content) {
        // 构建entity对象
        ChatMsgEntity entity = new ChatMsgEntity();
        entity.setRoomId(chatId);
        entity.setUserId(Config.User.memberID());
        entity.setUserPlatform(1);
        entity.is_first_msg = 0;
        // The msg tag is a new code id, separate from the code ids sent with the requests.
        entity.setMsgTag(ChatKit.createCodeId());// 消息ID
        entity.setUserTag(ChatTransformtorFactory.transformUserTag(Config.User.memberID(), 1));
        entity.setOfflineState(0);
        entity.setReadState(1);
        entity.setDelState(0);
        entity.setSendTime(System.currentTimeMillis());
        entity.setContent(content.toJson());
        entity.setThought_content("");
        entity.setIs_robot(0);

        entity.setContentType(type);
        if (content instanceof ContentText) {
            entity.setQuoteText(((ContentText) content).getQuoteMsg());
        } else if (content instanceof ContentImageAndText) {
            final ContentImageAndText imageText = (ContentImageAndText) content;
            // 图片消息
            entity.imageList = imageText.imageList;
            // 设置当前消息的内容
            entity.setContent(imageText.text);
            // 设置引用消息
            entity.setQuoteText(imageText.getQuoteMsg());
        } else if (content instanceof ContentImageAndVoice) {
            final ContentImageAndVoice voiceText = (ContentImageAndVoice) content;
            // 图片消息
            entity.imageList = voiceText.imageList;
        } else {
            entity.setQuoteText("");
        }
        entity.setReadId(String.valueOf(Config.User.memberID()));// 标记为自己的消息
        return entity;
    }


    /**
     * Returns the response parsed into NetData, or null when submitting, casting or parsing
     * throws, which doSend reports as a network error.
     */
    private NetData internalSend(long roomId, int chatType, int sourceType, String source, String codeTag,
                                 int is_first_msg) {
        try {

            SendChatMsgProtocol sendChatMsg = new SendChatMsgProtocol(roomId, chatType, sourceType, source, codeTag, is_first_msg);
            AppDataParcel post = (AppDataParcel) sendChatMsg.submit();
            return GsonSupport.IMPL.parseJson(post.dataSource(), NetData.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setContentSource(String contentSource) {
        this.contentSource = contentSource;
    }

    public String getContentSource() {
        return contentSource;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getLable() {
        return lable;
    }

    @Keep
    public static class NetData {
        int retCode;
        int retType;
        String msg;
        List<ID> data;

        @Keep
        public static class ID {
            long id;
        }
    }


    /**
     * Immutable outcome posted to the screen: whether sharing succeeded and the message to show.
     */
    public static class Result {
        public final boolean isOk;
        public final String msg;

        public Result(boolean isOk, String msg) {
            this.isOk = isOk;
            this.msg = msg;
        }
    }


}
