/*
 * Keeps the chat room's message list behind a RecyclerView and binds each message to a holder
 * whose view type ItemFactory picks. Messages come in through set, append, appendTop, reconcile
 * and updateAiMsg. Most of these paths go through merge, which removes duplicates by room plus
 * msgId or msgTag. The bind methods store the user tag, room type, room entity and retry callback.
 * onBindViewHolder pushes these into every chat holder each time it binds one. Withdraw and
 * read-receipt updates change the stored ChatMsgEntity objects in place and then notify the list.
 */
package so.ttq.v3.activites.chat.chating;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.v3.activites.chat.voiceplay.VoiceQueuePlayer;
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity;
import so.ttq.v3.database.chat.ChatMsgEntity;
import so.ttq.v3.database.chat.ChatRoomEntity;
import so.ttq.v3.helper.imageload.ImageHelper;

// 聊天室的适配器
public class ChatingAdapter extends RecyclerView.Adapter {

    /**
     * Inflater handed to ItemFactory each time a holder is created.
     */
    private final LayoutInflater mInflater;
    /**
     * Backing list in display order; an index here is the adapter position, so every change to it
     * must be followed by a matching notify call.
     */
    private final List<ChatingMsgItem> mItems;
    /**
     * Built once in the constructor with a To and a From sub-factory that share the same image
     * helper and voice player.
     */
    private final ItemFactory mItemFactory;
    /**
     * May be null; the withdrawn-voice check in onBindViewHolder is skipped then.
     */
    private final VoiceQueuePlayer mVoiceQueuePlayer;
    private final ImageHelper mImageHelper;

    /**
     * Compared with each item's userTag to choose the self flag for the view type; while null or
     * empty, no message counts as the current user's.
     */
    private String mUserTag;
    private int mRoomType;
    /**
     * Retry callback pushed into every chat holder on bind; null until bindTryAgain is called.
     */
    private OnTryAgainSendCallback mTryAgain;
    /**
     * Non-null only between onAttachedToRecyclerView and onDetachedFromRecyclerView; passed to
     * ItemFactory when holders are created.
     */
    private RecyclerView recyclerView;
    private ChatRoomEntity chatRoomEntity;

    /**
     * Used only to send the withdraw broadcast for image messages in updateMsg.
     */
    private FragmentActivity activity;

    public ChatingAdapter(FragmentActivity activity,
                          LayoutInflater inflater,
                          VoiceQueuePlayer voiceQueuePlayer,
                          ImageHelper imageHelper) {
        this.activity=activity;
        mInflater = inflater;
        mVoiceQueuePlayer = voiceQueuePlayer;
        mImageHelper = imageHelper;
        mItems = new ArrayList<>();
        // The two sub-factories get the same imageHelper and voiceQueuePlayer as the adapter.
        mItemFactory = new ItemFactory(new ItemFactory_To(imageHelper,voiceQueuePlayer)
                ,new ItemFactory_From(imageHelper,voiceQueuePlayer));
    }

