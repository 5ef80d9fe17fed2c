/*
 * Holds the table, view and column names of the local chat database, grouped by rooms, users,
 * room-user relations and messages. ChatDatabaseBuilder builds all of its SQL from these
 * constants. Renaming one therefore changes the schema it emits and no longer matches tables
 * already on a device unless an upgrade step renames them too. Relations and messages point to
 * rooms by room id and to users by user tag.
 */
package so.ttq.v3.database.chat;

import android.provider.BaseColumns;

import so.ttq.v3.database.DeleteStateColumn;
import so.ttq.v3.database.OfflineStateColumn;
import so.ttq.v3.database.ReadStateColumn;

public abstract class ChatContarct {

    /**
     * Rooms table; _roomId is its primary key and the value that messages and relations use to
     * reach a room. Columns after the core ones are also added to older files by the steps in
     * ChatDatabaseBuilder.onUpgrade.
     */
    abstract static class RoomEntry {
        static final String _TABLE = "so_ttq_v3_chat_rooms";

        static final String _COLUMN_ROOM_ID = "_roomId";
        static final String _COLUMN_ROOM_TYPE = "_roomType";
        static final String _COLUMN_ROOM_TAG = "_roomTag";
        static final String _COLUMN_CREATE_TIME = "_createTime";
        static final String _COLUMN_ROOM_TITLE = "_roomTitle";
        static final String _COLUMN_ROOM_ICON = "_roomIcon";
        static final String _COLUMN_ROOM_FLAG = "_roomFlag";

        static final String _COLUMN_ROOM_LEVEL = "_roomLevel";

        static final String _COLUMN_ROOM_AGE = "_roomAge";
        static final String _COLUMN_ROOM_MONEY = "_roomMoney";
        static final String _COLUMN_ROOM_TIMES = "_roomTimes";
        static final String _COLUMN_ROOM_BIND = "_roomBind";
        static final String _COLUMN_ROOM_YEAR = "_roomYear";
        static final String _COLUMN_ROOM_SEX = "_roomSex";

        static final String _COLUMN_ROOM_TMM = "_roomTmm";
        static final String _COLUMN_ROOM_PLAN = "_roomPlan";
        static final String _COLUMN_ROOM_PREGNANT = "_roomPregnant";

        static final String _COLUMN_ROOM_RECEIVE_ID = "_roomReceiveId";
        static final String _COLUMN_ROOM_RECEIVE_MOBILE = "_roomReceiveMobile";
    }

    /**
     * Users table keyed by _userTag; _VIEW_ROOM_USER names a view that joins users with relations
     * so each row carries the room id of one membership.
     */
    abstract static class UserEntry {
        static final String _TABLE = "so_ttq_v3_chat_users";
        static final String _VIEW_ROOM_USER = "so_ttq_v3_chatroom_users";

        static final String _COLUMN_USER_TAG = "_userTag";
        static final String _COLUMN_USER_ID = "_userId";
        static final String _COLUMN_PLATFORM = "_platform";
        static final String _COLUMN_NICKNAME = "_nickName";
        static final String _COLUMN_ICON = "_icon";

        static final String _COLUMN_LEVEL = "_level";
    }

    /**
     * Room-member relation table; _relTag is the primary key, while _userTag and _roomId reuse the
     * column names of the user and room keys they point to.
     */
    abstract static class RelEntry {
        static final String _TABLE = "so_ttq_v3_chat_rels";

        static final String _COLUMN_PK_TAG = "_relTag";
        static final String _COLUMN_FK_USER_TAG = "_userTag";
        static final String _COLUMN_FK_ROOM_ID = "_roomId";
        static final String _COLUMN_INROOM_IDENTITY = "_inRoomIdentity";
        static final String _COLUMN_INROOM_STATE = "_inRoomState";
        static final String _COLUMN_INROOM_ICON = "_inRoomIcon";
        static final String _COLUMN_INROOM_NICKNAME = "_inNickname";
    }

    /**
     * Messages table; _ID comes from BaseColumns as the row key, along with the offline, read and
     * delete state columns. _VIEW_ROOMTYPE_MSG names a view that adds each message's room type.
     */
    abstract static class MsgEntry implements OfflineStateColumn, ReadStateColumn, DeleteStateColumn, BaseColumns {
        static final String _TABLE = "so_ttq_v3_chat_msgs";
        static final String _VIEW_ROOMTYPE_MSG = "so_ttq_v3_chat_roomtype_msgs";

        static final String _COLUMN_MSG_TAG = "_msgTag";
        static final String _COLUMN_MSG_ID = "_msgId";
        /**
         * Same column name as the user key in the users table, linking a message to its sender
         * row.
         */
        static final String _COLUMN_FK_USER_TAG = "_userTag";
        static final String _COLUMN_FK_ROOMID = "_roomId";
        static final String _COLUMN_CONTENT_TYPE = "_contentType";
        static final String _COLUMN_CONTENT = "_content";
        static final String _THOUGHT_CONTENT = "_thoughtContent";
        static final String _COLUMN_SEND_TIME = "_sendTime";
        static final String _COLUMN_HINT_TYPE = "_hintType";
        static final String _COLUMN_HINT_TEXT = "_hintText";
        static final String _COLUMN_QUOTE_TEXT = "_quoteText";
        static final String _COLUMN_USER_ID = "_userId";
        static final String _COLUMN_USER_PLATFORM = "_userPlatform";

        static final String _COLUMN_READ_ID = "_readId";
        static final String _COLUMN_READ_COUNT = "_readCount";
        static final String _COLUMN_SOURCE_CONTENT = "_sourceContent";
        static final String _COLUMN_AUDIO_CONTENT = "_audioContent";
        static final String _IS_ROBOT = "_isRobot";
        static final String _RECOGNIZE_TYPE = "_recognizeType";
        static final String _IS_STREAM_STOP = "_isStreamStop";
        static final String _IMAGE_LIST = "_imageList";
    }
}
