/*
 * Stores chat pushes in SQLite through a DAO and tells registered observers about the changes.
 * There are two kinds of rows: chat rows, at most one per chat id and receiver, and node rows
 * (messages), which point to their chat row's local id through `_rootId`. `saveChatPushTask` is
 * the main write path. It looks up or creates chat rows, inserts nodes and then notifies the tags
 * "ChatInsert", "ChatUpdate", "ChatNode" and "ChatNodeTotal". One shared instance is created
 * lazily. `destroy` releases its DAO and clears it, so the next factory call opens a fresh one.
 */
package so.ttq.db.engine.imp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.pelnovia.talnelor.t.tools.ob.DataGroupObservable;
import cn.pelnovia.talnelor.t.tools.ob.DataObserver;
import cn.pelnovia.talnelor.t.tools.ob.imp.DataGroupObservableImp;
import cn.pelnovia.talnelor.t.tools.sql.framework.BaseEngine;

import java.util.ArrayList;
import java.util.List;

import so.ttq.base.BaseApplication;
import so.ttq.db.build.PushChatBuilder;
import so.ttq.db.dao.PushChatDao;
import so.ttq.db.dao.imp.PushChatDaoImp;
import so.ttq.db.engine.PushChatEngine;
import so.ttq.domain.bean.chat.PushChatBean;
import so.ttq.domain.bean.chat.PushChatNodeBean;
import so.ttq.domain.bean.push.PushChatTaskBean;
import so.ttq.domain.entry.ChatEntry;
import so.ttq.domain.entry.ChatNodeEntry;

/**
 * 聊天推送的存储
 * 
 */
public class TTQDBPushChatEngine extends BaseEngine implements PushChatEngine {

	/**
	 * The shared instance. It is volatile so the double-checked locking in the factories publishes
	 * a fully built object to other threads.
	 */
	private static volatile PushChatEngine engine;
	
	/**
	 * Observers grouped by string tag. The group belongs to the instance, so an engine created
	 * after `destroy` starts with no observers.
	 */
	private DataGroupObservable<String, Object> obg = new DataGroupObservableImp<String, Object>();
	
	/**
	 * DAO over the database that `PushChatBuilder` opens. `release` sets it to null, and any data
	 * call after that throws `NullPointerException`.
	 */
	private PushChatDao dao;
		
	/**
	 * Reached only through the two factory methods.
	 */
	private TTQDBPushChatEngine(Context context) {
		super(context);
		SQLiteDatabase db = new PushChatBuilder(context).getSQliteDatebase();
		this.dao = new PushChatDaoImp(db);
	}
	
	@Override
	public void release() {
		// Releases the DAO and then drops it. `destroy` calls this before clearing the shared
		// instance.
		dao.release();
		this.dao = null;
	}

	/**
	 * Synchronized on the class, the same lock the factories use, so teardown cannot interleave
	 * with construction.
	 */
	public static synchronized void destroy() {
		if (engine != null) {
			engine.release();
			engine = null;
		}
	}
	
	/**
	 * Double-checked lazy creation with the application context. After the first call, the outer
	 * check skips the lock.
	 */
	public static PushChatEngine getInsance() {
		if (engine == null) {
			synchronized (TTQDBPushChatEngine.class) {
				if (engine == null) {
					engine = new TTQDBPushChatEngine(BaseApplication.getApplication());
				}
			}
		}
		return engine;
	}
	