    // 当前用户的 userTag
    public void bindUserTag(String userTag) {
        // Takes effect only when view types are recomputed, so a later change needs a refresh for
        // existing rows to switch layout.
        mUserTag = userTag;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Only AbstarctChatingHolder instances get the recycle hook; other holder types are left
        // as they are.
        super.onViewRecycled(holder);
        if(AbstarctChatingHolder.class.isInstance(holder)){
            AbstarctChatingHolder h = (AbstarctChatingHolder) holder;
            h.onRecycled();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Same type filter as onViewRecycled, forwarding the detach to chat holders only.
        super.onViewDetachedFromWindow(holder);
        if(AbstarctChatingHolder.class.isInstance(holder)){
            AbstarctChatingHolder h = (AbstarctChatingHolder) holder;
            h.onDetached();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes the attached RecyclerView (or null if not attached) along with the view type from
        // getItemViewType.
        return mItemFactory.createHolder(mInflater, parent, viewType,recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Throws IndexOutOfBoundsException if position is outside mItems.
        final ChatingMsgItem item = getItemByPosition(position);
        if(AbstarctChatingHolder.class.isInstance(holder)){
            AbstarctChatingHolder h = (AbstarctChatingHolder) holder;
            // Room type, room entity, adapter, retry callback and image helper are pushed again on
            // every bind, so values changed through the bind methods reach each row as it is
            // rebound.
            h.bindRoomType(mRoomType);
            h.bindRoomEntity(chatRoomEntity);
            h.bindAdapter(this);
            h.bindTryAgain(mTryAgain);
            h.getIconModule().bindImageHelper(mImageHelper);
            h.set(item);

            // 已撤回的语音消息正在播放时停止播放
            if(mVoiceQueuePlayer != null && item != null){
                final ChatMsgEntity msgEntity = item.msgEntity();
                if(msgEntity.getDelState() == 16
                    && item.contentType() == 4){

                    final ContentVoice cv = item.castContent();
                    if(mVoiceQueuePlayer.isPlaying(cv.sourcePath())){
                        mVoiceQueuePlayer.stop();
                    }
                }
            }
            // Returns early so chat holders never reach the ad-holder branch below.
            return;
        }else if(ItemHolder_DoctorScore.class.isInstance(holder)){
            ((ItemHolder_DoctorScore)holder).set(item);
        }
        // A DoctorScore holder also falls through to this check; the ad holder takes its
        // horizontal items from the ContentAd that parseContent builds for content type 9.
        if (ItemHolder_SystemAdHorizontal.class.isInstance(holder)) {
            ItemHolder_SystemAdHorizontal adHorizontalItemHolder = (ItemHolder_SystemAdHorizontal) holder;
            ContentAd content = (ContentAd) item.castContent();
            adHorizontalItemHolder.mAdHorizontalIncluder.set(content.items);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // isSelf is true only when mUserTag is non-empty and equal to the item's tag, e.g. "u1" vs
        // "u1"; a null item tag gives false.
        final ChatingMsgItem item = getItemByPosition(position);
        int contenType = item.contentType();
        boolean isSelf = false;
        if(!TextUtils.isEmpty(mUserTag)){
            if(mUserTag.equals(item.userTag())){
                isSelf = true;
            }
        }
        // The factory decides the layout from the self flag, the content type and the item itself.
        return mItemFactory.chooseItemType(isSelf, contenType, item);
    }

    // 设置消息
    public void set(final List<ChatingMsgItem> msgs) {
        // Clearing first and then merging means duplicates inside msgs collapse to one entry, and
        // a full refresh follows whether or not anything merged.
        mItems.clear();
        merge(msgs);
        notifyDataSetChanged();
    }

    // 更改消息状态为撤回
    public void updateMsg(long roomId, long msgId) {
        // Marks every item with this room and msgId as withdrawn (delState 16), changing the
        // shared entity in place. The loop does not break, so all matching copies are updated and
        // notified.
        for (int index = 0; index < mItems.size(); index++) {
            ChatingMsgItem msg = mItems.get(index);
            ChatMsgEntity msgEntity = msg.msgEntity();
            // DoctorScoreItem rows are skipped before their entity is compared.
            if (msg instanceof DoctorScoreItem) {
                continue;
            }
            if (msgEntity.getMsgId() == msgId &&
                    msgEntity.getRoomId() == roomId) {
                msgEntity.setDelState(16);
                // 设置消息状态
                if (msg.msgEntity().getDelState() == 16 &&
                        msg.contentType() == 2) {
                    // Image messages (content type 2) also broadcast
                    // PhotoPreviewActivity.ACTION_MSG_WITHDRAW so an open preview can react.
                    Intent intent = new Intent();
                    intent.setAction(PhotoPreviewActivity.ACTION_MSG_WITHDRAW);
                    //图片需要解析出来src_file ID，进行通知
                    String ID = null;
                    try {
                        JSONObject obj = new JSONObject(msg.msgEntity().getContent());
                        ID = obj.optString("src_file");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    intent.putExtra("path", ID);
                    activity.sendBroadcast(intent);
                }
                notifyItemChanged(index);
            }
        }
    }

    public ChatingMsgItem getItemByPosition(int position) {
        // No bounds check; an invalid position throws.
        return mItems.get(position);
    }

    // 将历史记录合并到当前记录前面
    public void appendTop(final List<ChatingMsgItem> histories) {
        // No duplicate check here. Inserting 3 histories in front of 10 items notifies positions
        // 0–2, and the old item 0 moves to position 3.
        mItems.addAll(0, histories);
        notifyItemRangeInserted(0, histories.size());
    }

    // 增加单支新消息
    public boolean append(ChatingMsgItem What) {
        // A full refresh happens only when merge reports a change; a message whose entity and
        // displayed fields are unchanged returns false and nothing redraws.
        final boolean result = merge(What);
        if (result) {
            notifyDataSetChanged();
        }
        return result;
    }

    // 合并一组消息
    public boolean append(List<ChatingMsgItem> news) {
        // Same as the single append; merge may also replace or remove existing rows, which is why
        // a full refresh is used instead of a range insert.
        final boolean result = merge(news);
        if (result) {
            notifyDataSetChanged();
        }
        return result;
    }

    // 对账，服务器端返回的消息对应到消息列表上，按照 msgId 或 msgTag 去重
    public boolean reconcile(List<ChatingMsgItem> recents) {
        // When nothing changed the list is neither sorted nor notified, so any order set earlier
        // by appendTop stays.
        boolean changed = merge(recents);
        if (!changed) {
            return false;
        }
        // Sorting after the merge puts replaced or appended items into compareForDisplay order.
        Collections.sort(mItems, (left, right)
                -> compareForDisplay(left.msgEntity(), right.msgEntity()));
        notifyDataSetChanged();
        return true;
    }

    /**
     * Uses |= rather than || so every item is merged even after an earlier one has already
     * reported a change.
     */
    private boolean merge(List<ChatingMsgItem> news) {
        boolean result = false;
        for (final ChatingMsgItem item : news) {
            result |= merge(item);
        }
        return result;
    }

    /**
     * Returns true when the list changed. An item with no entity, or with no positive msgId and no
     * msgTag, is appended without any duplicate check.
     */
    private boolean merge(ChatingMsgItem item) {
        boolean result = false;

        if (item == null) {
            return false;
        }

        final ChatMsgEntity incoming = item.msgEntity();
        if (incoming == null || (incoming.getMsgId() <= 0L && TextUtils.isEmpty(incoming.getMsgTag()))) {
            mItems.add(item);
            return true;
        }

        // The target is the first match, unless a later match has aiMessageStatus 1. In that case
        // the last such match wins. The null check in sameMessage stops a null existing entity
        // before its status is read.
        int targetIndex = -1;
        for (int i = 0; i < mItems.size(); i++) {
            final ChatMsgEntity existing = mItems.get(i).msgEntity();
            if (sameMessage(existing, incoming)
                    && (targetIndex < 0 || existing.getAiMessageStatus() == 1)) {
                targetIndex = i;
            }
        }

        if (targetIndex < 0) {
            mItems.add(item);
            return true;
        }

        // Removes every other match, walking backwards so removals do not shift indices still to
        // be visited, and moves targetIndex down when something before it goes. For [A id5, B id7,
        // C id5 status 1] with incoming id5, the target is 2, A is removed, and the target becomes
        // 1.
        for (int i = mItems.size() - 1; i >= 0; i--) {
            if (i == targetIndex) {
                continue;
            }
            ChatMsgEntity existing = mItems.get(i).msgEntity();
            if (sameMessage(existing, incoming)) {
                mItems.remove(i);
                if (i < targetIndex) {
                    targetIndex--;
                }
                result = true;
            }
        }

        ChatMsgEntity existing = mItems.get(targetIndex).msgEntity();
        // A kept AI entry (status 1) or an unchanged display leaves the existing item in place;
        // the result then only says whether duplicates were removed.
        if (existing.getAiMessageStatus() == 1 || sameDisplayContent(existing, incoming)) {
            return result;
        }
        // Replacing the item makes the holder rebind with the incoming message's data.
        mItems.set(targetIndex, item);
        return true;
    }

    /**
     * Messages must share a room. They then match on an equal positive msgId, or on an equal
     * non-empty msgTag. So entries with msgId 0 and 42 that share tag "t" count as one message.
     */
    private boolean sameMessage(ChatMsgEntity left, ChatMsgEntity right) {
        if (left == null || right == null) {
            return false;
        }
        if (left.getRoomId() != right.getRoomId()) {
            return false;
        }
        if (left.getMsgId() > 0L && left.getMsgId() == right.getMsgId()) {
            return true;
        }
        return !TextUtils.isEmpty(left.getMsgTag())
            && left.getMsgTag().equals(right.getMsgTag());
    }

    /**
     * Compares every field that the holders may show; TextUtils.equals treats two nulls as equal.
     * follow_ask_content goes through String.valueOf, so two nulls compare as "null".
     */
    private boolean sameDisplayContent(ChatMsgEntity left, ChatMsgEntity right) {
        return left.getMsgId() == right.getMsgId()
            && left.getSendTime() == right.getSendTime()
            && left.getContentType() == right.getContentType()
            && left.getHintType() == right.getHintType()
            && left.getReadState() == right.getReadState()
            && left.getDelState() == right.getDelState()
            && left.getOfflineState() == right.getOfflineState()
            && left.getUserId() == right.getUserId()
            && left.getUserPlatform() == right.getUserPlatform()
            && left.getQuotemsg_id() == right.getQuotemsg_id()
            && left.getIs_robot() == right.getIs_robot()
            && left.getRecognize_type() == right.getRecognize_type()
            && left.getIs_stream_stop() == right.getIs_stream_stop()
            && left.is_first_msg == right.is_first_msg
            && left.is_follow_ask == right.is_follow_ask
            && TextUtils.equals(left.getMsgTag(), right.getMsgTag())
            && TextUtils.equals(left.getUserTag(), right.getUserTag())
            && TextUtils.equals(left.getChat_type(), right.getChat_type())
            && TextUtils.equals(left.getContent(), right.getContent())
            && TextUtils.equals(left.getThought_content(), right.getThought_content())
            && TextUtils.equals(left.getHintText(), right.getHintText())
            && TextUtils.equals(left.getQuoteText(), right.getQuoteText())
            && TextUtils.equals(left.getReadId(), right.getReadId())
            && TextUtils.equals(left.getReadCount(), right.getReadCount())
            && TextUtils.equals(left.getSourceContent(), right.getSourceContent())
            && TextUtils.equals(left.getAudioContent(), right.getAudioContent())
            && TextUtils.equals(String.valueOf(left.follow_ask_content), String.valueOf(right.follow_ask_content))
            && TextUtils.equals(left.getImageListStr(), right.getImageListStr());
    }

    /**
     * Null entities sort last. Entries with a positive msgId come first, in ascending msgId order.
     * The rest follow by sendTime and then by local id. For example, ids 9, 0 and 3 sort as 3, 9,
     * 0.
     */
    private int compareForDisplay(ChatMsgEntity left, ChatMsgEntity right) {
        if (left == null) {
            return right == null ? 0 : 1;
        }
        if (right == null) {
            return -1;
        }
        if (left.getMsgId() > 0L && right.getMsgId() > 0L) {
            return Long.compare(left.getMsgId(), right.getMsgId());
        }
        if (left.getMsgId() > 0L) {
            return -1;
        }
        if (right.getMsgId() > 0L) {
            return 1;
        }
        final int sendTimeCompare = Long.compare(left.getSendTime(), right.getSendTime());
        if (sendTimeCompare != 0) {
            return sendTimeCompare;
        }
        return Long.compare(left.getId(), right.getId());
    }

    // 更新 AI 消息
    public void updateAiMsg(ChatingMsgItem msg) {
        // An AI message is added to an empty list unconditionally. Otherwise the newest item with
        // the same msgId is replaced in place. If there is none, the message is appended only when
        // some item's msgId equals its quotemsg_id, and is dropped if not.
        boolean exsitFlag = false;

        if (mItems.isEmpty()) {
            mItems.add(msg);
            notifyItemInserted(mItems.size() - 1);
            notifyDataSetChanged();
        } else {
            // 判断是否存在（根据quotemsg_id寻找是否存在）
            for (int i = mItems.size() - 1; i >= 0; i--) {
                if (mItems.get(i).msgEntity().getMsgId() == msg.msgEntity().getQuotemsg_id()) {
                    exsitFlag = true;
                    break;
                }
            }
            // 更新存在的消息内容
            for (int i = mItems.size() - 1; i >= 0; i--) {
                if (mItems.get(i).msgEntity().getMsgId() == msg.msgId()) {
                    mItems.set(i, msg);
                    notifyItemChanged(i);
                    return;
                }
            }
            if (exsitFlag) {
                mItems.add(msg);
                notifyItemInserted(mItems.size() - 1);
                notifyDataSetChanged();
            }
        }
    }

    // 最旧的消息
    public ChatingMsgItem firstMsg() {
        try {
            // An empty list gives null through the caught IndexOutOfBoundsException.
            return mItems.get(0);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    // 重发消息回调
    public void bindTryAgain(OnTryAgainSendCallback callback) {
        mTryAgain = callback;
    }

    //刷新ChatingMsgItem
    public void updateItem(ChatingMsgItem Msg) {
        // indexOf uses equals, which ChatingMsg does not override, so only the same instance is
        // found; setting it back only serves to notify that row.
        final int index = mItems.indexOf(Msg);
        if (-1 != index) {
            mItems.set(index, Msg);
            notifyItemChanged(index);
        }
    }

    // 聊天室类型
    public void bindRoomType(int type) {
        mRoomType = type;
    }

    // 聊天室的实体
    public void bindRoomEntity(ChatRoomEntity chatRoomEntity) {
        this.chatRoomEntity = chatRoomEntity;
    }

    /**
     * For each id, only the first matching row gets ",userTag" appended to its readId, so "a"
     * becomes "a,b". Each id is parsed with Long.parseLong, which throws NumberFormatException on
     * non-numeric input.
     */
    public void appendMsgReadId(List<String> msgsid, String userTag) {

        for (int i = 0; i < msgsid.size(); i++) {
            for (int k = 0; k < mItems.size(); k++) {
                ChatingMsgItem nomalItemMsg = mItems.get(k);
                if (nomalItemMsg instanceof DoctorScoreItem) {
                    continue;
                }
                ChatMsgEntity msgEntity = nomalItemMsg.msgEntity();
                long msgId = Long.parseLong(msgsid.get(i));
                if (msgEntity.getMsgId() == msgId) {
                    msgEntity.setReadId(msgEntity.getReadId() + "," +  userTag);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Unlike appendMsgReadId, this overwrites readId with read_user on every matching row, without
     * stopping at the first match.
     */
    public void updateMsgReadId(List<MsgsReadData> msgsReadDatas) {
        for (int i = 0; i < msgsReadDatas.size(); i++) {
            MsgsReadData readdata = msgsReadDatas.get(i);
            for (int k = 0; k < mItems.size(); k++) {
                ChatingMsgItem nomalItemMsg = mItems.get(k);
                if (nomalItemMsg instanceof DoctorScoreItem) {
                    continue;
                }
                ChatMsgEntity msgEntity = nomalItemMsg.msgEntity();
                if (msgEntity.getMsgId() == readdata.getIm_msg_id()) {
                    msgEntity.setReadId(readdata.getRead_user());
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Stored so that onCreateViewHolder can pass it to the item factory.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }
}
