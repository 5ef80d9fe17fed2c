package so.ttq.v3.activites.chat.reader;

import android.app.IntentService;
import android.content.Intent;

import cn.pelnovia.talnelor.java.libs.tools.Transformtor;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import so.ttq.v3.NetResult;
import so.ttq.v3.activites.chat.msgs.ChatRoom;
import so.ttq.AppAgentX;
import so.ttq.v3.database.Apis;
import so.ttq.v3.database.chat.ChatMsgEntity;
import so.ttq.v3.database.chat.ChatRelEntity;
import so.ttq.v3.database.chat.ChatRoomEntity;
import so.ttq.v3.database.chat.ChatUserEntity;
import so.ttq.v3.database.chat.LocalChatApi;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;

/**
 * Background worker that fetches chat rooms, messages and room users from the server and stores
 * them through LocalChatApi. The async helpers send an Intent whose action names one task;
 * IntentService runs onHandleIntent on a worker thread, one intent at a time, and the switch there
 * forwards the extras to the matching static sync method. The sync methods can also be called
 * directly with a LocalChatApi from any background thread. Most of them catch and print failures
 * rather than throwing, so one failed fetch does not stop the next step or room.
 */
public class ChatReaderService extends IntentService {
	static final String TAG = ChatReaderService.class.getName();

	/**
	 * Set in onCreate, which runs before any intent is handled.
	 */
	private LocalChatApi mApi;

	@Override
	public void onCreate() {
		super.onCreate();
		mApi = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");
	}

	public ChatReaderService() {
		super(TAG);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		switch (intent.getAction()) {
			case ChatReaderConstant.ACTION_GET_ROOM_MSGS:
				// A missing room id reads as -1 and a missing message id as 0; both go to the
				// server request as they are.
				long roomid = intent.getLongExtra(ChatReaderConstant.PARAMS_ROOMID, -1);
				long msgid = intent.getLongExtra(ChatReaderConstant.PARAMS_MSGID, 0);
				syncPerformGetRoomNewMsgs(mApi, roomid, msgid, 0);
				break;
			case ChatReaderConstant.ACTION_GET_ROOM_MSGS_FROM_OTHER:
				long otherRoomId = intent.getLongExtra(ChatReaderConstant.PARAMS_ROOMID, -1);
				long otherMsgId = intent.getLongExtra(ChatReaderConstant.PARAMS_MSGID, 0);
				// Same request as ACTION_GET_ROOM_MSGS except that the fetch type is 2 instead of
				// 0.
				syncPerformGetRoomNewMsgs(mApi, otherRoomId, otherMsgId, 2);
				break;
			case ChatReaderConstant.ACTION_GET_ROOM_USERS:
				long roomId = intent.getLongExtra(ChatReaderConstant.PARAMS_ROOMID, -1);
				syncPerformGetRoomUsers(mApi, roomId);
				break;
			case ChatReaderConstant.ACTION_GET_TYPES_ROOM_MSGS:
				int[] types = intent.getIntArrayExtra(ChatReaderConstant.PARAMS_TYPES);
				synPerformGetRoomsMsgsByTypes(mApi, types);
				break;
			case ChatReaderConstant.ACTION_GET_TYPES_ROOM_MSGS2:
				int[] types2 = intent.getIntArrayExtra(ChatReaderConstant.PARAMS_TYPES);
				syncPerformGetRoomsMsgsByTypes2(mApi, types2);
				break;
		}
	}


	/**
	 * Snapshot of a local room sent to the server as JSON: room id, id of its last message, and
	 * its last send time divided by 1000. Ordering is by room id, which Collections.max uses in
	 * syncPerformGetRoomsMsgsByTypes2 to find the highest id.
	 */
	private static class TempRoom implements Comparable<TempRoom> {
		private long id;
		private long msgID;
		private long msgTime;
		public TempRoom(long id, long msgID, long msgTime) {
			this.id = id;
			this.msgID = msgID;
			this.msgTime = msgTime;
		}

