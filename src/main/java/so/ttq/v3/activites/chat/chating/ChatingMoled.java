/*
 * Drives one chat room screen: it loads the room, its members and the newest page of messages,
 * keeps an in-memory list of the messages on screen, sends new messages and passes every result to
 * a view callback looked up by tag. Most database and network work runs inside MvpTask background
 * jobs, which report through task.setResult and task.setData. The message cache is shared by these
 * jobs, by the send-status callbacks and by the content observer. Each write through
 * mergeIntoCache, send and cacheNewAiMsg locks the list itself. initalize must finish before
 * sending, because it sets mRoomEntity, whose type each send reads. destroy releases the sender
 * acquired in the constructor and unregisters the observer.
 */
package so.ttq.v3.activites.chat.chating;

import android.database.ContentObserver;
import android.net.Uri;
import android.text.TextUtils;

import cn.pelnovia.talnelor.java.libs.tools.Transformtor;

import com.belbefen.core.kits.ThreadKit;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

import so.ttq.AppAgentX;
import so.ttq.v3.activites.chat.ChatKit;
import so.ttq.v3.activites.chat.chatsettings.ChatSettingsContarct;
import so.ttq.v3.activites.chat.reader.ChatMsgDataSourcesParser;
import so.ttq.v3.activites.chat.reader.ChatReaderSync;
import so.ttq.v3.activites.chat.reader.ChatTransformtorFactory;
import so.ttq.v3.activites.chat.sender.DefaultSender;
import so.ttq.v3.activites.chat.sender.OnSendStatusListener;
import so.ttq.v3.activites.chat.sender.SendStatus;
import so.ttq.v3.activites.chat.sender.Sender;
import so.ttq.v3.app.mvp.MvpCallback;
import so.ttq.v3.app.mvp.MvpMoled;
import so.ttq.v3.app.mvp.MvpTask;
import so.ttq.v3.database.Apis;
import so.ttq.v3.database.chat.ChatMsgEntity;
import so.ttq.v3.database.chat.ChatRoomEntity;
import so.ttq.v3.database.chat.ChatUriContarct;
import so.ttq.v3.database.chat.LocalChatApi;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v4.event.MessageEvent;
import so.ttq.v4.event.MessageType;
import so.ttq.v4.protocols.BlackProtocol;
import so.ttq.v4.protocols.SetReportProtocol;
import so.ttq.v4.tools.CommonTools;
import so.ttq.v4.tools.SPTools;
import so.ttq.v4.tools.ThreadPoolManager;
import so.ttq.v4.ui.community.BlackOut;
import so.ttqv2.net.BaseHttpResult;
import so.ttqv2.net.RequestManager;

/**
 * Passes itself to the sender as the OnSendStatusListener, so progress for each message it sends
 * comes back to onSendStatusChange. onTryAgain resends an existing message through the same path.
 */
public class ChatingMoled extends MvpMoled implements ChatingContarct.Moled, OnSendStatusListener, OnTryAgainSendCallback {

    private final long mRoomId;
    private final long mUserId;
    /**
     * The messages on screen, ordered by compareForDisplay after each merge. New messages are
     * appended at the end and older history is inserted at the front.
     */
    private final List<ChatingMsg> mCacheMsgs;

    private final Sender mSender;
    private final LocalChatApi mApi;

    private ChatRoomEntity mRoomEntity;
    /**
     * Keyed by user tag. fullMsgUser binds a sender to each message through its entity's user tag.
     * The map's size becomes the read count written into each outgoing message.
     */
    private Map<String, ChatingUser> mUserMap;
    /**
     * Orders messages by ascending local database id. It returns the sign of the difference rather
     * than casting the long difference to int, so a large gap cannot overflow. For example, ids 5
     * and 9 give a difference of -4, which returns -1, so 5 comes first.
     */
    private final Comparator<ChatingMsg> mChatingMsgComparator = new Comparator<ChatingMsg>() {
        @Override
        public int compare(ChatingMsg o1, ChatingMsg o2) {
            long diff = o1.msgEntity().getId() - o2.msgEntity().getId();
            if (diff > 0) {
                return 1;
            } else if (diff < 0) {
                return -1;
            }
            return 0;
        }
    };

    static final String TAG = ChatingMoled.class.getCanonicalName() + ".TAG";

