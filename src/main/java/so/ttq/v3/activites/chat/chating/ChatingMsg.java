/*
 * Wraps a ChatMsgEntity and an optional ChatingUser as a ChatingMsgItem. Most getters read
 * straight from the entity, so bindMsgEntity must run before them or they throw a
 * NullPointerException. castContent parses the entity's content on first use and caches the
 * result. The audio and source setters write into the entity, so any holder of the same entity,
 * such as ChatingAdapter's merge comparison, sees the change. Upload state is kept here and is not
 * stored in the entity.
 */
package so.ttq.v3.activites.chat.chating;

import so.ttq.v3.database.chat.ChatMsgEntity;
import so.ttq.v3.parser.GsonSupport;

// 聊天室的消息类
public class ChatingMsg implements ChatingMsgItem {

    /**
     * Null until bindMsgEntity; every entity-backed getter dereferences it.
     */
    private ChatMsgEntity mMsgEntity;
    private ChatingUser mUser;
    /**
     * Filled on the first castContent call. bindMsgEntity does not reset it, so binding another
     * entity later keeps the earlier parse.
     */
    private ChatingMsgContent mContent;
    /**
     * Starts at NONE (0); UPLOADING (1) is the other defined value.
     */
    private int mUploadState = ChatingMsgItem.NONE;

    // 将消息内容转换成不同类型的消息实体，例如文本，图片等
    static ChatingMsgContent parseContent(final ChatMsgEntity msg) {

        ChatingMsgContent content;
        final int contentType = msg.getContentType();
        final String content_str = msg.getContent();
        final String quoteText = msg.getQuoteText();
        switch (contentType) {
            case 1:
                content = new ContentText(content_str, quoteText);
                break;
            case 2:
                content = ContentImage.toContent(content_str);
                break;
            case 3:
                content = ContentImageTextLink.toContent(content_str);
                break;
            case 4:
                content = ContentVoice.toContent(content_str);
                break;
            case 5:
                content = ContentVideo.toContent(content_str);
                break;
            case 6:
                content = ContentFlieTextLink.toContent(content_str);
                break;
            case 8:
                content = new ContentText(content_str);
                break;
            case 9:
                content = GsonSupport.IMPL.parseJson(content_str, ContentAd.class);
                break;
            case 11:
                content = new ContentImageAndText(msg.getContent(), msg.imageList, msg.getQuoteText());
                break;
            case 12:
                content = ContentImageAndVoice.toContent(content_str, msg.imageList);
                break;
            default:
                content = new ContentUndefined(content_str);
                break;
        }
        return content;
    }

    public void bindMsgEntity(final ChatMsgEntity entity) {
        mMsgEntity = entity;
    }

    @Override
    public ChatMsgEntity msgEntity() {
        return mMsgEntity;
    }

    @Override
    public long sendTime() {
        return mMsgEntity.getSendTime();
    }

    @Override
    public String userTag() {
        return mMsgEntity.getUserTag();
    }

    @Override
    public int contentType() {
        return mMsgEntity.getContentType();
    }

    @Override
    public int hintType() {
        return mMsgEntity.getHintType();
    }

    @Override
    public String hintText() {
        return mMsgEntity.getHintText();
    }

    @Override
    public <C extends ChatingMsgContent> C castContent() {
        // Parses only once; the cast is unchecked, so asking for the wrong content class fails
        // with ClassCastException where the caller assigns the result.
        if (null == mContent) {
            mContent = parseContent(mMsgEntity);
        }
        return (C) mContent;
    }

    @Override
    public int offlineState() {
        return mMsgEntity.getOfflineState();
    }

    @Override
    public int uploadState() {
        return mUploadState;
    }

    @Override
    public String contentSource() {
        return mMsgEntity.getContent();
    }

    @Override
    public long localId() {
        return mMsgEntity.getId();
    }

    @Override
    public ChatingUser user() {
        return mUser;
    }

    @Override
    public String userIcon() {
        // Returns "" when no user is bound or the user has no rel entity; otherwise it returns the
        // in-room icon.
        String icon = "";
        if (mUser == null) {
            return icon;
        }
        if (mUser.relEntity() != null) {
            icon = mUser.relEntity().getInRoomIcon();
        }
        return icon;
    }

    @Override
    public String userNickname() {
        // Same fallback as userIcon, using the in-room nickname.
        String nickname = "";
        if (mUser == null) {
            return nickname;
        }
        if (mUser.relEntity() != null) {
            nickname = mUser.relEntity().getInRoomNickname();
        }
        return nickname;
    }

    @Override
    public int platform() {
        return mMsgEntity.getUserPlatform();
    }

    @Override
    public long userId() {
        return mMsgEntity.getUserId();
    }

    /**
     * Only changes this wrapper, not the entity, so a new wrapper for the same entity starts again
     * at NONE.
     */
    public void setUploadState(int uploadState) {
        mUploadState = uploadState;
    }

    public void bindUser(ChatingUser user) {
        mUser = user;
    }

    @Override
    public String quoteText() {
        return mMsgEntity.getQuoteText();
    }

    @Override
    public long roomId() {
        return mMsgEntity.getRoomId();
    }

    @Override
    public long msgId() {
        return mMsgEntity.getMsgId();
    }

    @Override
    public int getAudioContentState() {
        return mMsgEntity.getAudioContentState();
    }

    @Override
    public void setAudioContentState(int audioContentState) {
        // Writes through to the shared entity instead of keeping a local copy.
        mMsgEntity.setAudioContentState(audioContentState);
    }

    @Override
    public String getAudioContent() {
        return mMsgEntity.getAudioContent();
    }

    @Override
    public void setAudioContent(String audioContent) {
        mMsgEntity.setAudioContent(audioContent);
    }

    @Override
    public String getSourceContent() {
        return mMsgEntity.getSourceContent();
    }

    @Override
    public void setSourceContent(String sourceContent) {
        mMsgEntity.setSourceContent(sourceContent);
    }
}
