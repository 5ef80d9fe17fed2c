/*
 * Parses chat room JSON with Gson into DataSource records. The outer parser reads a JSON array,
 * and the nested ChatRoomDataSourceParser reads a single object. A DataSource carries the room id,
 * its member list, chat status fields, last message data, and an optional profile with nested
 * statistics.
 */
package so.ttq.v3.activites.chat.reader;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import so.ttq.v3.database.chat.ChatRoomEntity;
import so.ttq.v3.parser.BasisJsonArrayParser;
import so.ttq.v3.parser.BasisJsonObjectParser;
import so.ttq.v3.parser.GsonSupport;

public class ChatRoomDataSourcesParser extends BasisJsonArrayParser<List<ChatRoomDataSourcesParser.DataSource>> {

	@Override
	protected List<DataSource> performParse() {
		return GsonSupport.IMPL.parseJson(getDataSourceString(), new TypeToken<List<DataSource>>() {
		}.getType());
	}

	
	 static class StatisticBean
	 {
		 int  age;
		 String  bind_hospital;
		 String  consume_money;
		 int   consume_times;
		 String   patient_year;
		 String  plan_type;
		 String  pregnant;
		 int    sex;
	 }
	 
	 static class  ChatRoomProfile
	 {
		 String   chat_avatar;
		 String   chat_title;
		 long    member_id;
		 String  mobile;
		 StatisticBean  statistic;
		 int tmm;
		 String   vip_level;
	 }
	/**
	 * ChatRoomEntityProvider reads id and memberList directly to link each room's members to that
	 * room.
	 */
	public static class DataSource {
		public long id;
		long sender_id, other_member_id;
		public List<ChatUserDataSourcesParser.DataSource> memberList;
		int chat_type, chat_status, account_chat_status, account_chat_mark, chat_mark,unread_msg_num;
		ChatRoomEntity.MsgData msg_data;
		long add_time;
		
		ChatRoomProfile    chatProfile;
	}

	public static class ChatRoomDataSourceParser extends BasisJsonObjectParser<DataSource> {

		@Override
		protected DataSource performParse() {
			return GsonSupport.IMPL.parseJson(getDataSourceString(), DataSource.class);
		}
	}
}