	/**
	 * Uses the caller's context only if no instance exists yet. Otherwise the existing engine is
	 * returned and the argument is ignored.
	 */
	public static PushChatEngine getTestInsance(Context context) {
		if (engine == null) {
			synchronized (TTQDBPushChatEngine.class) {
				if (engine == null) {
					engine = new TTQDBPushChatEngine(context);
				}
			}
		}
		return engine;
	}
	/**
	 * 保存相关的推送聊天信息
	 */
	@Override
	public void saveChatPushTask(PushChatTaskBean bean) {
		// Receiver 0 fans out to every chat row already stored for this chat id. For example, chat
		// 7 stored for receivers 3 and 5 gets two node copies. No chat row is created here. With
		// no rows the loop is skipped, but "ChatUpdate" still fires.
		if (bean.receiveMemberId == 0) {
			List<Long> ids = loadChatLocalIdsFromChatId(bean.chatId);
			if (bean.isEntry()) {
				int len = ids.size();
				for (int i = 0; i < len; i++) {
					// A new node is bred on each pass, so every insert gets its own object and
					// `rootId`.
					ChatNodeEntry chatNodeEntry = bean.breedChatNode();
					chatNodeEntry.rootId  = ids.get(i);
					insertChatNode(chatNodeEntry);
				}
				obg.notifyGroupObserver("ChatUpdate", null);
			}
		} else {
			
			// Looks up the row for this chat and receiver. On the -1 sentinel the row is inserted
			// and announced with its new id; otherwise all of its fields are overwritten from the
			// push.
			ChatEntry chatEntry = bean.breedChat();
			chatEntry.localId = loadChatLocalIdFromChatIdAndReceiveId(bean.chatId, bean.receiveMemberId);
			if (-1 == chatEntry.localId) {
				chatEntry.localId = insertChat(chatEntry);
				obg.notifyGroupObserver("ChatInsert", chatEntry);
			} else {
				updateChatDisplayMessage(chatEntry);
			}
			// When `isEntry` is false, only the chat row changes: no node is stored and no node
			// notifications are sent.
			if (bean.isEntry()) {
				ChatNodeEntry nodeEntry = bean.breedChatNode();
				// Links the node to the chat row. The inserted row id is stored back so "ChatNode"
				// observers receive it.
				nodeEntry.rootId = chatEntry.localId;
				nodeEntry.localId = insertChatNode(nodeEntry);
				obg.notifyGroupObserver("ChatUpdate", null);
				obg.notifyGroupObserver("ChatNode", nodeEntry);
				obg.notifyGroupObserver("ChatNodeTotal", null);
			}
		}
	
	}
	
	@Override
	public List<ChatEntry> loadReceiverIdAllChat(long receiverId) {
		List<ChatEntry> list = new ArrayList<ChatEntry>();
		// First pass builds the beans and closes the cursor. The second pass runs one count query
		// per chat, each with its own cursor.
		Cursor cursor = dao.findChatByReceiverId(receiverId);
		while (cursor.moveToNext()) {
			PushChatBean pushChatBean = new PushChatBean();
			parseChatEntry(cursor, pushChatBean);
			list.add(pushChatBean);
		}
		cursor.close();
		
		int len = list.size();
		for (int i = 0; i < len; i++) {
			// The cast holds because every element was added as a `PushChatBean`. `notifyCount` is
			// replaced by the DAO count for that chat's nodes.
			PushChatBean pushChatBean  = (PushChatBean)list.get(i);
			pushChatBean.notifyCount = loadChatTotalCountFromLocalId(pushChatBean.localId);
		}
		return list;
	}
	
	private int loadChatTotalCountFromLocalId(long localId) {
		Cursor cursor = dao.findChatIsSeeCountByRootId(localId);
		int count = 0;
		// First column of the first row, or 0 when the cursor is empty.
		if (cursor.moveToNext()) {
			count = cursor.getInt(0);
		}
		cursor.close();
		return count;
	}

	@Override
	public List<ChatNodeEntry> loadChatNodeFromLocalId(long localId) {
		Cursor cursor = dao.findChatNodeBylocalId(localId);
		List<ChatNodeEntry> list = new ArrayList<ChatNodeEntry>();
		// Rows become `PushChatNodeBean` objects in cursor order.
		while (cursor.moveToNext()) {
			PushChatNodeBean nodeEntry = new PushChatNodeBean();
			parseChatNodeEntry(cursor, nodeEntry);
			nodeEntry.clean();
			list.add(nodeEntry);
		}
		cursor.close();
		return list;
	}
	
	@Override
	public int loadTotalPushChatCount(long memberId) {
		Cursor cursor = dao.findTotalIsSeeByReceiverId(memberId);
		int count = 0;
		// First column of the first row, or 0 when the cursor is empty.
		if (cursor.moveToNext()) {
			count = cursor.getInt(0);
		}
		cursor.close();
		return count;
	}

