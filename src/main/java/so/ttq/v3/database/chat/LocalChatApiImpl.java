/*
 * Implements the local chat API on top of a ChatDao and Android's ContentResolver. Writes go to
 * the DAO and are then announced through notifyChange on URIs built by ChatUriContarct, so
 * observers added through registerContentObserver can reload. Reads wrap DAO entities in UI-side
 * types: each ChatRoom is combined with its newest message and unread count, and message entities
 * become ChatingMsg. Room and message saves sort their input by ascending id first, then notify
 * from the root URI down to per-id or per-room URIs. Every DAO call goes through mDao, which can
 * be null until createDao() runs.
 */
package so.ttq.v3.database.chat;

import android.content.ContentUris;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.pelnovia.talnelor.android.libs.util.ContextUtil;
import cn.pelnovia.talnelor.android.libs.util.L;
import cn.pelnovia.talnelor.java.libs.tools.Transformtor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import so.ttq.AppAgentX;
import so.ttq.Config;
import so.ttq.v3.activites.chat.chating.ChatingMsg;
import so.ttq.v3.activites.chat.chating.ChatingUser;
import so.ttq.v3.activites.chat.msgs.ChatRoom;

/**
 * 本地聊天API封装
 *
 */

public class LocalChatApiImpl implements LocalChatApi {

    static final String TAG = LocalChatApiImpl.class.getCanonicalName() + ".TAG";
    private final Context mContext;

    /**
     * Stores the context returned by ContextUtil.getApplicationContext for every ContentResolver
     * call. When Config.User.memberID() is -1 no DAO is created, so every DAO-backed method needs
     * createDao() to have run first.
     */
    LocalChatApiImpl(Context context) {
        mContext = ContextUtil.getApplicationContext(context);
        if (Config.User.memberID() == -1) return;
        mDao = new ChatDaoImpl(mContext);
    }

    public LocalChatApiImpl() {
        this(AppAgentX.getApplication());
    }


    /**
     * Creates the DAO only when the constructor skipped it, so repeated calls keep the existing
     * instance.
     */
    public void createDao() {
        if (mDao == null) {
            mDao = new ChatDaoImpl(mContext);
        }
    }

    @Override
    public void setChatRoomEntityFlag(long roomId) {
        mDao.setChatRoomEntityFlag(roomId);
    }

    @Override
    public void delChatRoomEntity(long roomId) {
        mDao.deleteRoom(roomId);
    }

    @Override
    public void delChatMsgByRoomId(long roomId) {
        mDao.deleteChatByRoomId(roomId);
    }

    @Override
    public void saveMsg(ChatMsgEntity entity) {
        if (entity != null) {
            // The DAO returns one id per saved entity; with this one-element array the loop writes
            // ids[0] back into entity, and an empty result leaves the entity's id untouched.
            long[] ids = mDao.saveMsgs(new ChatMsgEntity[]{entity});
            for (int i = 0; i < ids.length; i++) {
                entity.setId(ids[i]);
            }
        }
    }

    @Override
    public void delete(ChatMsgEntity entity) {
        if (entity != null) {
            mDao.delete(entity);
        }
    }

    @Override
    public void updateMsgIdByMsgTag(String msgTag, long msgId) {
        mDao.updateMsgIdByMsgTag(msgTag,msgId);
    }


    /**
     * Orders rooms by ascending getId(), reducing the long difference to -1, 0 or 1.
     */
    private Comparator<? super ChatRoomEntity> mRoomSaveCompartor = new Comparator<ChatRoomEntity>() {

        @Override
        public int compare(ChatRoomEntity o1, ChatRoomEntity o2) {
            long result = o1.getId() - o2.getId();
            return result > 0 ? 1 : result < 0 ? -1 : 0;
        }
    };