    /**
     * Runs on the main handler and reacts to any change under this room's message URI, which
     * initalize registers.
     */
    private final ContentObserver mRoomMsgContentobserver = new ContentObserver(AppAgentX.createMainHandler()) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);

            int code = ChatUriContarct.matchCode(uri);
            // Code 2007 reloads new messages. Code 2008 carries a room id at path segment 2 and a
            // message id at segment 4. Long.valueOf throws NumberFormatException if either segment
            // is not numeric.
            if (2007 == code) {
                loadNewMsgs();
            } else if (2008 == code) {
                List<String> args = uri.getPathSegments();
                updateMsgs(Long.valueOf(args.get(2)), Long.valueOf(args.get(4)));
            }
        }
    };
    /**
     * Content handed in at construction to be sent once the first page has loaded. fill clears it
     * to "" after sending, so a later fill does not send it again.
     */
    private String contentJson;
    private int contentType;
    /**
     * Only the value "421" turns on the version check in initalize and the time filter in
     * getLastMsgidsByChatid.
     */
    private String docId;
    /**
     * Set to 1 on the first entity this model builds, then to 0 for every later one.
     */
    private int is_first_msg = 1;

    /**
     * No pending content and no docId, so this instance never takes the version-check path.
     */
    public ChatingMoled(long roomId, long userId, int contentType) {
        this.mRoomId = roomId;
        this.mUserId = userId;
        this.mCacheMsgs = new ArrayList<>();
        this.mUserMap = new HashMap<>();
        // Acquired once per instance. destroy calls the matching DefaultSender.release().
        this.mSender = DefaultSender.acquire();
        this.mApi = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");
        this.contentType = contentType;
        this.contentJson = null;
    }

    ChatingMoled(long roomId, long userId, int contentType, String contentJson) {
        this.mRoomId = roomId;
        this.mUserId = userId;
        this.mCacheMsgs = new ArrayList<>();
        this.mUserMap = new HashMap<>();
        this.mSender = DefaultSender.acquire();
        this.mApi = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");
        this.contentType = contentType;
        this.contentJson = contentJson;
    }

    public ChatingMoled(long roomId, long userId, int contentType, String contentJson, String docId) {
        this.mRoomId = roomId;
        this.mUserId = userId;
        this.mCacheMsgs = new ArrayList<>();
        this.mUserMap = new HashMap<>();
        this.mSender = DefaultSender.acquire();
        this.mApi = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");
        this.contentType = contentType;
        this.contentJson = contentJson;
        this.docId = docId;
    }

    /**
     * Undoes the constructor and initalize: it releases the sender, destroys the main handler and
     * removes the room observer.
     */
    @Override
    public void destroy() {
        super.destroy();
        DefaultSender.release();
        AppAgentX.destroyMainHandler();
        mApi.unregisterContentObserver(mRoomMsgContentobserver);
    }

    @Override
    public void initalize() {
        MvpCallback callback = findCallbackByTag(ChatingContarct.Moled.CALLBACK_INITALIZE);
        doBackground(new MvpTask(callback) {
            @Override
            protected void onWork(CallbackTask task) {
                setMinSpaceTime(0);

                // If the room is not stored locally, its profile is synced from the server. The
                // room is then read again, so mRoomEntity holds the synced row.
                mRoomEntity = mApi.loadChatRoomByRoomId(mRoomId);
                if (null == mRoomEntity) {
                    ChatReaderSync.syncPerformGetRoomProfile(mApi, mRoomId, 0);
                }
                mRoomEntity = mApi.loadChatRoomByRoomId(mRoomId);

                // Members are synced and merged into mUserMap before any messages load, so fill
                // can bind each message to its sender.
                ChatReaderSync.syncPerformGetRoomUsers(mApi, mRoomId);
                List<ChatingUser> users = mApi.loadChatRoomUsers(mRoomId);
                fullUserMap(users);

                // msgs stays null until a page is loaded, and that null is what selects the
                // fallback load below. last100 stays empty when the local messages were deleted
                // and refetched.
                List<ChatingMsg> msgs = null;
                List<ChatingMsg> last100 = new ArrayList<>();
                // In this mode the local messages are dropped and refetched when the server asks
                // for it. If the check fails or throws, the room loads as in the other mode.
                if (TextUtils.equals("421", docId)) {//过滤开关：检查聊天版本，需要时清空本地消息后重新同步
                    // The stored version defaults to "-1" when none has been saved yet.
                    String version = SPTools.getInstance().getString("chat_version", "-1");
                    CheckChatProtocol checkChatProtocol = new CheckChatProtocol(version);
                    try {
                        AppDataParcel parcel = (AppDataParcel) checkChatProtocol.submit();
                        if (parcel.isSucceed()) {
                            Type type = new TypeToken<CheckBean>() {
                            }.getType();
                            CheckBean checkBean = (CheckBean) GsonSupport.IMPL.parseJson(parcel.getDataString(), type);
                            // The returned version and filter_time are committed.
                            // getLastMsgidsByChatid later reads filter_time to drop older
                            // messages.
                            SPTools.getInstance().putCommit("chat_version", "" + checkBean.version);
                            SPTools.getInstance().putCommit("filter_time", checkBean.filter_time);
                            // need_del == 1 clears every stored message of the room, syncs again
                            // from message id 0 and loads the newest PAGE_SIZE messages.
                            if (checkBean.need_del == 1) {
                                mApi.delChatMsgByRoomId(mRoomId);
                                ChatReaderSync.syncPerformGetRoomNewMsgs(mApi, mRoomId, 0, 3);
                                msgs = mApi.loadChatRoomMsgsDECSId(mRoomId, PAGE_SIZE, 0);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Kept messages, and after a failed check too: new ones are synced and loaded.
                    if (msgs == null) {
                        // Syncs only messages newer than the last stored non-zero message id, then
                        // reads the newest PAGE_SIZE rows in descending id order. It also reads
                        // the last 100 rows for the caller.
                        long msgId = mApi.loadChatRoomLastMsgIdNotZore(mRoomId);
                        ChatReaderSync.syncPerformGetRoomNewMsgs(mApi, mRoomId, msgId, 0);
                        msgs = mApi.loadChatRoomMsgsDECSId(mRoomId, PAGE_SIZE, 0);
                        last100 = mApi.getLastChatid(mRoomId, 100);
                    }
                    fill(msgs, last100, task);
                    // Registering after fill means changes written by the initial sync do not
                    // reach the observer. Those rows are already part of the page just reported.
                    mApi.registerContentObserver(ChatUriContarct.createRoomMsgs(mRoomId), true, mRoomMsgContentobserver);
                } else {
                    long msgId = mApi.loadChatRoomLastMsgIdNotZore(mRoomId);
                    ChatReaderSync.syncPerformGetRoomNewMsgs(mApi, mRoomId, msgId, 0);
                    msgs = mApi.loadChatRoomMsgsDECSId(mRoomId, PAGE_SIZE, 0);
                    last100 = mApi.getLastChatid(mRoomId, 100);
                    fill(msgs, last100, task);
                    mApi.registerContentObserver(ChatUriContarct.createRoomMsgs(mRoomId), true, mRoomMsgContentobserver);
                }
                // Runs in this same background job, after the page has been reported.
                updateReadState();
                // Only rooms of type 3 fetch a service status. It runs as a separate job and
                // reports to CALLBACK_STATUS. The parsed bean is kept for getserviceStatus, and
                // nothing is reported when the request does not succeed.
                if (mRoomEntity.getType() == 3) {
                    //获取服务状态
                    MvpCallback cb = findCallbackByTag(ChatingContarct.Moled.CALLBACK_STATUS);
                    doBackground(new MvpTask(cb) {
                        @Override
                        protected void onWork(CallbackTask task) throws Exception {
                            ServiceStatusProtocol statusProtocol = new ServiceStatusProtocol(mRoomId);
                            AppDataParcel parcel = (AppDataParcel) statusProtocol.submit();
                            if (parcel.isSucceed()) {
                                Type type = new TypeToken<ChatServiceStatusBean>() {
                                }.getType();
                                serviceStatusBean = (ChatServiceStatusBean) GsonSupport.IMPL.parseJson(parcel.getDataString(), type);
                                task.setResult(1);
                                task.setData(new Object[]{serviceStatusBean});
                            }

                        }
                    });
                }
            }
        });
    }

    private ChatServiceStatusBean serviceStatusBean;

    /*创建初始会话消息数据*/
    private void fill(List<ChatingMsg> msgs, List<ChatingMsg> last100, MvpTask.CallbackTask task) {
        // The page arrives in descending id order. It is bound to users, sorted ascending by local
        // id and merged into the cache before any pending message is added.
        fullMsgsUser(msgs);
        Collections.sort(msgs, mChatingMsgComparator);
        mergeIntoCache(msgs);

        // A pending message is built, saved, cached and then sent. It is also added to msgs, so
        // the page reported below already contains it.
        if (!TextUtils.isEmpty(contentJson)) {
            ChatMsgEntity entity = buildMsgEntity(contentType, contentJson);
            ChatingMsg msg = new ChatingMsg();
            msg.bindMsgEntity(entity);
            fullMsgUser(msg);
            msgs.add(msg);
            mApi.saveMsg(entity);
            mCacheMsgs.add(msg);
            send(msg);
            contentJson = "";
        }

        // The callback reads these by position: room title, own user tag, a copy of the page, this
        // model, room type, room entity, last100 and room id.
        task.setResult(1);
        task.setData(new Object[]{
                mRoomEntity.getTitle()
                , ChatTransformtorFactory.transformUserTag(mUserId, 1)
                , new ArrayList<>(msgs)
                , this, mRoomEntity.getType(), mRoomEntity, last100, mRoomId
        });
    }

    /**
     * Builds an outgoing message for the current user from raw content. The fresh msgTag from
     * ChatKit.createCodeId lets sameMessage match it before the server assigns a msgId.
     * offlineState 1 holds until a successful send sets it to 0. The read ids start with the
     * sender, and the read count is the member count at build time, so 3 members give "3".
     */
    private ChatMsgEntity buildMsgEntity(int contentType, String content) {
        ChatMsgEntity entity = new ChatMsgEntity();
        entity.setRoomId(mRoomId);
        entity.setUserId(mUserId);
        entity.setUserPlatform(PLATFORM);
        entity.is_first_msg = is_first_msg;
        is_first_msg = 0;
        entity.setMsgTag(ChatKit.createCodeId());
        entity.setUserTag(ChatTransformtorFactory.transformUserTag(mUserId, 1));
        entity.setOfflineState(1);
        entity.setReadState(1);
        entity.setDelState(0);
        entity.setSendTime(System.currentTimeMillis());
        entity.setContent(content);
        entity.setThought_content("");
        entity.setIs_robot(0);
        entity.setContentType(contentType);
        entity.setQuoteText("");
        entity.setReadId(String.valueOf(mUserId));
        entity.setReadCount(String.valueOf(mUserMap.size()));
        return entity;
    }

    /**
     * Same base fields as the other builder, with content from msgContent.toJson(). Image-and-text
     * messages then overwrite the content with their plain text and carry their image list.
     * Image-and-voice messages carry the image list and never set a quote text here.
     */
    private ChatMsgEntity buildMsgEntity(int contentType, ChatingMsgContent msgContent) {
        ChatMsgEntity entity = new ChatMsgEntity();
        entity.setRoomId(mRoomId);
        entity.setUserId(mUserId);
        entity.setUserPlatform(PLATFORM);
        entity.is_first_msg = is_first_msg;
        is_first_msg = 0;
        entity.setMsgTag(ChatKit.createCodeId());
        entity.setUserTag(ChatTransformtorFactory.transformUserTag(mUserId, 1));
        entity.setOfflineState(1);
        entity.setReadState(1);
        entity.setDelState(0);
        entity.setSendTime(System.currentTimeMillis());
        entity.setContent(msgContent.toJson());
        entity.setThought_content("");
        entity.setIs_robot(0);
        entity.setContentType(contentType);

        //转复用文本发送
        if (msgContent instanceof ContentText) {
            entity.setQuoteText(((ContentText) msgContent).getQuoteMsg());
            //图文混合发送转属性
        } else if (msgContent instanceof ContentImageAndText) {
            ContentImageAndText contentImageAndText = (ContentImageAndText) msgContent;
            entity.imageList = contentImageAndText.imageList;
            entity.setContent(contentImageAndText.text);
            entity.setQuoteText(contentImageAndText.getQuoteMsg());
            //语音和图片混合发送不需要复用文本
        } else if (msgContent instanceof ContentImageAndVoice) {
            ContentImageAndVoice contentImageAndVoice = (ContentImageAndVoice) msgContent;
            entity.imageList = contentImageAndVoice.imageList;
        } else {
            entity.setQuoteText("");
        }
        entity.setReadId(String.valueOf(mUserId));
        entity.setReadCount(String.valueOf(mUserMap.size()));
        return entity;
    }

    /**
     * A null list is ignored.
     */
    private void fullMsgsUser(List<ChatingMsg> msgs) {
        if (null != msgs) {
            for (int i = 0; i < msgs.size(); ++i) {
                fullMsgUser(msgs.get(i));
            }
        }
    }

    @Override
    public void fullMsgUser(ChatingMsg msg) {
        if (null != msg) {
            ChatingUser user = mUserMap.get(msg.msgEntity().getUserTag());
            if (null != user) {
                msg.bindUser(user);
            }
        }
    }

    /**
     * For a tag already present, the old entry is updated through replace before the map entry is
     * set to the new object.
     */
    private void fullUserMap(List<ChatingUser> users) {
        if (null != users) {
            for (int i = 0; i < users.size(); ++i) {
                ChatingUser user = users.get(i);
                ChatingUser old = mUserMap.get(user.userTag());
                if (null == old) {
                    mUserMap.put(user.userTag(), user);
                } else {
                    old.replace(user);
                }
                mUserMap.put(user.userTag(), user);
            }
        }
    }

    /**
     * Reads up to PAGE_SIZE stored messages before lastMsgId. If none are stored, it syncs history
     * from the server and reads again. The page is sorted ascending and inserted at the front of
     * the cache directly, without the duplicate check and re-sort that mergeIntoCache does.
     */
    @Override
    public void loadHistory(final long localId, final long lastMsgId) {
        MvpCallback callback = findCallbackByTag(ChatingContarct.Moled.CALLBACK_LOAD_HISTORY);
        doBackground(new MvpTask(callback) {
            @Override
            protected void onWork(CallbackTask task) {
                setMinSpaceTime(0);

                List<ChatingMsg> msgs = mApi.loadChatRoomMsgsDECSByltId(mRoomId, lastMsgId, PAGE_SIZE);

                if (null == msgs || msgs.isEmpty()) {
                    ChatReaderSync.syncPerformGetRoomHistoryMsgs(mApi, mRoomId, lastMsgId, 0);
                    msgs = mApi.loadChatRoomMsgsDECSByltId(mRoomId, lastMsgId, PAGE_SIZE);
                }

                Collections.sort(msgs, mChatingMsgComparator);

                fullMsgsUser(msgs);
                mCacheMsgs.addAll(0, msgs);

                task.setResult(1);
                task.setData(new Object[]{msgs});
            }
        });
    }

    /**
     * Does nothing without a registered callback. Otherwise it refreshes the last 100 stored
     * messages on another thread, marks unread messages read, then loads the messages after the
     * newest cached one. An empty cache ends the job with no result.
     */
    @Override
    public void loadNewMsgs() {
        MvpCallback callback = findCallbackByTag(ChatingContarct.Moled.CALLBACK_LOAD_NEW);
        if (null == callback) {
            return;
        }
        doBackground(new MvpTask(callback) {
            @Override
            protected void onWork(CallbackTask task) {
                setMinSpaceTime(0);
                List<ChatingMsg> last100 = mApi.getLastChatid(mRoomId, 100);
                // The refresh runs asynchronously through getLastMsgidsByChatid and saves without
                // a new-message notice. This job does not wait for it.
                if (null != last100 && !last100.isEmpty()) {//同步最近100条消息
                    StringBuilder msgIdsStr = new StringBuilder();
                    for (ChatingMsg msg : last100) {
                        msgIdsStr.append(msg.msgEntity().getMsgId()).append(",");
                    }
                    // Removes the trailing comma. For example, message ids 11 and 12 build
                    // "11,12," and this leaves "11,12". The list is non-empty here, so the builder
                    // always holds at least one character.
                    msgIdsStr.delete(msgIdsStr.length() - 1, msgIdsStr.length());
                    getLastMsgidsByChatid(msgIdsStr.toString(), mRoomId);
                }

                updateReadState();

                try {
                    ChatingMsg last;
                    // Only the last element is read under the lock. The database query and the
                    // merge run after the lock is released.
                    synchronized (mCacheMsgs) {
                        if (mCacheMsgs.isEmpty()) {
                            return;
                        }
                        last = mCacheMsgs.get(mCacheMsgs.size() - 1);
                    }

                    if (null != last) {
                        List<ChatingMsg> msgs = mApi.loadChatRoomMsgsDECSById(mRoomId, last.msgEntity().getId(), last.msgEntity().getMsgId());

                        if (null != msgs && msgs.size() > 0) {
                            Collections.sort(msgs, mChatingMsgComparator);

                            fullMsgsUser(msgs);
                            mergeIntoCache(msgs);

                            task.setResult(1);
                            task.setData(new Object[]{new ArrayList<>(msgs)});
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Calls that arrive while a reconcile runs collapse into one. Each call first raises the
     * request flag. A call that cannot claim the running flag returns, and the running job re-runs
     * once in its finally block. For example, if calls B and C arrive while A runs, exactly one
     * more run follows A. Without a callback, the running flag is released at once.
     */
    @Override
    public void reconcileRecentMsgs() {
        mReconcileRecentRequested.set(true);
        if (!mReconcilingRecentMsgs.compareAndSet(false, true)) {
            return;
        }
        mReconcileRecentRequested.set(false);
        MvpCallback callback = findCallbackByTag(ChatingContarct.Moled.CALLBACK_RECONCILE_RECENT);
        if (null == callback) {
            mReconcilingRecentMsgs.set(false);
            return;
        }
        doBackground(new MvpTask(callback) {
            @Override
            protected void onWork(CallbackTask task) {
                setMinSpaceTime(0);
                try {
                    // Reconciles the newest RECONCILE_WINDOW_SIZE messages with the server, then
                    // reloads that same window from the database and merges it into the cache.
                    ChatReaderSync.reconcileRecentMessages(mApi, mRoomId, RECONCILE_WINDOW_SIZE);
                    List<ChatingMsg> msgs = mApi.loadChatRoomMsgsDECSId(mRoomId, RECONCILE_WINDOW_SIZE, 0);
                    if (null == msgs) {
                        return;
                    }
                    Collections.sort(msgs, (left, right) -> compareForDisplay(left, right));
                    fullMsgsUser(msgs);
                    mergeIntoCache(msgs);
                    task.setResult(1);
                    task.setData(new Object[]{new ArrayList<>(msgs)});
                } finally {
                    mReconcilingRecentMsgs.set(false);
                    if (mReconcileRecentRequested.getAndSet(false)) {
                        reconcileRecentMsgs();
                    }
                }
            }
        });
    }

    /**
     * Adds or replaces each incoming message, then re-sorts the whole cache. A message with no
     * positive msgId and an empty msgTag cannot be matched, so it is appended.
     */
    private void mergeIntoCache(List<ChatingMsg> msgs) {
        synchronized (mCacheMsgs) {
            for (ChatingMsg src : msgs) {
                ChatMsgEntity entity = src.msgEntity();
                if (entity.getMsgId() <= 0 && TextUtils.isEmpty(entity.getMsgTag())) {
                    mCacheMsgs.add(src);
                    continue;
                }

                // Picks the first cached match. A later match whose AI message status is 1 takes
                // over as the target.
                int target = -1;
                for (int i = 0; i < mCacheMsgs.size(); ++i) {
                    ChatingMsg old = mCacheMsgs.get(i);
                    if (sameMessage(old.msgEntity(), entity)) {
                        if (target < 0 || old.msgEntity().getAiMessageStatus() == 1) {
                            target = i;
                        }
                    }
                }
                if (target >= 0) {
                    // Removes every other cached duplicate from the back. Each removal before the
                    // target shifts the target down by one. For example, with matches at 0 and 2
                    // and a target of 2, removing index 0 leaves the target at 1.
                    for (int i = mCacheMsgs.size() - 1; i >= 0; --i) {
                        ChatingMsg old = mCacheMsgs.get(i);
                        if (i == target || !sameMessage(old.msgEntity(), entity)) {
                            continue;
                        }
                        mCacheMsgs.remove(i);
                        if (i < target) {
                            --target;
                        }
                    }
                    // A kept entry whose AI message status is 1 is not replaced by the incoming
                    // copy. Any other entry is replaced.
                    if (mCacheMsgs.get(target).msgEntity().getAiMessageStatus() != 1) {
                        mCacheMsgs.set(target, src);
                    }
                } else {
                    mCacheMsgs.add(src);
                }
            }
            Collections.sort(mCacheMsgs, (left, right) -> compareForDisplay(left, right));
        }
    }

    /**
     * Messages from different rooms never match. A positive msgId that is equal on both sides is a
     * match. Otherwise a non-empty msgTag that is equal on both sides is a match, which links a
     * locally built message with msgId 0 to the server copy carrying its tag.
     */
    private boolean sameMessage(ChatMsgEntity left, ChatMsgEntity right) {
        if (left.getRoomId() != right.getRoomId()) {
            return false;
        }
        if (left.getMsgId() > 0 && left.getMsgId() == right.getMsgId()) {
            return true;
        }
        return !TextUtils.isEmpty(left.getMsgTag()) && left.getMsgTag().equals(right.getMsgTag());
    }

    /**
     * Messages with a positive msgId sort by msgId and come before all others. The rest sort by
     * send time, then by local id. For example, msgIds 7 and 3 plus one unconfirmed message give
     * 3, 7, then the unconfirmed one.
     */
    private int compareForDisplay(ChatingMsg left, ChatingMsg right) {
        ChatMsgEntity leftEntity = left.msgEntity();
        ChatMsgEntity rightEntity = right.msgEntity();
        if (leftEntity.getMsgId() > 0 && rightEntity.getMsgId() > 0) {
            return Long.compare(leftEntity.getMsgId(), rightEntity.getMsgId());
        }
        if (leftEntity.getMsgId() > 0) {
            return -1;
        }
        if (rightEntity.getMsgId() > 0) {
            return 1;
        }
        int compare = Long.compare(leftEntity.getSendTime(), rightEntity.getSendTime());
        return 0 != compare ? compare : Long.compare(leftEntity.getId(), rightEntity.getId());
    }

    /**
     * Reads nothing. It only hands the room id and message id from the observer's URI to the
     * update callback.
     */
    private void updateMsgs(final long roomId, final long msgId) {
        MvpCallback callback = findCallbackByTag(ChatingContarct.Moled.CALLBACK_UPDATE_MSG);
        doBackground(new MvpTask(callback) {
            @Override
            protected void onWork(CallbackTask task) {
                setMinSpaceTime(0);
                task.setResult(1);
                task.setData(new Object[]{roomId, msgId});
            }
        });
    }

    /**
     * Runs synchronously on the caller's thread. The ids are marked read locally only when the
     * server call returns OnSuccess, so a failed call leaves them unread for the next attempt.
     * Exceptions are printed and swallowed.
     */
    @Override
    public void updateReadState() {
        try {
            long[] unReadIds = mApi.loadChatRoomUnReadIds(mRoomId);
            if (unReadIds.length > 0) {
                if (RequestManager.Chat.INSTANCE.setImMsgStatus(mRoomId, unReadIds, 1) instanceof BaseHttpResult.OnSuccess) {
                    mApi.updateMsgReadByMsgIds(unReadIds);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void send(final ChatingMsgContent content, final int contentType) {
        MvpCallback callback = findCallbackByTag(ChatingContarct.Moled.CALLBACK_SEND);
        doBackground(new MvpTask(callback) {
            @Override
            protected void onWork(CallbackTask task) {
                setMinSpaceTime(0);

                // The message is saved and cached before the sender sees it, so it is stored with
                // offlineState 1 even if sending never finishes.
                ChatMsgEntity entity = buildMsgEntity(contentType, content);
                ChatingMsg msg = new ChatingMsg();
                msg.bindMsgEntity(entity);

                fullMsgUser(msg);
                mApi.saveMsg(entity);
                synchronized (mCacheMsgs) {
                    mCacheMsgs.add(msg);
                }

                send(msg);

                task.setResult(1);
                task.setData(new Object[]{msg});
            }
        });
    }

    @Override
    public ChatRoomEntity loadRoomEntity() {
        // Null until initalize has loaded the room.
        return mRoomEntity;
    }

    @Override
    public List<ChatingUser> loadRoomUsers() {
        // Returns a new list, so callers cannot change the map through it.
        return new ArrayList<>(mUserMap.values());
    }

    @Override
    public ChatingUser loadRel(String userTag) {
        return mUserMap.get(userTag);
    }

    @Override
    public ChatServiceStatusBean getserviceStatus() {
        return serviceStatusBean;
    }

    @Override
    public void appendMsgsReadUserByMsgIds(long[] msgIds, String userId) {
        // Skips the call when there are no ids or no user id. The id is wrapped with a leading
        // comma in single quotes, so "42" is passed as "',42'".
        if (msgIds.length > 0 && !TextUtils.isEmpty(userId)) {
            ThreadPoolManager.getInstance().executeRunnable(() -> {
                mApi.appendMsgsReadUserByMsgIds(msgIds, "'," + userId + "'");
            });
        }
    }


    @Override
    public void getMsgsReadIdByMsgIds(List<String> msgIds, int roomType) {
        MvpCallback callback = findCallbackByTag(ChatingContarct.Moled.CALLBACK_GET_MSGS_READIDS);
        doBackground(new MvpTask(callback) {
            @Override
            protected void onWork(CallbackTask task) throws Exception {
                // Sends the ids joined with commas. The response object is then read key by key in
                // the order of msgIds.
                GetMsgsReadIdProtocol protocol = new GetMsgsReadIdProtocol(mRoomId, CommonTools.splicingStringList(",", msgIds), roomType);
                AppDataParcel parcel = (AppDataParcel) protocol.submit();
                if (parcel.isSucceed()) {
                    List<MsgsReadData> datas = new ArrayList<>();
                    for (int i = 0; i < msgIds.size(); i++) {
                        String json = parcel.getDataJSONObject().getString(msgIds.get(i));
                        // Ids with no data in the response are skipped. Each parsed entry is
                        // stored on the thread pool and also collected for the callback.
                        if (!TextUtils.isEmpty(json)) {
                            Type type = new TypeToken<MsgsReadData>() {
                            }.getType();
                            MsgsReadData data = (MsgsReadData) GsonSupport.IMPL.parseJson(json, type);
                            datas.add(data);
                            ThreadPoolManager.getInstance().executeRunnable(() -> {
                                mApi.updateMsgReadUserByMsgId(data.getIm_msg_id(), data.getRead_user());
                            });
                        }
                    }
                    task.setResult(1);
                    task.setData(new Object[]{datas});
                }
            }
        });

    }

    @Override
    public void getBlackoutRelated(final long member_id) {
        // Runs getBlackout off the calling thread. It reports nothing to a callback, only the
        // event that getBlackout may post.
        ThreadKit.execute(() -> {
            getBlackout(member_id);
        });
    }

    @Override
    public void inform(long roomId, int reportUserId, final int type, final String text) {
        MvpCallback callback = findCallbackByTag(ChatSettingsContarct.Moled.CALLBACK_INFORM);
        doBackground(new MvpTask(callback) {
            @Override
            protected void onWork(CallbackTask task) throws Exception {
                // Uses the roomId passed in, not mRoomId. The parcel and its message go to a
                // callback tag from the chat settings contract.
                AppDataParcel parcel = (AppDataParcel) SetReportProtocol.createChatInform(roomId, reportUserId, type, text).submit();
                task.setAppDataParcel(parcel);
                task.setMessage(parcel.message());
            }
        });
    }

    @Override
    public void getLastMsgidsByChatid(String msgIds, long chatId) {
        if (TextUtils.isEmpty(msgIds)) {
            return;
        }
        // Runs without waiting and reports no result. Failures, including a parse error, are only
        // printed.
        ThreadKit.execute(() -> {
            try {
                GetMsgsLastProtocol msgsLastProtocol = new GetMsgsLastProtocol(msgIds, chatId);
                AppDataParcel parcel = (AppDataParcel) msgsLastProtocol.submit();
                System.out.println(parcel.getDataString());
                Type type = new TypeToken<List<ChatMsgDataSourcesParser.DataSource>>() {
                }.getType();
                List<ChatMsgDataSourcesParser.DataSource> srcs = (List<ChatMsgDataSourcesParser.DataSource>) GsonSupport.IMPL.parseJson(parcel.getDataString(), type);
                if (null == srcs) {
                    return;
                }
                List<ChatMsgEntity> msgs = Transformtor.Kit.transformList(srcs, ChatTransformtorFactory.SOURCE_TO_ENTITY_MSG);
                // 倒序遍历，删除元素后下标仍与 srcs 对应
                for (int i = msgs.size() - 1; i >= 0; i--) {
                    // Content is copied only when the source holds a String. The thought content
                    // and the robot flag are always copied.
                    if (srcs.get(i).content instanceof String) {
                        msgs.get(i).setContent((String) srcs.get(i).content);
                    }
                    msgs.get(i).setThought_content(srcs.get(i).thought_content);
                    msgs.get(i).setIs_robot(srcs.get(i).is_robot);
                    if (TextUtils.equals("421", docId)) {
                        if (srcs.get(i).add_time < SPTools.getInstance().getLong("filter_time", 0)) {//过滤开关：过滤时间之前的消息不保存
                            msgs.remove(i);
                        }
                    }
                }
                // Messages the room already holds, refreshed: no new-message notice, which would load new
                // messages and so fetch these again.
                mApi.saveChatMsgs(msgs, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void cacheNewAiMsg(ChatingMsg msg) {
        synchronized (mCacheMsgs) {
            mCacheMsgs.add(msg);
        }
    }

    /**
     * A blackout status of 0 posts nothing. Any other status is posted on the default EventBus as
     * a chat-black message event.
     */
    private void getBlackout(long member_id) {
        try {
            AppDataParcel parcel = (AppDataParcel) new BlackProtocol(member_id).submit();
            Type type = new TypeToken<BlackOut>() {
            }.getType();
            BlackOut blackOut = (BlackOut) GsonSupport.IMPL.parseJson(parcel.getDataString(), type);
            if (blackOut.getBlackout_status() == 0) {//未拉黑，无需通知
                return;
            }
            MessageEvent<Integer> out = new MessageEvent<>(MessageType.MESSAGE_TYPE_CHAT_BLACK, blackOut.getBlackout_status());
            EventBus.getDefault().post(out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads mRoomEntity's type, so it needs a loaded room, and passes this model as the status
     * listener.
     */
    public void send(ChatingMsg msg) {
        mSender.send(msg, mRoomId, mRoomEntity.getType(), this);
    }

    @Override
    public void onSendStatusChange(final ChatingMsg message, SendStatus status, int retCode, int retType, String retMsg, long retMsgId) {
        switch (status) {
            case SENDING:
                message.setUploadState(1);
                updateMsg(message);
                break;
            case FINISH:
                ChatMsgEntity entity = message.msgEntity();
                // On a return code of 1, the message takes its server id and leaves the offline
                // state. A non-zero return type is kept as a hint. Any other code is stored as the
                // hint type along with its text.
                if (1 == retCode) {
                    entity.setMsgId(retMsgId);
                    entity.setOfflineState(0);
                    entity.setContent(message.castContent().toJson());
                    entity.setThought_content("");
                    entity.setIs_robot(0);

                    if (retType != 0) {
                        entity.setHintType(retType);
                        entity.setHintText(retMsg);
                    }
                } else {
                    entity.setHintType(retCode);
                    entity.setHintText(retMsg);
                }

                // Saved on both success and failure, so the hint or the server id persists with
                // the message.
                mApi.saveMsg(message.msgEntity());
                message.setUploadState(0);
                updateMsg(message);
                break;
            case ERROR:
                message.setUploadState(0);
                updateMsg(message);
                break;
            default:
                break;
        }
    }

    /**
     * Without a registered callback the change is not reported.
     */
    private void updateMsg(final ChatingMsg msg) {
        MvpCallback callback = findCallbackByTag(ChatingContarct.Moled.CALLBACK_UPDATE_ITEM);
        if (null == callback) {
            return;
        }

        doBackground(new MvpTask(callback) {
            @Override
            protected void onWork(CallbackTask task) {
                setMinSpaceTime(0);
                task.setResult(1);
                task.setData(new Object[]{msg});
            }
        });
    }

    /**
     * Number of messages per page for the first load and for each history page.
     */
    public static final int PAGE_SIZE = 10;
    private static final long MIN_INTERVAL = 500L;
    private long lastUpdateTime = 0L;
    /**
     * Written into each outgoing message as the user platform.
     */
    public static final int PLATFORM = 1;
    /**
     * The running flag and the pending-request flag used by reconcileRecentMsgs.
     */
    private final AtomicBoolean mReconcilingRecentMsgs = new AtomicBoolean(false);
    private final AtomicBoolean mReconcileRecentRequested = new AtomicBoolean(false);
    /**
     * Number of newest messages reconciled with the server and reloaded into the cache.
     */
    private static final int RECONCILE_WINDOW_SIZE = 20;

    @Override
    public void onTryAgain(ChatingMsg msg) {
        send(msg);
    }

}
