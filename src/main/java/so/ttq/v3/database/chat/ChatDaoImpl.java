/*
 * Stores and reads a chat client's local data in one SQLite database: rooms, users, messages and
 * room–user relations. The constructor opens a writable connection once, and every method shares
 * it through the db field. Writes use compiled statements, and batch writes wrap all rows in one
 * transaction so the batch commits or rolls back as a whole. Reads build a SELECT from the column
 * arrays with buildSelectColumns, then turn each cursor row into an entity with the matching fill
 * helper. Room, user and relation rows are read by column position, so their arrays must stay in
 * the same order as their fill helpers. close() ends the connection, and no method here reopens
 * it.
 */
package so.ttq.v3.database.chat;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDoneException;
import android.database.sqlite.SQLiteStatement;

import cn.pelnovia.talnelor.android.libs.util.L;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import so.ttq.Config;

/**
 * ChatDao implementation bound to a single connection; only queryMsgCountByType and
 * queryMsgDelStateByMsgId are synchronized, and the other methods run unguarded on the caller's
 * thread.
 */
class ChatDaoImpl implements ChatDao {

	/**
	 * Tag passed to android.util.Log and L.d by the logging calls below.
	 */
	static final String TAG = "ChatDaoImpl";

	private final static Log log = LogFactory.getLog(ChatDaoImpl.class);

	/**
	 * Kept as a field because it owns the database that db was obtained from.
	 */
	private final ChatDatabaseBuilder builder;
	/**
	 * Opened in the constructor and used by every method; close() closes it.
	 */
	private SQLiteDatabase db;

    // 将字段名拼接为以逗号分隔的字符串
	static String buildSelectColumns(String[] tableMsgColumns) {
		// Example: TABLE_USER_COLUMNS gives "_userTag,_userId,_platform,_nickName,_icon,_level",
		// and the fill helpers that read by position depend on exactly this order.
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < tableMsgColumns.length; i++) {
			if (i == 0) {
				sb.append(tableMsgColumns[i]);
			} else {
				sb.append("," + tableMsgColumns[i]);
			}
		}
		return sb.toString();
	}

	/**
	 * Order is load-bearing: fillRoomEntity reads index 0 as _roomId, 7 as _roomLevel, 14 as
	 * _roomTmm, 17 as _roomReceiveId and 18 as _roomReceiveMobile, so inserting or moving a name
	 * shifts every later field.
	 */
	static final String[] TABLE_ROOM_COLUMNS = new String[] {
			"_roomId", "_roomTag", "_roomType",
			"_createTime", "_roomTitle", "_roomIcon",
			"_roomFlag", "_roomLevel", "_roomAge",
			"_roomMoney", "_roomTimes",
			"_roomBind", "_roomYear", "_roomSex",
			"_roomTmm", "_roomPlan", "_roomPregnant",
			"_roomReceiveId", "_roomReceiveMobile"
	};

	/**
	 * fillMsgEntity looks columns up by name, so order here does not matter, but every name it
	 * reads must appear in this list.
	 */
	static final String[] TABLE_MSG_COLUMNS = new String[] {
			"_id", "_msgTag", "_msgId",
			"_roomId", "_userTag", "_content",
			"_thoughtContent", "_contentType",
			"_sendTime", "_hintType",
			"_hintText", "_delState",
			"_readState", "_offlineState",
			"_userId", "_userPlatform",
			"_quoteText", "_readId", "_readCount"
			, "_sourceContent", "_audioContent",
            "_isRobot", "_recognizeType", "_isStreamStop", "_imageList"
	};

	/**
	 * Read by position in fillUserEntity, from index 0 (_userTag) to 5 (_level).
	 */
	static final String[] TABLE_USER_COLUMNS = new String[] { "_userTag",
			"_userId", "_platform", "_nickName",
			"_icon", "_level" };

	/**
	 * Read by position in fillRelEntity, from index 0 (_relTag) to 6 (_inNickname).
	 */
	static final String[] TABLE_REL_COLUMNS = new String[] { "_relTag",
			"_userTag", "_roomId",
			"_inRoomIdentity", "_inRoomState",
			"_inRoomIcon", "_inNickname" };

    // ***************************************************************
	//						工具方法
    // ***************************************************************
	// 填充ChatRoomEntity，从cursor中提取数据
	static void fillRoomEntity(ChatRoomEntity room, Cursor cursor) {
		// Positions follow TABLE_ROOM_COLUMNS, so the cursor must come from a SELECT built from
		// that array.
		room.setId(cursor.getLong(0));
		room.setTag(cursor.getString(1));
		room.setType(cursor.getInt(2));
		room.setCreateTime(cursor.getLong(3));
		room.setTitle(cursor.getString(4));
		room.setIcon(cursor.getString(5));
		room.setFlag(cursor.getInt(6));
		room.setVip_level(cursor.getString(7));

		// Indices 14, 17 and 18 go straight onto the room; 8–13, 15 and 16 are grouped into the
		// StatisticBean below.
		room.setTmm(cursor.getInt(14));
		room.setReceiveId(cursor.getLong(17));
		room.setReceiveMobile(cursor.getString(18));

		// A bean is always created, even for rooms saved without statistics; such rows were stored
		// by saveRooms with -1 and "" defaults, so they read back with age, sex and consume_times
		// of -1 and not as a null statistic.
		ChatRoomEntity.StatisticBean statistic = new ChatRoomEntity.StatisticBean();
		statistic.setAge(cursor.getInt(8));
		statistic.setConsume_money(cursor.getString(9));
		statistic.setConsume_times(cursor.getInt(10));
		statistic.setBind_hospital(cursor.getString(11));
		statistic.setPatient_year(cursor.getString(12));
		statistic.setSex(cursor.getInt(13));
		statistic.setPlan_type(cursor.getString(15));
		statistic.setPregnant(cursor.getString(16));
		room.setStatistic(statistic);
	}

	// 填充ChatMsgEntity，从cursor中提取数据
	static void fillMsgEntity(ChatMsgEntity msg, Cursor cursor) {
		// Each value is fetched by column name, so these reads work with any SELECT that includes
		// all of TABLE_MSG_COLUMNS, whatever its order.
		msg.setId(cursor.getLong(cursor.getColumnIndex("_id")));
		msg.setMsgTag(cursor.getString(cursor.getColumnIndex("_msgTag")));
		msg.setMsgId(cursor.getLong(cursor.getColumnIndex("_msgId")));
		msg.setRoomId(cursor.getLong(cursor.getColumnIndex("_roomId")));
		msg.setUserTag(cursor.getString(cursor.getColumnIndex("_userTag")));
		msg.setContent(cursor.getString(cursor.getColumnIndex("_content")));
		msg.setThought_content(cursor.getString(cursor.getColumnIndex("_thoughtContent")));
		msg.setContentType(cursor.getInt(cursor.getColumnIndex("_contentType")));
		msg.setSendTime(cursor.getLong(cursor.getColumnIndex("_sendTime")));
		msg.setHintType(cursor.getInt(cursor.getColumnIndex("_hintType")));
		msg.setHintText(cursor.getString(cursor.getColumnIndex("_hintText")));
		msg.setDelState(cursor.getInt(cursor.getColumnIndex("_delState")));
		msg.setReadState(cursor.getInt(cursor.getColumnIndex("_readState")));
		msg.setOfflineState(cursor.getInt(cursor.getColumnIndex("_offlineState")));
		msg.setUserId(cursor.getInt(cursor.getColumnIndex("_userId")));
		msg.setUserPlatform(cursor.getInt(cursor.getColumnIndex("_userPlatform")));
		msg.setQuoteText(cursor.getString(cursor.getColumnIndex("_quoteText")));
		msg.setReadId(cursor.getString(cursor.getColumnIndex("_readId")));
		msg.setReadCount(cursor.getString(cursor.getColumnIndex("_readCount")));
		msg.setSourceContent(cursor.getString(cursor.getColumnIndex("_sourceContent")));
		msg.setAudioContent(cursor.getString(cursor.getColumnIndex("_audioContent")));
		msg.setIs_robot(cursor.getInt(cursor.getColumnIndex("_isRobot")));
		msg.setRecognize_type(cursor.getInt(cursor.getColumnIndex("_recognizeType")));
		msg.setIs_stream_stop(cursor.getInt(cursor.getColumnIndex("_isStreamStop")));
		msg.setImageListStr(cursor.getString(cursor.getColumnIndex("_imageList")));
	}

	// 填充ChatUserEntity，从cursor中提取数据
	static void fillUserEntity(ChatUserEntity user, Cursor cursor) {
		// Positions follow TABLE_USER_COLUMNS.
		user.setUserTag(cursor.getString(0));
		user.setUserId(cursor.getLong(1));
		user.setPlatform(cursor.getInt(2));
		user.setNickName(cursor.getString(3));
		user.setIcon(cursor.getString(4));
		user.setLevel(cursor.getString(5));
	}

	// 填充ChatRelEntity，从cursor中提取数据
	static void fillRelEntity(ChatRelEntity rel, Cursor cursor) {
		// Positions follow TABLE_REL_COLUMNS.
		rel.setTag(cursor.getString(0));
		rel.setUserTag(cursor.getString(1));
		rel.setRoomId(cursor.getInt(2));
		rel.setInRoomIdentity(cursor.getInt(3));
		rel.setInRoomState(cursor.getInt(4));
		rel.setInRoomIcon(cursor.getString(5));
		rel.setInRoomNickname(cursor.getString(6));
	}

    /**
     * 构造函数
     * @param context 上下文
     */
	ChatDaoImpl(Context context) {
		// The builder receives the current member id from Config, so the database opened here is
		// tied to whoever is logged in when the DAO is created.
		builder = new ChatDatabaseBuilder(context, Config.User.memberID());
		// Opened eagerly; every later method assumes db is already open.
		db = builder.getWritableDatabase();
	}