    @Override
    public void saveChatRooms(List<ChatRoomEntity> roomEntites) {
        if (roomEntites != null && roomEntites.size() > 0) {
            // Sorting changes the caller's list in place, so rooms reach saveRooms in ascending id
            // order.
            Collections.sort(roomEntites, mRoomSaveCompartor);
            mDao.saveRooms(roomEntites.toArray(new ChatRoomEntity[roomEntites.size()]));

            // The TreeSets drop duplicates, so each room type and each room id is notified once
            // even if the list repeats them.
            TreeSet<Integer> roomTypes = new TreeSet<>();
            TreeSet<Long> roomIds = new TreeSet<>();
            for (int i = 0; i < roomEntites.size(); i++) {

                ChatRoomEntity entity = roomEntites.get(i);

                final long roomId = entity.getId();
                final int roomType = entity.getType();
                roomTypes.add(roomType);
                roomIds.add(roomId);
            }

            // Notifications run from broad to narrow. Example: rooms 7 and 3, both of type 1,
            // notify chat, then chat/rooms, then chat/rooms?roomType=1 once, then chat/rooms/3 and
            // chat/rooms/7.
            notifyUris("保存房间通知: " + roomEntites.size() + "条",
                    ChatUriContarct.CHAT_CONTARCT_URI,
                    ChatUriContarct.ROOMS);

            for (Integer roomType : roomTypes) {
                notifyUri(ChatUriContarct.createRoomTypeRoomUri(roomType));
            }

            notifyUriAppendIds(ChatUriContarct.ROOMS, roomIds.toArray(new Long[roomIds.size()]));
        }
    }


    /**
     * Orders messages by ascending getMsgId(), not by the local id.
     */
    private Comparator<? super ChatMsgEntity> mMsgSaveCompartor = new Comparator<ChatMsgEntity>() {

        @Override
        public int compare(ChatMsgEntity o1, ChatMsgEntity o2) {
            long result = o1.getMsgId() - o2.getMsgId();
            return result > 0 ? 1 : result < 0 ? -1 : 0;
        }
    };