	@Override
	public long saveChatNode(ChatNodeEntry pushChatBean) {
		// Returns -1 for null. Otherwise it first rewrites the chat row named by the node's
		// `rootId`, then returns the new node row id.
		long produceId = -1;
		if (pushChatBean != null) {
			updateChatMessage(pushChatBean); 
			produceId = insertChatNode(pushChatBean);
		}
		return produceId;

	}
	
	@Override
	public void updateIsSeeFromLocalId(long localId) {
		ContentValues values = new ContentValues();
		values.put("_isSee", 0);
		dao.updateNodeByLocalId(values, localId);
	}
	
	@Override
	public void updateChatIsSeeFromRootId(long rootId) {
		ContentValues values = new ContentValues();
		values.put("_isSee", 0);
		dao.updateNodeByRootId(values, rootId);
		// After marking every node of the chat, "ChatNodeTotal" listeners are told to refresh.
		obg.notifyGroupObserver("ChatNodeTotal", null);
	}
	
	@Override
	public void updateChatMessage(ChatNodeEntry pushChatBean) {
		// Only `_desc` and `_date` of the chat row whose local id is `rootId` change, taken from
		// the node's content and date.
		ContentValues value = new ContentValues();
		value.put("_desc", pushChatBean.content);
		value.put("_date", pushChatBean.date);
		dao.update(value, pushChatBean.rootId);
	}
	
	private List<Long> loadChatLocalIdsFromChatId(long chatId) {
		// One local id per stored chat row with this chat id. The list is empty when there are
		// none.
		Cursor cursor = dao.findChatLocalIdsByChatId(chatId);
		List<Long> ids = new ArrayList<Long>();
		while (cursor.moveToNext()) {
			ids.add(cursor.getLong(0));
		}
		cursor.close();
		return ids;
	}
	
	private long loadChatLocalIdFromChatIdAndReceiveId(long chatId, long receiveId) {
		Cursor cursor = dao.findLocalIdByChatIdAndReceiveId(chatId, receiveId);
		// -1 means no row, and `saveChatPushTask` tests for it.
		long id = -1;
		if (cursor.moveToNext()) {
			id = cursor.getLong(0);
		}
		cursor.close();
		return id;
	}
	
	private long insertChatNode(ChatNodeEntry pushNodeBean) {
		ContentValues values = new ContentValues();
		fillChatNodeEntry(values, pushNodeBean);
		long reId = dao.insertNode(values);
		return reId;
	}
	
	/**
	 * 更新聊天信息的显示信息
	 * @param chatEntry
	 */
	private void updateChatDisplayMessage(ChatEntry chatEntry) {
		ContentValues contentValues = new ContentValues();
		fillChatEntry(contentValues, chatEntry);
		dao.update(contentValues, chatEntry.localId);
	}
	
	private long insertChat(ChatEntry chatEntry) {
		ContentValues contentValues = new ContentValues();
		fillChatEntry(contentValues, chatEntry);
		// The returned row id becomes the entry's `localId`.
		long reId = dao.insert(contentValues);
		return reId;
	}
	
	private void parseChatEntry(Cursor cursor, PushChatBean pushChatBean) {
		// The receiver column is not read back, and `notifyCount` is filled later by
		// `loadReceiverIdAllChat`.
		pushChatBean.localId = cursor.getLong(cursor.getColumnIndex("_id"));
		pushChatBean.chatName = cursor.getString(cursor.getColumnIndex("_chatName"));
		pushChatBean.chatMode = cursor.getInt(cursor.getColumnIndex("_chatMode"));
		pushChatBean.chatId = cursor.getLong(cursor.getColumnIndex("_chatId"));
		pushChatBean.chatType = cursor.getInt(cursor.getColumnIndex("_chatType"));
		pushChatBean.companyID = cursor.getLong(cursor.getColumnIndex("_companyId"));
		pushChatBean.desc = cursor.getString(cursor.getColumnIndex("_desc"));
		pushChatBean.time = cursor.getLong(cursor.getColumnIndex("_date"));
		pushChatBean.icon = cursor.getString(cursor.getColumnIndex("_icon"));
	}
	
