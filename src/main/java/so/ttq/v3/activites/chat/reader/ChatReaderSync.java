/*
 * Fetches chat rooms, members and messages from the server and writes them into the local chat
 * store. The sync* methods take a LocalChatApi and run on the caller's thread, while the async*
 * entry points queue work onto one background thread that runs only while the app is in the
 * foreground. Most room-level syncs follow the same path: load rooms from a provider; save the
 * rooms, relations and users; then, for each room, fetch messages from its last stored nonzero
 * message id and refresh its member list. The chat-list syncs keep two second-based timestamps in
 * ChatMessageHelper: a last time, and a fresh time that moves only after the server accepts a time
 * sync. Most failures are printed or logged and swallowed, so callers see only results like false,
 * -1 or null.
 */
package so.ttq.v3.activites.chat.reader;

import android.text.TextUtils;
import android.util.Log;

import cn.pelnovia.talnelor.java.libs.tools.Transformtor;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

import so.ttq.App;
import so.ttq.v3.NetResult;
import so.ttq.v3.activites.chat.chating.ChatingMsg;
import so.ttq.v3.activites.chat.msgs.ChatRoom;
import so.ttq.v3.database.Apis;
import so.ttq.v3.database.chat.ChatMsgEntity;
import so.ttq.v3.database.chat.ChatRelEntity;
import so.ttq.v3.database.chat.ChatRoomEntity;
import so.ttq.v3.database.chat.ChatUserEntity;
import so.ttq.v3.database.chat.LocalChatApi;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v4.event.MessageEvent;
import so.ttq.v4.event.MessageType;
import so.ttq.v4.network.model.home.WrapChatRoom;
import so.ttq.v4.network.protocol.SyncTimeProtocol;
import so.ttq.v4.tools.ChatMessageHelper;
import so.ttq.v4.tools.MessageVibrationHelper;
import so.ttq.v4.ui.chatPersonal.ChatPersonalProvider;
import so.ttq.v4.ui.community.ChatRoomProvider;

public final class ChatReaderSync {

    static final String TAG = ChatReaderSync.class.getName();
    /**
     * Caps how many pages reconcileRecentMessages walks, so a server that keeps returning
     * advancing pages cannot keep the loop running forever.
     */
    private static final int MAX_RECONCILE_ROUNDS = 10;
    /**
     * A single worker thread, so queued sync tasks run one at a time in the order they were
     * submitted.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private ChatReaderSync() {
    }

    /**
     * Checks the foreground state twice. The first check keeps anything from being queued while in
     * the background. The second runs when the task actually starts, because the app may have left
     * the foreground while the task waited behind others. Exceptions are logged with their stack
     * trace instead of escaping the executor.
     */
    private static void executeForeground(Runnable task) {
        if (!AppUtils.isAppForeground()) {
            return;
        }
        EXECUTOR.execute(() -> {
            if (!AppUtils.isAppForeground()) {
                return;
            }
            try {
                task.run();
            } catch (Exception e) {
                Log.e(TAG, "chat sync task failed", e);
            }
        });
    }

