/*
 * Loads the service chat room list step by step. It reads the stored sync time from the member
 * settings and requests rooms since then. It converts the parsed rooms to ChatRoomEntity objects
 * and saves the server's new sync time for the next call.
 */
package so.ttq.v3.activites.chat.reader;

import android.text.TextUtils;

import cn.pelnovia.talnelor.java.libs.provider.DataProvider;
import cn.pelnovia.talnelor.java.libs.tools.Transformtor;
import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;

import java.util.List;

import org.json.JSONObject;

import so.ttq.Config;
import so.ttq.v3.database.chat.ChatRoomEntity;
import so.ttq.v3.parser.BasisJsonObjectParser;
import so.ttq.v3.protocol.AppDataParcel;

//从服务端同步客服房间列表
class ServiceRoomEntityProvider implements DataProvider<List<ChatRoomEntity>>{
	private List<ChatRoomEntity> mRooms;
	
	public List<ChatRoomEntity> getRooms(){
		return mRooms;
	}
	
	@Override
	public List<ChatRoomEntity> load() throws Exception {
		SSTDeployHelper memberHelper = Config.User.createMemberHelper();
		long last_sync_time = memberHelper.get("service_room_last_sync_time", 0);// 默认0
		ReadServiceRoomsProtocol protocol = new ReadServiceRoomsProtocol(last_sync_time);
		AppDataParcel parsel = (AppDataParcel) protocol.submit();
		if (parsel.isSucceed()) {
			List rooms = (List) new ChatRoomDataSourcesParser().parse(parsel.getDataString());
			// If parsing yields null, mRooms keeps any earlier result, and load returns that.
			if (rooms != null) {
				mRooms = Transformtor.Kit.transformList(rooms,
                        ChatTransformtorFactory.SOURCE_TO_ENTITY_CHATROOM);
			}
			String jstr=parsel.dataSource();
			if (!TextUtils.isEmpty(jstr)) {
				// A response without last_sync_time saves 0, so the next load starts from 0 again.
				memberHelper.put("service_room_last_sync_time", BasisJsonObjectParser.parseLong(new JSONObject(jstr), "last_sync_time", 0L ));
				memberHelper.save();
			}
		}
		return mRooms;
	}
}
