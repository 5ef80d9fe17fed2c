/*
 * Intent action names and extra keys shared by the callers of ChatReaderService and its
 * onHandleIntent switch. Each ACTION_ value selects one branch there, and the PARAMS_ keys name
 * the extras that branch reads: room types as an int array, room id and message id as longs.
 */
package so.ttq.v3.activites.chat.reader;

public abstract class ChatReaderConstant {
	public static final String ACTION_GET_TYPES_ROOM_MSGS = "so.ttq.v3.chat.action.GET_TYPES_ROOM_MSGS";
	public static final String ACTION_GET_ROOM_MSGS = "so.ttq.v3.chat.action.GET_ROOM_MSGS";
	public static final String ACTION_GET_ROOM_MSGS_FROM_OTHER = "so.ttq.v3.chat.action.GET_MSGS";
	public static final String ACTION_GET_ROOM_USERS = "so.ttq.v3.chat.action.GET_ROOM_USERS";

	public static final String ACTION_GET_TYPES_ROOM_MSGS2 = "so.ttq.v3.chat.action.GET_TYPES_ROOM_MSGS2";


	public static final String PARAMS_TYPES = "so.ttq.v3.chat.params.TYPES";
	public static final String PARAMS_ROOMID = "so.ttq.v3.chat.params.ROOMID";
	public static final String PARAMS_MSGID = "so.ttq.v3.chat.params.MSGID";
}