	private void parseChatNodeEntry(Cursor cursor, PushChatNodeBean pushNodeBean) {
		pushNodeBean.localId = cursor.getLong(cursor.getColumnIndex("_id"));
		pushNodeBean.rootId = cursor.getInt(cursor.getColumnIndex("_rootId"));
		pushNodeBean.nodeId = cursor.getLong(cursor.getColumnIndex("_nodeId"));
		pushNodeBean.senderId = cursor.getLong(cursor.getColumnIndex("_sendId"));
		pushNodeBean.displayType = cursor.getInt(cursor.getColumnIndex("_displayType"));
		pushNodeBean.disposeType = cursor.getInt(cursor.getColumnIndex("_disposeType"));
		pushNodeBean.sendStatus = cursor.getInt(cursor.getColumnIndex("_sendStatus"));
		pushNodeBean.hint = cursor.getString(cursor.getColumnIndex("_hint"));
		pushNodeBean.date = cursor.getLong(cursor.getColumnIndex("_date"));
		pushNodeBean.senderName = cursor.getString(cursor.getColumnIndex("_sendName"));
		pushNodeBean.contentType = cursor.getInt(cursor.getColumnIndex("_contentType"));
		pushNodeBean.content = cursor.getString(cursor.getColumnIndex("_content"));
		
		pushNodeBean.contentLink = cursor.getString(cursor.getColumnIndex("_link"));
		pushNodeBean.contentTitle = cursor.getString(cursor.getColumnIndex("_title"));
		pushNodeBean.contentPhoto = cursor.getString(cursor.getColumnIndex("_photoPath"));
		
	}
	
	private void fillChatNodeEntry(ContentValues contentValues, ChatNodeEntry pushNodeBean) {
		// `_isSee` is written here but not read back by `parseChatNodeEntry`.
		contentValues.put("_nodeId", pushNodeBean.nodeId);
		contentValues.put("_rootId", pushNodeBean.rootId);
		contentValues.put("_sendId", pushNodeBean.senderId);
		contentValues.put("_displayType", pushNodeBean.displayType);
		contentValues.put("_disposeType", pushNodeBean.disposeType);
		contentValues.put("_sendStatus", pushNodeBean.sendStatus);
		contentValues.put("_hint", pushNodeBean.hint);
		contentValues.put("_date", pushNodeBean.date);
		contentValues.put("_sendName", pushNodeBean.senderName);
		contentValues.put("_title", pushNodeBean.contentTitle);
		contentValues.put("_content", pushNodeBean.content);
		contentValues.put("_photoPath", pushNodeBean.contentPhoto);
		contentValues.put("_contentType", pushNodeBean.contentType);
		contentValues.put("_link", pushNodeBean.contentLink);
		contentValues.put("_isSee", pushNodeBean.isSee);
	}
	
	private void fillChatEntry(ContentValues contentValues, ChatEntry pushChatBean) {
		// The receiver id goes under the key `_rceiverId` exactly as spelled. `chatMode` is boxed
		// as a `Long`.
		contentValues.put("_rceiverId", pushChatBean.receiverId);
		contentValues.put("_chatId", pushChatBean.chatId);
		contentValues.put("_chatMode", Long.valueOf(pushChatBean.chatMode));
		contentValues.put("_chatName", pushChatBean.chatName);
		contentValues.put("_companyId", pushChatBean.companyID);
		contentValues.put("_chatType", pushChatBean.chatType);
		contentValues.put("_date", pushChatBean.time);
		contentValues.put("_desc", pushChatBean.desc);
	    contentValues.put("_icon", pushChatBean.icon);
	}

	/**
	 * These observer methods only forward to `obg`, so outside code can listen on the same tags
	 * the save paths notify.
	 */
	@Override
	public void notifyGroupObserver(String tag, Object t) {
		obg.notifyGroupObserver(tag, t);
	}

	@Override
	public void notifyAllObserver(Object t) {
		obg.notifyAllObserver(t);
	}

	@Override
	public void registerObserver(String tag, DataObserver<Object> ob) {
		obg.registerObserver(tag, ob);
	}

	@Override
	public void unRegisterObserver(String tag, DataObserver<Object> ob) {
		obg.unRegisterObserver(tag, ob);
	}

	@Override
	public void releaseGroup(String tag) {
		obg.releaseGroup(tag);
	}

	@Override
	public void releaseAll() {
		obg.releaseAll();
	}

}