    /**
     * Looks up the chat store registered with Apis under the chatting tag; each queued task
     * resolves it when it runs, not when it is queued.
     */
    private static LocalChatApi api() {
        return (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");
    }

    public static void asyncPersonChat(final int[] mRoomTypes) {
        // The array is copied so that later changes by the caller cannot affect the queued task;
        // null stays null.
        int[] arguments = mRoomTypes == null ? null : mRoomTypes.clone();
        executeForeground(() -> synChatP2P2(api(), arguments));
    }

    /**
     * Fetches one room's members and saves the users before the relations. Returns false if the
     * fetch or either save throws, otherwise true.
     */
    public static boolean syncPerformGetRoomUsers(LocalChatApi api, long roomId) {
        try {
            ChatRoomUserEntityProvider pro = new ChatRoomUserEntityProvider(roomId);
            List<ChatUserEntity> users = pro.load();
            List<ChatRelEntity> rels = pro.getRels();

            api.saveChatUsers(users);
            api.saveChatRels(rels);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Queues a sync of the chat rooms that changed since the stored fresh time.
     */
    public static void update(final int[] mRoomTypes) {
        executeForeground(() -> getSyncChangeChats(api()));
    }

    public static void asyncPerformGetRoomsMsgsByTypes() {
        executeForeground(() -> getSyncChangeChats(api()));
    }


    /**
     * 同步获取房间内最新信息
     */

    public static void syncPerformGetRoomNewMsgs(LocalChatApi api, long roomId, long msgId, int type) {
        // The type is passed to the provider unchanged. Errors are printed and dropped, so callers
        // that loop over rooms move on to the next room.
        try {
            ChatMsgEntityProvider pro = new ChatMsgEntityProvider(roomId, msgId, type);
            api.saveChatMsgs(pro.load(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks a room's messages forward, page by page, saving each page. It returns true once the
     * server returns an empty page and false on any failure. The cursor starts at the smallest
     * positive id among up to pageSize recent local messages: ids 105, 0 and 103 give 103, and no
     * local messages gives 0. Each round asks the provider, in the same mode
     * syncPerformGetRoomNewMsgs uses with type 0, for messages from the cursor. It keeps usable
     * ones, saves them and moves the cursor to the largest kept id.
     */
    public static boolean reconcileRecentMessages(LocalChatApi api, long roomId, int pageSize) {
        // Runs outside the try, so an exception here reaches the caller; a null result is treated
        // as no local messages.
        List<ChatingMsg> recentMessages = api.getLastChatid(roomId, pageSize);
        long minId = 0;
        if (recentMessages != null) {
            for (ChatingMsg recent : recentMessages) {
                long recentId = recent.msgEntity().getMsgId();
                // Zero means unset, so the first positive id is taken and after that only smaller
                // ones; ids that are zero or negative are ignored.
                if (recentId > 0 && (minId == 0 || recentId < minId)) {
                    minId = recentId;
                }
            }
        }

        for (int round = 0; round < MAX_RECONCILE_ROUNDS; round++) {
            long nextId;
            try {
                List<ChatMsgEntity> msgs = new ChatMsgEntityProvider(roomId, minId, 0).load();
                if (msgs == null) {
                    Log.e(TAG, "recent reconcile returned null, roomId=" + roomId + ", cursor=" + minId);
                    return false;
                }
                if (msgs.isEmpty()) {
                    return true;
                }

                List<ChatMsgEntity> validMsgs = new ArrayList<>();
                // nextId starts at the old cursor and can only grow, so comparing it afterwards
                // shows whether this page reached past the cursor.
                nextId = minId;
                for (ChatMsgEntity msg : msgs) {
                    // Drops null entries, messages from other rooms and non-positive ids; if
                    // nothing survives, the method stops with false.
                    if (msg == null || msg.getRoomId() != roomId || msg.getMsgId() <= 0) {
                        continue;
                    }
                    validMsgs.add(msg);
                    nextId = Math.max(nextId, msg.getMsgId());
                }
                if (validMsgs.isEmpty()) {
                    Log.e(TAG, "recent reconcile has no valid messages, roomId=" + roomId + ", cursor=" + minId);
                    return false;
                }
                // The save happens before the advance check, so a page that fails the check is
                // still stored. For example, with cursor 103 and page ids 101 and 102, both are
                // saved, nextId stays 103, and the method returns false.
                api.saveChatMsgs(validMsgs, false);
                if (nextId <= minId) {
                    Log.e(TAG, "recent reconcile cursor did not advance, roomId=" + roomId + ", cursor=" + minId);
                    return false;
                }
            } catch (Exception e) {
                Log.e(TAG, "recent reconcile failed, roomId=" + roomId + ", cursor=" + minId, e);
                return false;
            }
            minId = nextId;
        }

        // Reaching this line means ten non-empty pages were each saved and each advanced the
        // cursor, but the server never returned an empty page.
        Log.w(TAG, "recent reconcile reached round limit, roomId=" + roomId + ", cursor=" + minId);
        return false;
    }

    /**
     * 同步获取房间内更多历史信息
     */

    public static void syncPerformGetRoomHistoryMsgs(LocalChatApi api, long roomId, long msgId, int type) {
        // Same as syncPerformGetRoomNewMsgs but with the extra provider argument 1. Here the
        // provider is built outside the try, so an exception from its constructor reaches the
        // caller.
        ChatMsgEntityProvider pro = new ChatMsgEntityProvider(roomId, msgId, type, 1);
        try {
            api.saveChatMsgs(pro.load(), true);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    public static void asyncRoomsUnReadMsg() {
        // Queues a reload of the first page of changed rooms without a fresh-time bound, followed
        // by a time sync.
        executeForeground(() -> asyncServerRoomsUnReadMsg(api()));
    }

    public static void asCollectInfo(int[] roomTypes) {
        int[] arguments = roomTypes == null ? null : roomTypes.clone();
        executeForeground(() -> synPerformGetRoomsMsgsByTypes(api(), arguments));
    }

    /**
     * Adds a third gate: an activity must be on top of the app's stack. That is checked only at
     * call time, while the foreground check is repeated inside executeForeground.
     */
    public static void asyncPerformGetRoomsMsgsByRoomId(long roomid, long roomLastMsgId) {
        if (!AppUtils.isAppForeground()) {
            return;
        }
        if (App.getInstance().getTopStackActivityHelper().getForegroundActivity() == null) {
            return;
        }
        executeForeground(() -> syncPerformGetRoomNewMsgs(api(), roomid, roomLastMsgId, 0));
    }

    public static void asyncPerformGetRoomsMsgsByTypes2(int[] roomTypes) {
        int[] arguments = roomTypes == null ? null : roomTypes.clone();
        executeForeground(() -> syncPerformGetRoomsMsgsByTypes2(api(), arguments));
    }

    public static void asyncPerformGetRooms(int[] roomTypes) {
        int[] arguments = roomTypes == null ? null : roomTypes.clone();
        executeForeground(() -> syncPerformGetRooms(api(), arguments));
    }

    /**
     * 创建客服
     */
    public static long syncPerformGetCreateCustomerService(LocalChatApi api) {
        // Stays -1 when the request is not successful or any step throws. Otherwise it holds the
        // id of the parsed room, which is also saved as a one-element list.
        long chatid = -1;
        try {
            AppDataParcel app = (AppDataParcel) CreateChatRoomProtocol.createCustomerService().submit();
            if (app.isSucceed()) {
                ChatRoomDataSourcesParser.ChatRoomDataSourceParser pa = new ChatRoomDataSourcesParser.ChatRoomDataSourceParser();
                ChatRoomDataSourcesParser.DataSource source = pa.parse(app.getDataArrayFastJSONObject().toString());
                ChatRoomEntity entity = ChatTransformtorFactory.SOURCE_TO_ENTITY_CHATROOM.transform(source);

                // The id is set before the save, so if saving throws, the new room id is still
                // returned.
                chatid = entity.getId();

                List<ChatRoomEntity> rooms = new ArrayList<>();
                rooms.add(entity);
                api.saveChatRooms(rooms);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return chatid;
    }

    /**
     * 创建聊天
     */
    public static long syncPerformGetCreateP2P(LocalChatApi api, long memberId) {
        // Same flow as creating the customer-service room, but the request names memberId; -1
        // again means no room.
        long chatid = -1;
        try {
            AppDataParcel app = (AppDataParcel) CreateChatRoomProtocol.createP2P(memberId).submit();
            if (app.isSucceed()) {
                ChatRoomDataSourcesParser.ChatRoomDataSourceParser pa = new ChatRoomDataSourcesParser.ChatRoomDataSourceParser();
                ChatRoomDataSourcesParser.DataSource source = pa.parse(app.getDataArrayFastJSONObject().toString());
                ChatRoomEntity entity = ChatTransformtorFactory.SOURCE_TO_ENTITY_CHATROOM.transform(source);

                chatid = entity.getId();

                List<ChatRoomEntity> rooms = new ArrayList<>();
                rooms.add(entity);
                api.saveChatRooms(rooms);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return chatid;
    }

    /**
     * Fetches rooms of the given types with their relations and users and saves all three. Then,
     * for each room, it pulls messages from its last stored nonzero id and refreshes its members.
     * It returns the fetched rooms, or null if anything outside the per-room helpers throws; those
     * helpers swallow their own errors.
     */
    public static List<ChatRoomEntity> synPerformGetRoomsMsgsByTypes(LocalChatApi api, int[] roomTypes) {
        try {
            ChatRoomEntityProvider pro = new ChatRoomEntityProvider(roomTypes);
            List<ChatRoomEntity> rooms = pro.load();
            api.saveChatRooms(rooms);
            api.saveChatRels(pro.getRels());
            api.saveChatUsers(pro.getUsers());

            for (int i = 0; i < rooms.size(); i++) {
                long rId = rooms.get(i).getId();
                // The room's last stored nonzero message id becomes the starting point for the
                // new-message fetch.
                long mId = api.loadChatRoomLastMsgIdNotZore(rId);


                syncPerformGetRoomNewMsgs(api, rId, mId, 0);
                syncPerformGetRoomUsers(api, rId);
            }

            return rooms;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Pages through ChatRoomProvider. Page 1 gives totalPage, every page is saved through save(),
     * and pages 2 to totalPage are loaded in order; only after the last page does the time sync
     * run. For example, with totalPage 3, pages 1, 2 and 3 load and then syncChatTime runs. If any
     * page throws, paging stops and no time sync happens.
     */
    public static void synChatP2P(LocalChatApi api, int[] roomTypes) {
        try {
            ChatRoomProvider pro = new ChatRoomProvider();
            pro.setPageIndex(1);
            WrapChatRoom page = pro.load();
            int totalPage = page.totalPage;
            save(api, page.list);
            boolean isNext = true;
            int pageNo = 1;
            while (isNext) {
                if (totalPage > pageNo) {
                    pageNo++;
                    pro.setPageIndex(pageNo);
                    List<ChatRoomEntity> data = pro.load().list;
                    save(api, data);
                } else {
                    isNext = false;
                    // Current time in whole seconds, cast to int to fit the timestamp the helper
                    // stores.
                    int time = (int) (System.currentTimeMillis() / 1000L);
                    syncChatTime(time);
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 同步获取聊天
     */

    public static void synChatP2P2(LocalChatApi api, int[] roomTypes) {
        // Loads one page of personal chats bounded by the stored last time, with update and sync
        // time both 0. It saves the rooms and posts them as a MESSAGE_TYPE_CHAT_MSG event.
        try {
            ChatPersonalProvider pro = new ChatPersonalProvider();
            pro.setPageIndex(1);
            pro.setUpdate(0);
            pro.setSynTime(0);
            pro.setLastTime(ChatMessageHelper.getLastTime());

            List<ChatRoomEntity> data = pro.load().list;
            // An empty page leaves the stored last time unchanged. Otherwise the last element's
            // creation time, divided by 1000, becomes the new last time.
            if (!data.isEmpty()) {
                int time = (int) ((data.get(data.size() - 1)).getCreateTime() / 1000L);
                ChatMessageHelper.setLastTime(time);
            }
            api.saveChatRooms(data);
            api.loadChatRoomLastMsg();
            EventBus.getDefault().post(new MessageEvent<List<ChatRoomEntity>>(MessageType.MESSAGE_TYPE_CHAT_MSG, data));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }


    /**
     * 变更聊天室
     */

    private static void getSyncChangeChats(LocalChatApi api) {
        // Asks for rooms changed since the stored fresh time, with update flag 1 and no last-time
        // bound. After saving the rooms and posting them as MESSAGE_TYPE_CHAT_P, it sends the
        // current time to the server. If loading throws, the fresh time stays where it was, so the
        // next call asks for the same window again.
        ChatPersonalProvider pro = new ChatPersonalProvider();
        pro.setPageIndex(1);
        pro.setSynTime(ChatMessageHelper.getFreshTime());
        pro.setUpdate(1);
        pro.setLastTime(0);
        try {
            List<ChatRoomEntity> data = pro.load().list;

            api.saveChatRooms(data);
            api.loadChatRoomLastMsg();
            EventBus.getDefault().post(new MessageEvent<List<ChatRoomEntity>>(MessageType.MESSAGE_TYPE_CHAT_P, data));
            int time = (int) (System.currentTimeMillis() / 1000L);
            syncChatTime(time);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /***
     * 异步获取聊天
     */
    private static void asyncServerRoomsUnReadMsg(LocalChatApi api) {
        // Same request as getSyncChangeChats but with sync time 0, so it is not limited by the
        // fresh time. It then posts a notice-add event without a payload and runs the time sync.
        ChatPersonalProvider pro = new ChatPersonalProvider();
        pro.setPageIndex(1);
        pro.setSynTime(0);
        pro.setUpdate(1);
        pro.setLastTime(0);
        try {
            api.saveChatRooms(pro.load().list);
            EventBus.getDefault().post(new MessageEvent<String>(MessageType.MESSAGE_TYPE_CHAT_NOTICE_ADD));
            int time = (int) (System.currentTimeMillis() / 1000L);
            syncChatTime(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Per-page step for synChatP2P: save the rooms, then fetch new messages and members for each
     * room. It is not wrapped in a try, so a save failure reaches synChatP2P's catch and stops the
     * paging.
     */
    private static void save(LocalChatApi api, List<ChatRoomEntity> data) {
        api.saveChatRooms(data);
        api.loadChatRoomLastMsg();
        for (int i = 0; i < data.size(); i++) {
            long rId = data.get(i).getId();
            long mId = api.loadChatRoomLastMsgIdNotZore(rId);
            syncPerformGetRoomNewMsgs(api, rId, mId, 0);
            syncPerformGetRoomUsers(api, rId);
        }
    }

    /**
     * 同步服务器时间
     */
    private static void syncChatTime(int time) {
        // The given second timestamp becomes the fresh time only if the server accepts it, so a
        // failed or rejected sync keeps the previous window for getSyncChangeChats. Only
        // HttpProtocolException is caught here.
        try {

            AppDataParcel app = (AppDataParcel) new SyncTimeProtocol(time).submit();
            if (app.isSucceed()) {
                ChatMessageHelper.setFreshTime(time);
            }
        } catch (HttpProtocolException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a JSON snapshot of the given rooms to the server: id, last message id, and last send
     * time in seconds. The server answers with the changed rooms; they are saved with their
     * relations and users, and each then gets a new-message fetch and a member refresh. A room
     * without a last message leaves its array slot null.
     */
    public static void syncPerformGetRoomsMsgsByTypes(LocalChatApi api, int[] roomTypes, List<ChatRoom> chatss) {
        TempRoom temps[] = new TempRoom[chatss.size()];
        for (int i = 0; i < chatss.size(); i++) {
            ChatRoom room = chatss.get(i);

            if (room.lastMsg() != null) {
                temps[i] = new TempRoom(room.roomId(), room.lastMsg().getMsgId(),
                        room.lastMsgSendTime() / 1000);
            }
        }
        String chats = GsonSupport.IMPL.toJson(temps);
        try {
            ChangeChatRoomEntityProvider pro = new ChangeChatRoomEntityProvider(chats, roomTypes);
            List<ChatRoomEntity> rooms = pro.load();
            api.saveChatRels(pro.getRels());
            api.saveChatUsers(pro.getUsers());
            api.saveChatRooms(rooms);
            for (int i = 0; i < rooms.size(); i++) {
                long rId = rooms.get(i).getId();
                long mId = api.loadChatRoomLastMsgIdNotZore(rId);
                syncPerformGetRoomNewMsgs(api, rId, mId, 0);
                syncPerformGetRoomUsers(api, rId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void syncPerformGetRoomsMsgsByTypes2(LocalChatApi api, int[] roomTypes) {

        // Unlike syncPerformGetRoomsMsgsByTypes, the rooms come from the local store by type, and
        // rooms without a last message are left out of the list.
        List<ChatRoom> chatss = api.loadChatRoomsByTypes(roomTypes);
        List<TempRoom> temps = new ArrayList<>();
        // The message id from loadChatRoomLastMsg is sent as a second bound; it is 0 when there is
        // no such message.
        ChatMsgEntity chat = api.loadChatRoomLastMsg();
        long cId = 0;
        if (chat != null) {
            cId = chat.getMsgId();
        }

        for (int i = 0; i < chatss.size(); i++) {
            ChatRoom room = chatss.get(i);

            if (room.lastMsg() != null) {
                TempRoom temp = new TempRoom(room.roomId(), room.lastMsg().getMsgId(),
                        room.lastMsgSendTime() / 1000);
                temps.add(temp);
            }
        }
        String chats = GsonSupport.IMPL.toJson(temps);
        long id = -1;
        if (temps.size() > 0) {
            // Collections.max uses TempRoom.compareTo, which compares room ids only, so this is
            // the highest room id, not the newest message; ids 7, 12 and 9 give 12. It stays -1
            // when no room has a last message.
            TempRoom maxTempRoom = Collections.max(temps);
            id = maxTempRoom.id;
        }
        try {

            ChangeChatRoomEntityProvider2 pro = new ChangeChatRoomEntityProvider2(id, cId, chats, roomTypes);
            List<ChatRoomEntity> rooms = pro.load();
            api.saveChatRels(pro.getRels());
            api.saveChatUsers(pro.getUsers());
            api.saveChatRooms(rooms);
            // The provider returns the messages along with the rooms, so no follow-up request is
            // made for each room.
            api.saveChatMsgs(pro.getMsgs(), true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches one room's profile and saves the parsed rooms. It returns false only on
     * HttpProtocolException; any other exception, such as a parse failure, reaches the caller.
     */
    public static boolean syncPerformGetRoomProfile(LocalChatApi api, long chatId, int roomType) {
        try {


            AppDataParcel parcel = (AppDataParcel) new ReadChatRoomProfileProtocol(chatId, roomType).submit();
            NetResult<List<ChatRoomDataSourcesParser.DataSource>> roomresult = GsonSupport.IMPL.parseJson(parcel.dataSource(),
                    new TypeToken<NetResult<List<ChatRoomDataSourcesParser.DataSource>>>() {
                    }.getType());
            List<ChatRoomDataSourcesParser.DataSource> rooms = roomresult.data;
            List<ChatRoomEntity> entitys = Transformtor.Kit.transformList(rooms, ChatTransformtorFactory.SOURCE_TO_ENTITY_CHATROOM);
            api.saveChatRooms(entitys);
            return true;
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * 同步获取客服组
     */

    public static List<ChatRoomEntity> syncPerformGetRooms(LocalChatApi api, int[] types) {
        // Loads the service rooms and saves them, then asks for all their new messages in one
        // request. Room ids and their last nonzero message ids go as two comma-separated lists in
        // the same order: rooms 4 and 9 with last ids 120 and 0 give "4,9" and "120,0". Returns
        // the rooms even when the message request fails, and null only if something throws.
        try {
            ServiceRoomEntityProvider pro = new ServiceRoomEntityProvider();
            List<ChatRoomEntity> chatRooms = pro.load();
            // The save comes before the empty check, so a null or empty result is also passed to
            // the store.
            api.saveChatRooms(chatRooms);
            if (chatRooms == null || chatRooms.isEmpty()) {
                return chatRooms;
            }
            StringBuilder roomIds = new StringBuilder();
            StringBuilder latestMsgIds = new StringBuilder();
            for (int i = 0; i < chatRooms.size(); i++) {
                long roomId = chatRooms.get(i).getId();
                roomIds.append(roomId).append(",");

                long latestMsgId = api.loadChatRoomLastMsgIdNotZore(roomId);
                latestMsgIds.append(latestMsgId).append(",");
            }
            // Guards the trailing-comma removal below, which would throw on an empty builder.
            if (TextUtils.isEmpty(roomIds)) {
                return chatRooms;
            }

            roomIds.deleteCharAt(roomIds.length() - 1);
            latestMsgIds.deleteCharAt(latestMsgIds.length() - 1);
            AppDataParcel msgParcel = (AppDataParcel) new ReadServiceRoomsMsgsProtocol(roomIds.toString(), latestMsgIds.toString()).submit();
            if (!msgParcel.isSucceed()) {
                return chatRooms;
            }

            for (int i = 0; i < chatRooms.size(); i++) {
                long roomId = chatRooms.get(i).getId();
                // The response is an object keyed by room id as a string; each room's entry is
                // parsed as its own message list.
                String roomJson = msgParcel.getDataJSONObject().getString(String.valueOf(roomId));
                // A room missing from the response gets no new messages.
                if (TextUtils.isEmpty(roomJson)) {
                    continue;
                }
                List<ChatMsgDataSourcesParser.DataSource> newMsgs =
                        new ChatMsgDataSourcesParser().parse(roomJson);
                List<ChatMsgEntity> newEntityMsgs = Transformtor.Kit.transformList(
                        newMsgs, ChatTransformtorFactory.SOURCE_TO_ENTITY_MSG);
                api.saveChatMsgs(newEntityMsgs, true);
            }

            return chatRooms;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void saveMqttRoomNewMsgs(LocalChatApi api, String newMsgJson) {
        try {
            List<ChatMsgDataSourcesParser.DataSource> newMsgs = new ChatMsgDataSourcesParser().parse(newMsgJson);
            List<ChatMsgEntity> newEntityMsgs =
                    Transformtor.Kit.transformList(newMsgs, ChatTransformtorFactory.SOURCE_TO_ENTITY_MSG);

            // a single message that is already stored is dropped
            if (newEntityMsgs.size() == 1 && api.getMsgByMsgId(newEntityMsgs.get(0).getMsgId()) != null) {
                return;
            }

            // A batch of two or more messages is saved even if some of them are already stored.
            // Vibration follows the save, so it is skipped if saving throws.
            api.saveChatMsgs(newEntityMsgs, true);
            MessageVibrationHelper.vibrateForNewMessages(newEntityMsgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveMqttRoomAiMsgs(LocalChatApi api, String newMsgJson) {
    }


    /**
     * Room snapshot serialized into the JSON sent with change requests. It holds the room id, the
     * last message id and the last send time in seconds.
     */
    private static class TempRoom implements Comparable<TempRoom> {
        private long id, msgID, msgTime;

        public TempRoom(long id, long msgID, long msgTime) {
            this.id = id;
            this.msgID = msgID;
            this.msgTime = msgTime;
        }

        /**
         * Orders snapshots by room id alone; only Collections.max in
         * syncPerformGetRoomsMsgsByTypes2 relies on it.
         */
        @Override
        public int compareTo(TempRoom another) {
            return (int) (id - another.id);
        }
    }
}