    @Override
    public void saveChatMsgs(List<ChatMsgEntity> msgEntites, boolean needNotify) {

        // Null or empty input returns before any logging, sorting or sleeping.
        if (msgEntites == null || msgEntites.isEmpty()) return;
        for (ChatMsgEntity Chatentities : msgEntites) {
            Log.e(TAG, "SaveNewMsg before: " + Chatentities.getContent() + ", id:" + Chatentities.getMsgId() + ", lid:"   + Chatentities.getId());
        }
        //按消息ID升序排列后保存
        Collections.sort(msgEntites, mMsgSaveCompartor);
        try {
            // Blocks the calling thread 100 ms before saving and another 100 ms between
            // notification groups, so a notifying call blocks at least 200 ms.
            Thread.sleep(100);
            mDao.saveMsgs(msgEntites.toArray(new ChatMsgEntity[msgEntites.size()]));
            // With needNotify false the messages are saved but no observer is told.
            if (!needNotify) {
                return;
            }
            TreeSet<Long> roomIds = new TreeSet<>();
            List<Long> msgIds = new ArrayList<>();
            for (int i = 0; i < msgEntites.size(); i++) {
                ChatMsgEntity entity = msgEntites.get(i);
                long roomId = entity.getRoomId();
                long msgId = entity.getMsgId();
                roomIds.add(roomId);
                msgIds.add(msgId);
            }


            // General message URIs go first; after the pause, one chat/rooms/{roomId}/msgs URI
            // follows per distinct room. For example, messages in rooms 5 and 9 notify
            // chat/rooms/5/msgs and chat/rooms/9/msgs.
            notifyUris("保存新消息通知",
                    ChatUriContarct.CHAT_CONTARCT_URI,
                    ChatUriContarct.MSGS,
                    ChatUriContarct.ROOMS_MSGS

            );
            Thread.sleep(100);
            for (Long roomId : roomIds) {
                notifyUri(ChatUriContarct.createRoomMsgs(roomId));
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag. An interrupt during the first sleep means nothing is
            // saved; one during the second skips the per-room notifications.
            Thread.currentThread().interrupt();
            e.printStackTrace();
        }

    }

    @Override
    public void saveChatUsers(List<ChatUserEntity> users) {
        if (users != null && users.size() > 0) {
            mDao.saveUsers(users.toArray(new ChatUserEntity[users.size()]));
        }
    }

    @Override
    public void saveChatRels(List<ChatRelEntity> rels) {
        if (rels != null && rels.size() > 0) {
            mDao.saveRels(rels.toArray(new ChatRelEntity[rels.size()]));
        }
    }

    private void notifyUriAppendIds(Uri uri, Long... ids) {
        for (int i = 0; i < ids.length; i++) {
            notifyUriAppendId(uri, ids[i]);
        }
    }

    private void notifyUriAppendId(Uri uri, long id) {
        notifyUri(ContentUris.withAppendedId(uri, id));
    }

    /**
     * notifyChange with a null observer reaches observers registered on this URI and those
     * registered on a parent URI with notifyForDescendants true.
     */
    private void notifyUri(Uri uri) {
        mContext.getContentResolver().notifyChange(uri, null);
        Log.d(TAG, "notifyUri=" + uri);
    }

    /**
     * Notifies each URI in argument order, so broader URIs passed first are announced first.
     */
    private void notifyUris(String reasons, Uri... uris) {
        for (int i = 0; i < uris.length; i++) {
            mContext.getContentResolver().notifyChange(uris[i], null);
            Log.d(TAG, "notifyUri=" + uris[i]);
        }
    }

    @Override
    public List<ChatRoom> loadChatRoomsByTypes(int[] roomTypes) {
        // Makes one DAO query per type, then two more per room for its newest message and unread
        // count. Rooms come out grouped in the order of roomTypes.
        List<ChatRoomEntity> roomEntities = new ArrayList<>();
        for (int i = 0; i < roomTypes.length; i++) {
            roomEntities.addAll(mDao.queryChatRoomsByType(roomTypes[i]));
        }
        List<ChatRoom> rooms = new ArrayList<>();
        for (int i = 0; i < roomEntities.size(); i++) {

            ChatRoom room = new ChatRoom();

            ChatRoomEntity entity = roomEntities.get(i);
            room.bindRoomEntity(entity);
            room.bindLastMsgEntity(loadChatRoomLastMsgByRoomId(entity.getId()));

            final long msgCount = loadChatRoomMsgUnReadCountByRoomId(entity.getId());
            // The long unread count is narrowed to int for ChatRoom.
            room.setNotifyMsgCount((int) msgCount);

            rooms.add(room);
        }
        return rooms;
    }

    @Override
    public long loadChatRoomLastMsgIdNotZore(long roomId) {
        // Fetches one row (page size 1, page 0); an empty result or any exception, including a
        // null list, yields 0 instead of a message id.
        List<ChatMsgEntity> entities = mDao.queryChatRoomDESCMsgMsgIdNotZoreByRoomId(roomId, 1, 0);
        try {
            final ChatMsgEntity entity = entities.get(0);
            return entity.getMsgId();
        } catch (Exception e) {
            L.d(TAG, "roomId=" + roomId + "-> not msg");
            return 0;
        }
    }

    @Override
    public ChatMsgEntity loadChatRoomLastMsg() {
        List<ChatMsgEntity> entities = mDao.queryChatRoomDESCMsgMsg(1, 0);
        try {
            // An empty list makes get(0) throw IndexOutOfBoundsException, which becomes a null
            // result.
            return entities.get(0);
        } catch (IndexOutOfBoundsException e) {

            return null;
        }
    }


    @Override
    public void updateMsgReadByRoomId(long roomId) {
        mDao.updateMsgToReadByRoomId(roomId);
    }

    @Override
    public void updateMsgToDelByMsgId(long roomId, long msgId) {
        // Writes the deletion before notifying, so observers that reload on these notifications
        // read the new state. The last notification targets chat/rooms/{roomId}/msgs/{msgId}.
        mDao.updateMsgToDelByMsgId(roomId, msgId);
        notifyUris("撤销房间消息通知: " + roomId + " = " + msgId,
                ChatUriContarct.CHAT_CONTARCT_URI,
                ChatUriContarct.MSGS,
                ChatUriContarct.ROOMS_MSGS

        );
        notifyUri(ChatUriContarct.createRoomMsg(roomId, msgId));
    }

    @Override
    public void updateMsgToDelByMsgId(long roomId, long msgId, int state) {

        // Sends the same four notifications as the two-argument overload; for room 5, message 42
        // it ends with chat/rooms/5/msgs/42.
        notifyUris("更新房间消息状态通知 = roomId: " + roomId + ", msgId: " + msgId + ", state: " + state,
                ChatUriContarct.CHAT_CONTARCT_URI,
                ChatUriContarct.MSGS,
                ChatUriContarct.ROOMS_MSGS
        );

        notifyUri(ChatUriContarct.createRoomMsg(roomId, msgId));
    }


    @Override
    public List<ChatingUser> loadChatRoomUsers(long roomId) {
        List<ChatUserEntity> userEntities = mDao.queryChatUserByRoomId(roomId);
        List<ChatRelEntity> relEntities = mDao.queryChatRelByRoomId(roomId);

        // Users are keyed by userTag, so a repeated tag keeps the last user, and relation rows
        // whose tag has no user are ignored. The returned order follows the HashMap, not the DAO.
        Map<String, ChatingUser> userMap = new HashMap<>();
        for (int i = 0; i < userEntities.size(); i++) {
            ChatUserEntity userEntity = userEntities.get(i);

            ChatingUser user = new ChatingUser();
            user.bindUserEntity(userEntity);
            userMap.put(userEntity.getUserTag(), user);
        }

        for (int i = 0; i < relEntities.size(); i++) {
            ChatRelEntity relEntity = relEntities.get(i);
            ChatingUser user = userMap.get(relEntity.getUserTag());
            if (user != null) {
                user.bindRelEntity(relEntity);
            }
        }

        return new ArrayList<>(userMap.values());
    }


    /**
     * Shared converter for every message-list loader below: each entity becomes a new ChatingMsg
     * bound to it.
     */
    private Transformtor<ChatMsgEntity, ChatingMsg> mMsgEntityToChatingMsg = new Transformtor<ChatMsgEntity, ChatingMsg>() {
        @Override
        public ChatingMsg transform(ChatMsgEntity chatMsgEntity) {
            ChatingMsg msg = new ChatingMsg();
            msg.bindMsgEntity(chatMsgEntity);
            return msg;
        }
    };

    @Override
    public List<ChatingMsg> loadChatRoomMsgsDECSId(long roomId, int pageSize, int page) {


        List<ChatMsgEntity> entities = mDao.queryChatRoomDESCMsgByRoomId(roomId, pageSize, page);
        return Transformtor.Kit.transformList(entities, mMsgEntityToChatingMsg);
    }

    @Override
    public List<ChatingMsg> loadChatRoomMsgsDECSByltId(long roomId, long ltId, int pageSize) {
        List<ChatMsgEntity> entities = mDao.queryChatRoomDESCMsgByRoomIdLtId(roomId, ltId, pageSize);
        return Transformtor.Kit.transformList(entities, mMsgEntityToChatingMsg);
    }

    @Override
    public List<ChatingMsg> loadChatRoomMsgsDECSByGreId(long roomId, long greId) {
        List<ChatMsgEntity> entities = mDao.queryChatRoomDESCMsgByRoomIdGreId(roomId, greId);
        return Transformtor.Kit.transformList(entities, mMsgEntityToChatingMsg);
    }

    @Override
    public List<ChatingMsg> loadChatRoomMsgsDECSById(long roomId, long Id, long msgId) {
        List<ChatMsgEntity> entities = mDao.queryChatRoomDESCMsgByRoomIdAndId(roomId, Id, msgId);
        return Transformtor.Kit.transformList(entities, mMsgEntityToChatingMsg);
    }

    @Override
    public List<ChatingMsg> getLastChatid(long roomId, int topcount) {
        List<ChatMsgEntity> entities = mDao.queryChatRoomDESCMsgByRoomId(roomId, topcount);
        return Transformtor.Kit.transformList(entities, mMsgEntityToChatingMsg);
    }

    @Override
    public ChatMsgEntity getMsgByMsgId(long msgId) {
        return mDao.queryMsgByMsgId(msgId);
    }

    @Override
    public int loadTypeRoomMsgUnReadCountByTypes(int... types) {
        // Sums the per-type counts; passing no types gives 0.
        int count = 0;
        for (int i = 0; i < types.length; i++) {
            count += mDao.queryMsgCountByType(types[i]);
        }
        return count;
    }

    /**
     * Null when the constructor ran while memberID() was -1, until createDao() sets it.
     */
    private ChatDao mDao;

    @Override
    public ChatRoom loadChatRoomById(long roomId) {
        // Returns null for an unknown room; otherwise the room is filled as in
        // loadChatRoomsByTypes, with the unread count narrowed to int.
        ChatRoomEntity entity = loadChatRoomByRoomId(roomId);
        if (entity != null) {
            ChatRoom room = new ChatRoom();
            ChatMsgEntity lastMsg = loadChatRoomLastMsgByRoomId(roomId);
            long unReadCount = loadChatRoomMsgUnReadCountByRoomId(roomId);
            room.bindRoomEntity(entity);
            room.bindLastMsgEntity(lastMsg);
            room.setNotifyMsgCount((int) unReadCount);
            return room;
        }
        return null;
    }


    @Override
    public ChatRoomEntity loadChatRoomByRoomId(long roomId) {
        return mDao.queryChatRoomByRoomId(roomId);
    }

    @Override
    public ChatRoomEntity loadChatRoomByTag(String roomTag) {
        return null;
    }

    @Override
    public ChatMsgEntity loadChatRoomLastMsgByRoomId(long roomId) {
        // Page size 1, page 0 of the descending query gives the newest message; no rows or any
        // exception yields null.
        List<ChatMsgEntity> entities = mDao.queryChatRoomDESCMsgByRoomId(roomId, 1, 0);
        try {
            return entities.get(0);
        } catch (Exception e) {
            L.d(TAG, "roomId=" + roomId + "-> not msg");
            return null;
        }
    }

    @Override
    public long loadChatRoomMsgUnReadCountByRoomId(long roomId) {
        return mDao.queryChatRoomUnReadCountByRoomId(roomId);
    }

    @Override
    public List<ChatRoomEntity> loadChatRoomEntity(int type) {
        return mDao.queryChatRoomsByType(type);
    }

    @Override
    public long[] loadChatRoomUnReadIds(long roomId) {
        return mDao.queryChatRoomUnReadMsgIdByRoomId(roomId);
    }


    @Override
    public void updateMsgReadByMsgIds(long[] msgIds) {
        mDao.updateMsgsReadStateToRead(msgIds);
    }

    @Override
    public void appendMsgsReadUserByMsgIds(long[] msgIds, String userId) {
        mDao.appendMsgsReadUserId(msgIds, userId);
    }

    @Override
    public void updateMsgReadUserByMsgId(long msgId, String userIds) {
        mDao.updateMsgReadUserIds(msgId, userIds);
    }

    @Override
    public long loadMsgDelStateByMsgId(long roomId, long msgId) {
        return  mDao.queryMsgDelStateByMsgId(roomId, msgId);
    }

    @Override
    public void registerContentObserver(Uri uri, boolean notifyForDescendants, ContentObserver observer) {
        // With notifyForDescendants true, an observer on ROOMS also hears the chat/rooms/{id} and
        // chat/rooms/{id}/msgs notifications that the save methods send.
        Log.d(TAG, "registerContentObserver: 注册房间 = " + uri + " -- " + notifyForDescendants + " -- " + observer);
        mContext.getContentResolver().registerContentObserver(uri, notifyForDescendants, observer);
    }

    @Override
    public void unregisterContentObserver(ContentObserver observer) {
        Log.d(TAG, "unregisterContentObserver: 注销房间 = " + observer);
        // Removes this observer from every URI it was registered on.
        mContext.getContentResolver().unregisterContentObserver(observer);
    }

    /**
     * The main-looper Handler makes onChange run on the main thread, where it only logs the URI.
     */
    private final ContentObserver mGlobalUriObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);

            L.d(TAG, "Uri=" + uri);
        }
    };
}