		@Override
		public int compareTo(TempRoom another) {
			return (int) (this.id - another.id);
		}
	}


	/**
	 * 同步获取房间用户资料
	 * @param api 本地存储
	 * @param roomId 房间id
	 * @return false：失败  true：成功
	 */
	public static boolean syncPerformGetRoomUsers(LocalChatApi api, long roomId) {
		try {
			// The provider is loaded once and yields both users and their room relations; users
			// are saved before relations.
			ChatRoomUserEntityProvider provider = new ChatRoomUserEntityProvider(roomId);
			List<ChatUserEntity> entities = provider.load();
			List<ChatRelEntity> rels = provider.getRels();
			api.saveChatUsers(entities); // 用户资料
			api.saveChatRels(rels); // 用户房间关系
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * 同步 获取 指定房间消息
	 * @param api 本地存储
	 * @param roomId 房间ID
	 * @param msgId 最后消息ID
	 * @param type 拉取类型
	 */
	public static void syncPerformGetRoomNewMsgs(LocalChatApi api, long roomId, long msgId, int type) {
		// The provider is built outside the try, while the load and the save are inside; a failure
		// is printed and the caller continues.
		ChatMsgEntityProvider provider = new ChatMsgEntityProvider(roomId, msgId, type);
		try {
			api.saveChatMsgs(provider.load(), true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 异步拉取指定类型（聊天房间）下面的 消息
	 */
	public static void asyncPerformGetRoomsMsgsByTypes(int[] types) {
		// Every async helper addresses this service through the application context, so it can be
		// called without an Activity; the action string picks the branch in onHandleIntent.
		Intent intent = new Intent(AppAgentX.getApplication(), ChatReaderService.class);
		intent.setAction(ChatReaderConstant.ACTION_GET_TYPES_ROOM_MSGS);
		intent.putExtra(ChatReaderConstant.PARAMS_TYPES, types);
		AppAgentX.getApplication().startService(intent);
	}

	/**
	 * 异步拉取指定ROOM的消息
	 */
	public static void asyncPerformGetRoomsMsgsByRoomId(long roomId, long msgId) {
		Intent intent = new Intent(AppAgentX.getApplication(), ChatReaderService.class);
		intent.setAction(ChatReaderConstant.ACTION_GET_ROOM_MSGS);
		intent.putExtra(ChatReaderConstant.PARAMS_ROOMID, roomId);
		intent.putExtra(ChatReaderConstant.PARAMS_MSGID, msgId);
		AppAgentX.getApplication().startService(intent);
	}

	public static void asyncPerformGetRoomsMsgsByTypes2(int[] types) {
		Intent intent = new Intent(AppAgentX.getApplication(), ChatReaderService.class);
		intent.setAction(ChatReaderConstant.ACTION_GET_TYPES_ROOM_MSGS2);
		intent.putExtra(ChatReaderConstant.PARAMS_TYPES, types);
		AppAgentX.getApplication().startService(intent);
	}
	
	/**
	 * 同步创建个人 客服聊天房间，成功会返回房间ID
	 * @param api
	 * @return 本地房间ID
	 */
	public static long syncPerformGetCreateCustomerService(LocalChatApi api) {
		// -1 is returned when the response reports failure or any exception is thrown; exceptions
		// are swallowed without logging.
		long result = -1;
		try { // 创建聊天房间。并拉取该房间数据
			CreateChatRoomProtocol protocol = CreateChatRoomProtocol.createCustomerService();
			AppDataParcel dataParcel = (AppDataParcel) protocol.submit();
			if (dataParcel.isSucceed()) {
				String result_json = dataParcel.getDataArrayFastJSONObject().toString();
				ChatRoomDataSourcesParser.DataSource dataSource = new ChatRoomDataSourcesParser.ChatRoomDataSourceParser().parse(result_json);
				ChatRoomEntity entity = ChatTransformtorFactory.SOURCE_TO_ENTITY_CHATROOM.transform(dataSource);
				// The id is assigned before the save, so a failing save still returns the room id.
				result = entity.getId();
				List<ChatRoomEntity> entities = new ArrayList<>();
				entities.add(entity);
				api.saveChatRooms(entities);
			} 
		} catch (Exception e) {}
		return result;
	}
	
	/**
	 * 同步创建P2P聊天房间，成功会返回房间ID
	 * @param api
	 * @param userId 对方用户ID
	 * @return 本地房间ID
	 */
	public static long syncPerformGetCreateP2P(LocalChatApi api, long userId) {
		// Same flow as syncPerformGetCreateCustomerService, with the peer user id passed to the
		// create request.
		long result = -1;
		try { // 创建聊天房间。并拉取该房间数据
			CreateChatRoomProtocol protocol = CreateChatRoomProtocol.createP2P(userId);
			AppDataParcel dataParcel = (AppDataParcel) protocol.submit();
			if (dataParcel.isSucceed()) {
				String result_json = dataParcel.getDataArrayFastJSONObject().toString();
				ChatRoomDataSourcesParser.DataSource dataSource = new ChatRoomDataSourcesParser.ChatRoomDataSourceParser().parse(result_json);
				ChatRoomEntity entity = ChatTransformtorFactory.SOURCE_TO_ENTITY_CHATROOM.transform(dataSource);
				result = entity.getId();
				List<ChatRoomEntity> entities = new ArrayList<>();
				entities.add(entity);
				api.saveChatRooms(entities);
			} 
		} catch (Exception e) {}
		return result;
	}

	/**
	 * 同步拉取指定（聊天房间）的聊天数据，并存储
	 */
	public static List<ChatRoomEntity> synPerformGetRoomsMsgsByTypes(LocalChatApi api, int[] types) {
		try {
			ChatRoomEntityProvider provider = new ChatRoomEntityProvider(types);
			List<ChatRoomEntity> entities = provider.load();    // 服务器返回的聊天房间
			// Rooms, then relations, then users are saved before the per-room loop.
			api.saveChatRooms(entities);    // 保存房间
			api.saveChatRels(provider.getRels());   // 保存聊天室与用户关系
			api.saveChatUsers(provider.getUsers()); // 保存用户信息
			for (int i = 0; i < entities.size(); i++) {
				ChatRoomEntity item = entities.get(i);
				long roomId = item.getId();
				// Each room fetches messages after its last stored non-zero message id and then
				// refreshes its users; both calls catch their own errors, so the loop continues
				// past a failed room.
				long msgId = api.loadChatRoomLastMsgIdNotZore(roomId);
				syncPerformGetRoomNewMsgs(api, roomId, msgId, 0);
				syncPerformGetRoomUsers(api, roomId);
			}
			return entities;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// null means the room request or a save failed; an empty list means the server returned no
		// rooms.
		return null;
	}

	/**
	 * 同步拉取指定（聊天房间）的聊天数据，并存储
	 */
	public static void syncPerformGetRoomsMsgsByTypes(LocalChatApi api, int[] types, List<ChatRoom> rooms) {
		// Each room contributes its last message, so every room in the list needs one; for
		// example, a send time of 1500000 becomes msgTime 1500.
		TempRoom[] temps = new TempRoom[rooms.size()]; // rooms下面的所有room数据
		for (int i = 0; i < rooms.size(); i++) {
			ChatRoom room = rooms.get(i);
			temps[i] = new TempRoom(room.roomId(), room.lastMsg().getMsgId(), room.lastMsgSendTime() / 1000);
		}
		String rooms_json = GsonSupport.IMPL.toJson(temps); // 组装 ROOM json
		try {
			ChangeChatRoomEntityProvider provider = new ChangeChatRoomEntityProvider(rooms_json, types);
			List<ChatRoomEntity> entities = provider.load();    // 服务器返回的聊天房间
			// Here relations and users are saved before rooms, the reverse of
			// synPerformGetRoomsMsgsByTypes.
			api.saveChatRels(provider.getRels());   // 保存聊天室与用户关系
			api.saveChatUsers(provider.getUsers()); // 保存用户信息
			api.saveChatRooms(entities);    // 保存房间
			for (int i = 0; i < entities.size(); i++) {
				ChatRoomEntity item = entities.get(i);
				long roomId = item.getId();
				long msgId = api.loadChatRoomLastMsgIdNotZore(roomId);
				syncPerformGetRoomNewMsgs(api, roomId, msgId, 0);
				syncPerformGetRoomUsers(api, roomId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据本地房间的最后消息，同步拉取指定类型房间的变更数据，并存储
	 * @param api
	 * @param types
	 */
	public static void syncPerformGetRoomsMsgsByTypes2(LocalChatApi api, int[] types) {
		// Only local data is used to describe what is already stored, and one server request
		// returns rooms, users, relations and messages together, with no per-room follow-up
		// fetches.
		List<ChatRoom> rooms = api.loadChatRoomsByTypes(types);
		List<TempRoom> suspectdRooms = new ArrayList<>();
		ChatMsgEntity lastMsg_local = api.loadChatRoomLastMsg();    // 最后一条消息
		long lastMsgId = 0;
		// With no local message at all, lastMsgId stays 0.
		if (lastMsg_local != null)  lastMsgId = lastMsg_local.getMsgId();
		for (int i = 0; i < rooms.size(); i++) {    // 收集可疑ＲＯＯＭ
			ChatRoom room = rooms.get(i);
			// Rooms without a last message are left out of the request.
			if (room.lastMsg() == null) continue;
			suspectdRooms.add(new TempRoom(room.roomId(), room.lastMsg().getMsgId(), room.lastMsgSendTime() / 1000));
		}
		String rooms_json = GsonSupport.IMPL.toJson(suspectdRooms); // 组装 ROOM json
		// Highest room id among the collected rooms, or -1 when none qualify; for ids 5, 12 and 9
		// it is 12.
		long lastRoomId = suspectdRooms.size() > 0 ? Collections.max(suspectdRooms).id : -1;
		try {
			ChangeChatRoomEntityProvider2 provider2 = new ChangeChatRoomEntityProvider2(lastRoomId, lastMsgId, rooms_json, types);
			List<ChatRoomEntity> entities = provider2.load();
			api.saveChatRels(provider2.getRels());
			api.saveChatUsers(provider2.getUsers()); // 保存用户信息
			api.saveChatRooms(entities);
			// Messages from the same response are saved last, after the rooms they belong to.
			api.saveChatMsgs(provider2.getMsgs(), true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static boolean syncPerformGetRoomProfile(LocalChatApi api, long roomid, int roomType) {
		try {
			ReadChatRoomProfileProtocol protocol = new ReadChatRoomProfileProtocol(roomid, roomType);
			AppDataParcel parcel = (AppDataParcel) protocol.submit();
			TypeToken<NetResult<List<ChatRoomDataSourcesParser.DataSource>>> typeToken = new TypeToken<NetResult<List<ChatRoomDataSourcesParser.DataSource>>>() {
			};
			// The raw response text is parsed again as a NetResult holding a list of room sources,
			// and each one is turned into a ChatRoomEntity.
			NetResult<List<ChatRoomDataSourcesParser.DataSource>> netresult =  (NetResult<List<ChatRoomDataSourcesParser.DataSource>>) GsonSupport.IMPL.parseJson(parcel.dataSource(), typeToken.getType());
			List<ChatRoomEntity> entities = Transformtor.Kit.transformList((Collection) netresult.data, ChatTransformtorFactory.SOURCE_TO_ENTITY_CHATROOM);
			api.saveChatRooms(entities);
		} catch (HttpProtocolException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
}