///////////////////////////////////////////////////////////////////////////////////////////
//								会话保存类方法
///////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 保存会话对象到数据库中
     * @param rooms 会话entity队列
     */
	@Override
	public void saveRooms(ChatRoomEntity... rooms) {
		// INSERT OR REPLACE replaces the existing row when the new one conflicts on a unique
		// constraint. The bind indices follow this column list, not TABLE_ROOM_COLUMNS: 2 is
		// _createTime, 3 is _roomType and 4 is _roomTag.
		final String sql = "INSERT OR REPLACE INTO so_ttq_v3_chat_rooms"
				+ " (_roomId,_createTime,"
				+ "_roomType,_roomTag,"
				+ "_roomTitle,_roomIcon,"
				+ "_roomFlag,_roomLevel,"
				+ "_roomAge,_roomMoney,"
				+ "_roomTimes,_roomBind,"
				+ "_roomYear,_roomSex,"
				+ "_roomTmm,_roomPlan,"
				+ "_roomPregnant,_roomReceiveId,"
				+ "_roomReceiveMobile)"
				+ " VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";
		// Compiled once, reused for every room and released in finally.
		SQLiteStatement state = db.compileStatement(sql);
		try {
			// One transaction for the whole batch; if any bind or insert throws,
			// setTransactionSuccessful is skipped and endTransaction rolls every room back.
			db.beginTransaction();
			for (int i = 0; i < rooms.length; i++) {
				ChatRoomEntity room = rooms[i];
				// Resets all parameters before each room; every one of the 19 indices is then
				// rebound on both branches below.
				state.clearBindings();
				state.bindLong(1, room.getId());
				state.bindLong(2, room.getCreateTime());
				state.bindLong(3, room.getType());
				state.bindString(4, room.getTag());
				state.bindString(5, room.getTitle());
				state.bindString(6, room.getIcon());
				state.bindLong(7, room.getFlag());
				// Android's bindString rejects null, so a null level is stored as "0" and a null
				// mobile as "".
				state.bindString(8, room.getVip_level() == null ? "0" : room.getVip_level());
				state.bindLong(15, room.getTmm());
				state.bindLong(18, room.getReceiveId());
				state.bindString(19, room.getReceiveMobile() == null ? "" : room.getReceiveMobile());

				// With statistics, their values are bound; without, ints get -1 and strings get ""
				// as placeholders that fillRoomEntity later reads back.
				if(room.getStatistic() != null){
					state.bindLong(9, room.getStatistic().getAge());
					state.bindString(10, room.getStatistic().getConsume_money());
					state.bindLong(11, room.getStatistic().getConsume_times());
					// A null hospital is stored as the literal "无"; the other statistic strings in
					// this branch are bound as they are and must not be null.
					state.bindString(12, room.getStatistic().getBind_hospital() == null ? "无" : room.getStatistic().getBind_hospital());
					state.bindString(13, room.getStatistic().getPatient_year());
					state.bindLong(14, room.getStatistic().getSex());
					state.bindString(16, room.getStatistic().getPlan_type() == null ? "" : room.getStatistic().getPlan_type());
					state.bindString(17, room.getStatistic().getPregnant() == null ? "" : room.getStatistic().getPregnant());
				}else {
					state.bindLong(9, -1);
					state.bindString(10, "");
					state.bindLong(11, -1);
					state.bindString(12, "");
					state.bindString(13, "");
					state.bindLong(14, -1);
					state.bindString(16, "");
					state.bindString(17, "");
				}

				state.executeInsert();
			}
			// Reached only after every room has been inserted, so the commit covers the whole
			// batch.
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			state.releaseReference();
		}
	}

    /**
     * 保存会话人物
     * @param users 人物队列
     */
	@Override
	public void saveUsers(ChatUserEntity... users) {
		// Same replace-on-conflict pattern as saveRooms. No null substitution is done here, so
		// every string field must be non-null or bindString throws and the batch rolls back.
		final String sql = "INSERT OR REPLACE INTO so_ttq_v3_chat_users"
				+ " (_userTag,_userId,"
				+ "_platform,_nickName,"
				+ "_icon,_level) VALUES(?,?,?,?,?,?);";

		SQLiteStatement state = db.compileStatement(sql);
		try {
			db.beginTransaction();
			for (int i = 0; i < users.length; i++) {
				ChatUserEntity user = users[i];
				state.clearBindings();
				state.bindString(1, user.getUserTag());
				state.bindLong(2, user.getUserId());
				state.bindLong(3, user.getPlatform());
				state.bindString(4, user.getNickName());
				state.bindString(5, user.getIcon());
				state.bindString(6, user.getLevel());

				state.executeInsert();
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			state.releaseReference();
		}
	}

    /**
     * 保存会话消息
     * @param msgs 消息队列
     */
	@Override
	public long[] saveMsgs(ChatMsgEntity... msgs) {
		// res[i] receives the database _id for msgs[i]: the existing row's _id when a row with the
		// same _msgTag exists (that row is updated), otherwise the rowid of a new insert. Example:
		// A already stored with _id 7 and B new gives {7, B's new rowid}. All messages share one
		// transaction.
		long[] res = new long[msgs.length];

		// Compiled lookup by tag, used to read the existing _id once the raw query below has found
		// a row.
		String sql = "SELECT _id FROM so_ttq_v3_chat_msgs WHERE _msgTag=?;";
		SQLiteStatement getState = db.compileStatement(sql);

		// _id is left out so SQLite assigns it, and executeInsert returns the new rowid that
		// becomes the entity's id.
		final String sql1 = "INSERT INTO so_ttq_v3_chat_msgs ("
				+ "_msgTag,_msgId,"
				+ "_roomId,_userTag,"
				+ "_content,_thoughtContent,_contentType"
				+ ",_sendTime,_hintType,"
				+ "_hintText,_delState,"
				+ "_readState,_offlineState,"
				+ "_userId,_userPlatform,"
				+ "_quoteText,_readId,"
				+ "_readCount,_sourceContent,"
				+ "_audioContent,_isRobot,"
				+ "_recognizeType,_isStreamStop,"
				+ "_imageList)"
				+ " VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";
		SQLiteStatement insertState = db.compileStatement(sql1);

		// Only these fields change on an existing row; _msgTag, _roomId, _userTag, _contentType,
		// _sendTime, _userId, _userPlatform, _quoteText, _readId and _readCount keep their stored
		// values.
		final String sql2 = "UPDATE so_ttq_v3_chat_msgs SET "
				+ "_msgId=?,_hintType=?,"
				+ "_hintText=?,_offlineState=?,"
				+ "_readState=?,_delState=?,_content"
				+ "=?,_thoughtContent=?,_sourceContent=?,"
				+ "_audioContent=?,_isRobot=?," +
				"_recognizeType=?,_isStreamStop=?,"
				+ "_imageList=?" + " WHERE "
				+ "_id=?;";
		SQLiteStatement updateState = db.compileStatement(sql2);

		try {
			db.beginTransaction();
			for (int i = 0; i < msgs.length; i++) {
				ChatMsgEntity msg = msgs[i];
				try {
					// Rebound on every iteration, so the lookup always uses the current message's
					// tag.
					getState.bindString(1, msg.getMsgTag());
					// -1 means no stored row carries this tag.
					long id = -1;
					// 先查询是否存在
					Cursor cr = null;
					try {
						cr = db.rawQuery("SELECT _id FROM so_ttq_v3_chat_msgs WHERE _msgTag=?",
								new String[] { msg.getMsgTag() });
						// Only the first matching row is used; if several rows share a tag, the
						// first one the query returns is the one updated.
						if (cr.moveToFirst()) {
							id = cr.getLong(0);
						}
					} finally {
						if (cr != null) {
							cr.close();
						}
					}

					if (id != -1) {
						// simpleQueryForLong returns the first row's _id. If it finds no row it
						// throws SQLiteDoneException, and the catch below inserts the message
						// instead.
						res[i] = getState.simpleQueryForLong();
						updateState.bindLong(1, msg.getMsgId());
						updateState.bindLong(2, msg.getHintType());
						// The null is replaced on the caller's entity itself, not only in the
						// binding, because bindString rejects null.
						boolean isMsgEmpty = msg.getHintText() == null;
						if (isMsgEmpty) {
							msg.setHintText("");
						}
						updateState.bindString(3, msg.getHintText());
						updateState.bindLong(4, msg.getOfflineState());
						updateState.bindLong(5, msg.getReadState());
						updateState.bindLong(6, msg.getDelState());

						// Content, thought, source, audio and image-list strings are bound as they
						// are, so they must be non-null when the message is updated.
						updateState.bindString(7, msg.getContent());
						updateState.bindString(8, msg.getThought_content());
						updateState.bindString(9, msg.getSourceContent());
						updateState.bindString(10, msg.getAudioContent());

						updateState.bindLong(11, msg.getIs_robot());

						updateState.bindLong(12, msg.getRecognize_type());

						updateState.bindLong(13, msg.getIs_stream_stop());

						updateState.bindString(14, msg.getImageListStr());

						// Targets exactly the row found by tag, through its _id.
						updateState.bindLong(15, res[i]);
						int executeUpdateDelete = updateState.executeUpdateDelete();

						// Any count other than one throws. IllegalStateException is not caught by
						// the SQLiteDoneException handler, so it leaves the loop and the whole
						// batch rolls back.
						if (executeUpdateDelete != 1) {
							throw new IllegalStateException(
									"Chat message update affected " + executeUpdateDelete
											+ " rows");
						}

						// msg.getId() here is whatever the caller set; this branch writes the _id
						// into res[i] but not onto the entity.
						android.util.Log.e(TAG, "SaveNewMsg dao: " + msg.getContent() + "id:" + msg.getMsgId() +
								" 数据库id: " + msg.getId());

					} else {
						// New row: thought, hint, quote and read-count text default to "" when
						// null; the remaining strings must be non-null.
						insertState.bindString(1, msg.getMsgTag());
						insertState.bindLong(2, msg.getMsgId());
						insertState.bindLong(3, msg.getRoomId());
						insertState.bindString(4, msg.getUserTag());
						insertState.bindString(5, msg.getContent());
						insertState.bindString(6, msg.getThought_content() == null ? "" : msg.getThought_content());
						insertState.bindLong(7, msg.getContentType());
						insertState.bindLong(8, msg.getSendTime());
						insertState.bindLong(9, msg.getHintType());
						insertState.bindString(10, msg.getHintText() == null ? "" : msg.getHintText());
						insertState.bindLong(11, msg.getDelState());
						insertState.bindLong(12, msg.getReadState());
						insertState.bindLong(13, msg.getOfflineState());
						insertState.bindLong(14, msg.getUserId());
						insertState.bindLong(15, msg.getUserPlatform());
						insertState.bindString(16, msg.getQuoteText() == null ? "" : msg.getQuoteText());
						insertState.bindString(17, msg.getReadId());
						insertState.bindString(18, msg.getReadCount() == null ? "" : msg.getReadCount());
						insertState.bindString(19, msg.getSourceContent());
						insertState.bindString(20, msg.getAudioContent());

						insertState.bindLong(21, msg.getIs_robot());

						insertState.bindLong(22, msg.getRecognize_type());

						insertState.bindLong(23, msg.getIs_stream_stop());

						insertState.bindString(24, msg.getImageListStr());

						// executeInsert returns -1 when the row was not inserted, which is turned
						// into an exception so the batch rolls back.
						long inserResult = insertState.executeInsert();
						res[i] = inserResult;
						if (inserResult == -1) {
							throw new IllegalStateException(
									"Chat message insert returned -1");
						}
						// 设置数据库id
						msg.setId(inserResult);

						android.util.Log.e(TAG, "SaveNewMsg daoCatch: " + msg.getContent() + "id:" + msg.getMsgId() +
								", 数据库id = " + res[i]);
					}
				} catch (SQLiteDoneException e) {
					e.printStackTrace();
					// 查询或更新失败时，改为直接插入当前消息
					try{
						// Same bindings as the insert branch above, except quoteText is bound
						// without a "" default.
						insertState.bindString(1, msg.getMsgTag());
						insertState.bindLong(2, msg.getMsgId());
						insertState.bindLong(3, msg.getRoomId());
						insertState.bindString(4, msg.getUserTag());
						insertState.bindString(5, msg.getContent());
						insertState.bindString(6, msg.getThought_content() == null ? "" : msg.getThought_content());
						insertState.bindLong(7, msg.getContentType());
						insertState.bindLong(8, msg.getSendTime());
						insertState.bindLong(9, msg.getHintType());
						insertState.bindString(10, msg.getHintText() == null ? "" : msg.getHintText());
						insertState.bindLong(11, msg.getDelState());
						insertState.bindLong(12, msg.getReadState());
						insertState.bindLong(13, msg.getOfflineState());
						insertState.bindLong(14, msg.getUserId());
						insertState.bindLong(15, msg.getUserPlatform());
						insertState.bindString(16, msg.getQuoteText());
						insertState.bindString(17, msg.getReadId());
						insertState.bindString(18, msg.getReadCount() == null ? "" : msg.getReadCount());
						insertState.bindString(19, msg.getSourceContent());
						insertState.bindString(20, msg.getAudioContent());

						insertState.bindLong(21, msg.getIs_robot());

						insertState.bindLong(22, msg.getRecognize_type());

						insertState.bindLong(23, msg.getIs_stream_stop());

						insertState.bindString(24, msg.getImageListStr());

						long inserResult = insertState.executeInsert();
						res[i] = inserResult;
						if (inserResult == -1) {
							throw new IllegalStateException(
									"Chat message fallback insert returned -1");
						}
						// 设置数据库id
						msg.setId(inserResult);

						android.util.Log.e(TAG, "SaveNewMsg daoCatch: " + msg.getContent() + "id:" + msg.getMsgId() +
								", 数据库id = " + res[i]);
					} catch (Exception ex){
						// Any failure of this insert is wrapped with the room and message ids and
						// rethrown, which rolls back the whole batch.
						throw new IllegalStateException("Failed to save chat message, roomId="
								+ msg.getRoomId() + ", msgId=" + msg.getMsgId(), ex);
					}
				}
			}
			// Reached only when every message was updated or inserted.
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			// All three compiled statements are released whether the batch committed or not.
			getState.releaseReference();
			insertState.releaseReference();
			updateState.releaseReference();
		}

		return res;
	}

    /**
     * 保存会话关联
     * @param rels 关联实体队列
     */
	@Override
	public void saveRels(ChatRelEntity... rels) {
		// Replace-on-conflict insert per relation in one transaction; icon and nickname strings
		// must be non-null for bindString.
		final String sql = "INSERT OR REPLACE INTO so_ttq_v3_chat_rels"
				+ " (_relTag,_userTag,"
				+ "_roomId,_inRoomIdentity,"
				+ "_inRoomState,_inRoomIcon,"
				+ "_inNickname)" + " VALUES(?,?,?,?,?,?,?);";

		SQLiteStatement state = db.compileStatement(sql);
		try {
			db.beginTransaction();
			for (int i = 0; i < rels.length; i++) {
				ChatRelEntity rel = rels[i];
				state.clearBindings();
				state.bindString(1, rel.getTag());
				state.bindString(2, rel.getUserTag());
				state.bindLong(3, rel.getRoomId());
				state.bindLong(4, rel.getInRoomIdentity());
				state.bindLong(5, rel.getInRoomState());
				state.bindString(6, rel.getInRoomIcon());
				state.bindString(7, rel.getInRoomNickname());

				state.executeInsert();
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			state.releaseReference();
		}
	}

    /**
     * 删除会话消息
     * @param entity 会话消息
     * @return 删除的行数
     */
	@Override
	public long delete(ChatMsgEntity entity) {

		// Deletes rows matching both the message id (passed as text) and the tag. Any exception
		// returns 0, and the transaction ends without being marked successful, so nothing is
		// deleted.
		db.beginTransaction();
		try {
			db.rawQuery("select * from so_ttq_v3_chat_msgs where _msgId = ? and _msgTag = ?",
					new String[]{entity.getMsgId() + "", entity.getMsgTag()}).close();

			long delete = db.delete("so_ttq_v3_chat_msgs",
					"_msgId = ? and _msgTag = ?", new String[]{entity.getMsgId() + "", entity.getMsgTag()});
			db.setTransactionSuccessful();
			// Returning inside try still runs finally, which commits because
			// setTransactionSuccessful has already been called.
			return delete;
		} catch (Exception e) {
			return 0;
		} finally {
			db.endTransaction();
		}

	}

    /**
     * 更新消息id, 通过消息tag
     * @param msgTag 消息tag
     * @param msgId 消息id
     */
	@Override
	public void updateMsgIdByMsgTag(String msgTag, long msgId) {
		// Only rows whose _msgId is still zero or negative get the new id. Example: tag "t" stored
		// with _msgId 0 becomes msgId, while one stored with 55 is left alone and count is 0.
		final String sql = "UPDATE so_ttq_v3_chat_msgs SET "
				+ "_msgId=? WHERE _msgTag"
				+ "=? AND _msgId<=0;";
		SQLiteStatement state = db.compileStatement(sql);
		try {
			state.bindLong(1, msgId);
			state.bindString(2, msgTag);
			int count = state.executeUpdateDelete();
			L.d(TAG, "updateMsgIdByMsgTag update tag="
					+ msgTag + "--->msgId=" + msgId + "---count="
					+ count);
		} finally {
			state.releaseReference();
		}
	}

    /**
     * 更新消息阅读通过会话id
     * @param roomId 聊天id
     */
	@Override
	public void updateMsgToReadByRoomId(long roomId) {
		// Flips unread rows of the room to read; rows already at 1 are neither touched nor
		// counted.
		final String sql = "UPDATE so_ttq_v3_chat_msgs SET "
				+ "_readState=1 WHERE _roomId"
				+ "=? AND _readState=0";
		SQLiteStatement state = db.compileStatement(sql);
		try {
			state.bindLong(1, roomId);
			int count = state.executeUpdateDelete();
			L.d(TAG, "updateMsgToReadByRoomId->roomId="
					+ roomId + "--->updatecount=" + count);
		} finally {
			state.releaseReference();
		}
	}

    /**
     * 更新消息阅读状态通过tag
     * @param msgTag 消息tag
     */
	@Override
	public void updateMsgToReadByMsgTag(String msgTag) {
		// Same unread-to-read change as above, limited to rows with the given tag.
		final String sql = "UPDATE so_ttq_v3_chat_msgs SET "
				+ "_readState=1 WHERE _msgTag"
				+ "=? AND _readState=0";
		SQLiteStatement state = db.compileStatement(sql);
		try {
			state.bindString(1, msgTag);
			int count = state.executeUpdateDelete();
			L.d(TAG, "updateMsgToReadByRoomId->roomId="
					+ msgTag + "--->updatecount=" + count);
		} finally {
			state.releaseReference();
		}
	}

    /**
     * 更新消息删除通过消息id
     * @param roomId 会话id
     * @param msgId 消息id
     */
	@Override
	public void updateMsgToDelByMsgId(long roomId, long msgId) {
		// Marks the message in that room with the fixed value 16 in _delState; the row itself
		// stays in the table.
		final String sql = "UPDATE so_ttq_v3_chat_msgs SET "
                + "_delState=16 WHERE _roomId"
				+ "=? AND _msgId=?";
		SQLiteStatement state = db.compileStatement(sql);
		try {
			state.bindLong(1, roomId);
			state.bindLong(2, msgId);
			int count = state.executeUpdateDelete();
			L.d(TAG, "updateMsgToReadByRoomId->roomId="
					+ roomId + "--->updatecount=" + count);
		} finally {
			state.releaseReference();
		}
	}

///////////////////////////////////////////////////////////////////////////////////////////
//								会话查询类方法
///////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 查询会话根据类型
     * @param roomType 会话类型
     * @return ChatRoomEntity的列表
     */
	@Override
	public List<ChatRoomEntity> queryChatRoomsByType(int roomType) {
		// Returns an empty list when no room has the type; each row is mapped by position through
		// fillRoomEntity.
		final String sql = "SELECT " + buildSelectColumns(TABLE_ROOM_COLUMNS) + " FROM "
				+ "so_ttq_v3_chat_rooms WHERE "
				+ "_roomType=?;";
		final String[] args = new String[] { String.valueOf(roomType) };

		Cursor cr = db.rawQuery(sql, args);
		List<ChatRoomEntity> list = new ArrayList<>();
		ChatRoomEntity room;
		while (cr.moveToNext()) {
			room = new ChatRoomEntity();
			fillRoomEntity(room, cr);
			list.add(room);
		}
		cr.close();
		return list;
	}

    /**
     * 查询聊天消息，降序查询
     * @param roomId 聊天id
     * @param limit 限制
     * @param offset 偏移
     * @return ChatMsgEntity的列表
     */
	@Override
	public List<ChatMsgEntity> queryChatRoomDESCMsgByRoomId(long roomId, int limit,
			int offset) {
		// Newest first by _msgId, paged with LIMIT and OFFSET: limit 20 with offset 20 skips the
		// newest 20 rows and returns the next 20.
		final String sql = "SELECT " + buildSelectColumns(TABLE_MSG_COLUMNS)
				+ " FROM so_ttq_v3_chat_msgs WHERE "
				+ "_roomId=? ORDER BY _msgId"
				+ " DESC LIMIT ? OFFSET ?;";
		final String[] args = new String[] { String.valueOf(roomId),
                String.valueOf(limit), String.valueOf(offset) };

		Cursor cr = db.rawQuery(sql, args);
		List<ChatMsgEntity> list = new ArrayList<>();
		ChatMsgEntity msg;
		while (cr.moveToNext()) {
			msg = new ChatMsgEntity();
			fillMsgEntity(msg, cr);
			list.add(msg);

		}
		cr.close();
		return list;
	}

    /**
     * 查询会话未读消息数量
     * @param roomId 会话id
     * @return long
     */
	@Override
	public long queryChatRoomUnReadCountByRoomId(long roomId) {
		// DatabaseUtils.queryNumEntries counts rows of the table that match this where clause,
		// here the room's unread messages.
		final String sql = "_roomId=? AND "
				+ "_readState=0";
		final String[] args = new String[] { String.valueOf(roomId) };

		return DatabaseUtils.queryNumEntries(db,
				"so_ttq_v3_chat_msgs", sql, args);
	}

    /**
     * 查询聊天消息，降序查询
     * @param roomId 聊天id
     * @param limit 限制
     * @param offset 偏移
     * @return ChatMsgEntity的列表
     */
    @Override
	public List<ChatMsgEntity> queryChatRoomDESCMsgMsgIdNotZoreByRoomId(long roomId,
			int limit, int offset) {
		// _msgId > 0 leaves out rows still at zero or below, which are the rows
		// updateMsgIdByMsgTag may later assign an id to.
		final String sql = "SELECT " + buildSelectColumns(TABLE_MSG_COLUMNS)
				+ " FROM so_ttq_v3_chat_msgs WHERE "
				+ "_roomId=? AND _msgId"
				+ ">0 ORDER BY _msgId DESC LIMIT ? OFFSET ?;";
		final String[] args = new String[] { String.valueOf(roomId),
				String.valueOf(limit), String.valueOf(offset) };

		Cursor cr = db.rawQuery(sql, args);
		List<ChatMsgEntity> list = new ArrayList<>();
		ChatMsgEntity msg;
		while (cr.moveToNext()) {
			msg = new ChatMsgEntity();
			fillMsgEntity(msg, cr);
			list.add(msg);
		}
		cr.close();
		return list;
	}

    /**
     * 查询聊天消息，降序查询
     * @param limit 限制
     * @param offset 偏移
     * @return ChatMsgEntity的列表
     */
    @Override
	public List<ChatMsgEntity> queryChatRoomDESCMsgMsg(int limit, int offset) {
		// Same paging as above, but across all rooms.
		final String sql = "SELECT " + buildSelectColumns(TABLE_MSG_COLUMNS)
				+ " FROM so_ttq_v3_chat_msgs WHERE "
				+ "_msgId>0 ORDER BY _msgId"
				+ " DESC LIMIT ? OFFSET ?;";
		final String[] args = new String[] { String.valueOf(limit),
				String.valueOf(offset) };

		Cursor cr = db.rawQuery(sql, args);
		List<ChatMsgEntity> list = new ArrayList<>();
		ChatMsgEntity msg;
		while (cr.moveToNext()) {
			msg = new ChatMsgEntity();
			fillMsgEntity(msg, cr);
			list.add(msg);
		}
		cr.close();
		return list;
	}

    /**
     * 查询聊天消息，降序查询从roomId查询
     * @param roomId 聊天id
     * @param ltId 只查询消息id小于该值的消息
     * @param size 限制
     * @return ChatMsgEntity的列表
     */
	@Override
	public List<ChatMsgEntity> queryChatRoomDESCMsgByRoomIdLtId(long roomId, long ltId,
			int size) {
		// Paging backward: with ltId 100 and size 10 it returns up to ten rows whose _msgId is
		// below 100, highest first.
		final String sql = "SELECT " + buildSelectColumns(TABLE_MSG_COLUMNS)
				+ " FROM so_ttq_v3_chat_msgs WHERE "
				+ "_roomId=? AND _msgId<? "
				+ "ORDER BY _msgId DESC LIMIT ?;";
		final String[] args = new String[] { String.valueOf(roomId),
				String.valueOf(ltId), String.valueOf(size) };

		Cursor cr = db.rawQuery(sql, args);
		List<ChatMsgEntity> list = new ArrayList<>();
		ChatMsgEntity msg;
		while (cr.moveToNext()) {
			msg = new ChatMsgEntity();
			fillMsgEntity(msg, cr);
			list.add(msg);
		}
		cr.close();
		return list;
	}

    /**
     * 查询会话对象,通过roomId
     * @param roomId 聊天id
     * @return ChatRoomEntity对象
     */
	@Override
	public ChatRoomEntity queryChatRoomByRoomId(long roomId) {
		// The loop overwrites room on each row, so with several matches the last one is returned;
		// null when none match.
		final String sql = "SELECT " + buildSelectColumns(TABLE_ROOM_COLUMNS)
				+ " FROM so_ttq_v3_chat_rooms WHERE "
				+ "_roomId=?;";
		final String[] args = new String[] { String.valueOf(roomId) };

		Cursor cr = db.rawQuery(sql, args);
		ChatRoomEntity room = null;
		while (cr.moveToNext()) {
			room = new ChatRoomEntity();
			fillRoomEntity(room, cr);
		}
		cr.close();
		return room;
	}

    /**
     * 查询未读消息数目,通过type
     * @param type 会话类型
     * @return long
     */
	@Override
	public synchronized long queryMsgCountByType(int type) {
		// Counts from so_ttq_v3_chat_roomtype_msgs, which saveRooms and saveMsgs do not write. Any
		// exception, including a missing table, yields 0.
		try {
			final String sql = "_readState=0 AND _roomType=?";
			final String[] args = new String[] { String.valueOf(type) };

			return DatabaseUtils
					.queryNumEntries(db, "so_ttq_v3_chat_roomtype_msgs",
							sql, args);
		} catch (Exception e) {
			// 查询失败时按0条处理
		}
		return 0;
	}

    /**
     * 查询聊天消息，升序查询大于greId的消息
     * @param roomId 聊天id
     * @param greId 大于查询
     * @return ChatMsgEntity的列表
     */
	@Override
	public List<ChatMsgEntity> queryChatRoomDESCMsgByRoomIdGreId(long roomId,
			long greId) {
		// Despite the name, the order is ascending: it returns every message of the room with
		// _msgId strictly above greId, oldest first, with no limit.
		final String sql = "SELECT " + buildSelectColumns(TABLE_MSG_COLUMNS)
				+ " FROM so_ttq_v3_chat_msgs WHERE "
				+ "_roomId=? AND _msgId>? "
				+ "ORDER BY _msgId;";
		final String[] args = new String[] { String.valueOf(roomId),
				String.valueOf(greId) };

		Cursor cr = db.rawQuery(sql, args);
		List<ChatMsgEntity> list = new ArrayList<>();
		ChatMsgEntity msg;
		while (cr.moveToNext()) {
			msg = new ChatMsgEntity();
			fillMsgEntity(msg, cr);
			list.add(msg);
		}
		cr.close();
		return list;
	}

    /**
     * 查询聊天消息，升序查询数据库id和消息id都大于给定值的消息
     * @param roomId 聊天id
     * @param Id 数据库id
     * @param msgId 消息id
     * @return ChatMsgEntity的列表
     */
    @Override
	public List<ChatMsgEntity> queryChatRoomDESCMsgByRoomIdAndId(long roomId, long Id,
			long msgId) {
		// A row must pass both checks; for example Id 10 and msgId 500 excludes a row with _id 12
		// and _msgId 400.
		final String sql = "SELECT " + buildSelectColumns(TABLE_MSG_COLUMNS)
				+ " FROM so_ttq_v3_chat_msgs WHERE "
				+ "_roomId=? AND (_id>? AND "
				+ "_msgId>?) " + "ORDER BY _msgId"
				+ ";";
		final String[] args = new String[] { String.valueOf(roomId),
				String.valueOf(Id), String.valueOf(msgId) };

		Cursor cr = db.rawQuery(sql, args);
		List<ChatMsgEntity> list = new ArrayList<>();
		ChatMsgEntity msg;
		while (cr.moveToNext()) {
			msg = new ChatMsgEntity();
			fillMsgEntity(msg, cr);
			list.add(msg);
		}
		cr.close();
		return list;
	}

    /**
     * 查询会话中未读消息的id
     * @param roomId 聊天id
     * @return long[]
     */
	@Override
	public long[] queryChatRoomUnReadMsgIdByRoomId(long roomId) {
		// The array is sized from the cursor's row count, so every returned _msgId has a slot.
		final String sql = "_roomId=? AND "
				+ "_readState=0";
		final String sql1 = "SELECT _msgId FROM "
				+ "so_ttq_v3_chat_msgs WHERE " + sql;
		Cursor cr = db.rawQuery(sql1, new String[] { String.valueOf(roomId) });
		int count = cr.getCount();

		long[] res = new long[count];
		int index = 0;
		while (cr.moveToNext()) {
			res[index] = cr.getLong(0);
			index++;
		}
		L.d("IDao", "roomId="+roomId+"| ids=" + res);
		cr.close();
		return res;
	}

    /**
     * 更新消息状态为已读，通过消息id
     * @param ids 消息id
     */
	@Override
	public void updateMsgsReadStateToRead(long[] ids) {
		// Marks each id read in one transaction; ids with no row update nothing, and the batch
		// still commits.
		final String sql = "UPDATE so_ttq_v3_chat_msgs SET "
				+ "_readState=1 WHERE _msgId"
				+ "=?;";
		SQLiteStatement state = db.compileStatement(sql);
		try {
			// The extra reference taken here is balanced by the second releaseReference in
			// finally.
			state.acquireReference();
			db.beginTransaction();
			for (int i = 0; i < ids.length; i++) {
				state.bindLong(1, ids[i]);
				state.executeUpdateDelete();
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			state.releaseReference();
			state.releaseReference();
		}
	}

    /**
     * 查询聊天消息，降序查询通过id
     * @param roomId 聊天id
     * @param limit 限制
     * @return ChatMsgEntity的列表
     */
	@Override
	public List<ChatMsgEntity> queryChatRoomDESCMsgByRoomId(long roomId, int limit) {
		// Returns the newest limit messages of the room, with no offset.
		final String sql = "SELECT " + buildSelectColumns(TABLE_MSG_COLUMNS)
				+ " FROM so_ttq_v3_chat_msgs WHERE "
				+ "_roomId=? ORDER BY _msgId"
				+ " DESC LIMIT ?;";
		final String[] args = new String[] { String.valueOf(roomId),
				String.valueOf(limit) };

		Cursor cr = db.rawQuery(sql, args);
		List<ChatMsgEntity> list = new ArrayList<>();
		ChatMsgEntity msg;
		while (cr.moveToNext()) {
			msg = new ChatMsgEntity();
			fillMsgEntity(msg, cr);
			list.add(msg);
		}
		cr.close();
		return list;
	}

    /**
     * 查询会话人物列表，通过roomId
     * @param roomId 聊天id
     * @return ChatUserEntity列表
     */
	@Override
	public List<ChatUserEntity> queryChatUserByRoomId(long roomId) {
		// Reads so_ttq_v3_chatroom_users filtered by _roomId, which saveUsers does not write; rows
		// are mapped by position with fillUserEntity.
		final String sql = "SELECT " + buildSelectColumns(TABLE_USER_COLUMNS)
				+ " FROM so_ttq_v3_chatroom_users WHERE "
				+ "_roomId=?;";
		final String[] args = new String[] { String.valueOf(roomId) };

		Cursor cr = db.rawQuery(sql, args);
		List<ChatUserEntity> list = new ArrayList<>();
		ChatUserEntity room;
		while (cr.moveToNext()) {
			room = new ChatUserEntity();
			fillUserEntity(room, cr);
			list.add(room);
		}
		cr.close();
		return list;
	}

    /**
     * 查询会话关联对象，通过roomId
     * @param roomId 聊天id
     * @return ChatRelEntity列表
     */
	@Override
	public List<ChatRelEntity> queryChatRelByRoomId(long roomId) {
		// Rows are mapped by position with fillRelEntity; empty list when the room has no
		// relations.
		final String sql = "SELECT " + buildSelectColumns(TABLE_REL_COLUMNS)
				+ " FROM so_ttq_v3_chat_rels WHERE "
				+ "_roomId=?;";
		final String[] args = new String[] { String.valueOf(roomId) };

		Cursor cr = db.rawQuery(sql, args);
		List<ChatRelEntity> list = new ArrayList<>();
		ChatRelEntity rel;
		while (cr.moveToNext()) {
			rel = new ChatRelEntity();
			fillRelEntity(rel, cr);
			list.add(rel);
		}
		cr.close();
		return list;
	}

    /**
     * 追加已读用户id
     * @param msgIds 消息ids
     * @param userId 用户id
     */
	@Override
	public void appendMsgsReadUserId(long[] msgIds, String userId) {
		// Concatenates userId onto the stored _readId with no separator: "12" then "34" gives
		// "1234". SQLite's || yields NULL when _readId is NULL, so such a row stays NULL.
		final String sql = "UPDATE so_ttq_v3_chat_msgs SET "
				+ "_readId=_readId || ?"
				+ " WHERE _msgId=?;";
		SQLiteStatement state = db.compileStatement(sql);
		try {
			// Balanced by the second releaseReference in finally.
			state.acquireReference();
			db.beginTransaction();
			for (int i = 0; i < msgIds.length; i++) {
				state.bindString(1, userId);
				state.bindLong(2, msgIds[i]);
				state.executeUpdateDelete();
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			state.releaseReference();
			state.releaseReference();
		}
	}

    /**
     * 更新已读用户id
     * @param msgId 消息id
     * @param userIds 已读用户id
     */
	@Override
	public void updateMsgReadUserIds(long msgId, String userIds) {
		// Replaces the whole _readId. String.valueOf turns a null userIds into the text "null", so
		// bindString never receives null.
		final String sql = "UPDATE so_ttq_v3_chat_msgs SET "
				+ "_readId=?" + " WHERE "
				+ "_msgId=?";
		SQLiteStatement state = db.compileStatement(sql);
		try {
			state.bindString(1, String.valueOf(userIds));
			state.bindLong(2, msgId);
			int count = state.executeUpdateDelete();
			L.d(TAG, "updateMsgReadUserIds->msgId="
					+ msgId + "--->updatecount=" + count);
		} finally {
			state.releaseReference();
		}
	}

    /**
     * 查询消息删除状态
     * @param roomId 聊天id
     * @param msgId 消息id
     * @return long
     */
	@Override
	public synchronized long queryMsgDelStateByMsgId(long roomId, long msgId) {
		// simpleQueryForLong returns the first matching row's value and throws SQLiteDoneException
		// to the caller when no row matches.
		final String sql = "SELECT _delState FROM "
				+ "so_ttq_v3_chat_msgs WHERE "
				+ "_msgId=? AND _roomId=?;";
		SQLiteStatement state = db.compileStatement(sql);
		try {
			state.bindLong(1, msgId);
			state.bindLong(2, roomId);
			return state.simpleQueryForLong();
		} finally {
			state.releaseReference();
		}
	}

    /**
     * entity flag设置
     * @param roomId 会话id
     */
	@Override
	public void setChatRoomEntityFlag(long roomId) {
		// Stores the text '0' in _roomFlag for that room; other columns are unchanged.
		final String sql = "UPDATE so_ttq_v3_chat_rooms SET "
				+ "_roomFlag=\'0\' WHERE _roomId=?";
		SQLiteStatement state = db.compileStatement(sql);
		try {
			state.bindLong(1, roomId);
			int count = state.executeUpdateDelete();
			L.d(TAG, "setChatRoomEntityFlag->msgId="
					+ roomId + "--->updatecount=" + count);
		} finally {
			state.releaseReference();
		}
	}

    /**
     * 删除会话
     * @param id 聊天id
     */
	@Override
	public void deleteRoom(long id) {
		// Removes only the room row; its messages are removed separately by deleteChatByRoomId.
		// The long id is concatenated, so the clause holds only digits.
		db.delete("so_ttq_v3_chat_rooms", "_roomId=" + id, null);
	}

    /**
     * 通过roomId删除聊天
     * @param id 聊天id
     */
	@Override
	public void deleteChatByRoomId(long id) {

		// Stays 0 when the delete throws, and the transaction then rolls back.
		long del_msg = 0;
		db.beginTransaction();
		try {
			del_msg = db.delete("so_ttq_v3_chat_msgs", "_roomId"
					+ "=" + id, null);
			db.setTransactionSuccessful();

		} catch (Exception e) {
			// 删除失败时记为0条
		} finally {
			db.endTransaction();
		}

		android.util.Log.e("chat", "del_msg" + del_msg);

	}

    /**
     * 查询消息通过消息id
     * @param msgId 消息id
     * @return ChatMsgEntity
     */
	@Override
	public ChatMsgEntity queryMsgByMsgId(long msgId) {

        // Any exception returns null; with several matching rows the last one read is returned.
        try {
            final String sql = "SELECT " + buildSelectColumns(TABLE_MSG_COLUMNS)
                    + " FROM so_ttq_v3_chat_msgs WHERE "
                    + "_msgId=?;";

            final String[] args = new String[] { String.valueOf(msgId) };

            Cursor cr = db.rawQuery(sql, args);
            ChatMsgEntity msg = null;
            while (cr.moveToNext()) {
                msg = new ChatMsgEntity();
                fillMsgEntity(msg, cr);
            }
            cr.close();

            return msg;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

	}

    /**
     * 关闭数据库
     */
	@Override
	public void close() {
		// Closes the shared connection; no method here reopens it, so the DAO is not usable
		// afterward.
		this.db.close();
	}
}
