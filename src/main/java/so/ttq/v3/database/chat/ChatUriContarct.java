/*
 * Defines the content URIs under authority so.ttq.v3 and root path chat for rooms, messages and
 * users, plus one UriMatcher that maps such a URI to one of the CODE_CHAT_* integers. Helper
 * methods build per-room message URIs and a rooms URI filtered by a roomType query parameter.
 * Others parse ids or the room type back out. This keeps the code that sends change notifications
 * and the code that matches or observes them on the same URI shapes.
 */
package so.ttq.v3.database.chat;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.UriMatcher;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 聊天契约，定义聊天URI
 */

public final class ChatUriContarct {

    //聊天数据类型的URI
    private static final String AUTHORITY = "so.ttq.v3";
    private static final String PATH_ROOT = "chat";

    private static final String PATH_ROOMS = "rooms";
    private static final String PATH_MSGS = "msgs";
    private static final String PATH_USERS = "users";

    //code:CHAT_CONTRACT
    public static final int CODE_CHAT = 2000;

    //code:ROOMS
    public static final int CODE_CHAT_ROOMS = 2001;

    //code:ROOM
    public static final int CODE_CHAT_ROOM = 2002;

    //code:MSGS
    public static final int CODE_CHAT_MSGS = 2003;

    public static final int CODE_CHAT_MSG = 2004;

    public static final int CODE_CHAT_USERS = 2005;
    public static final int CODE_CHAT_USER = 2006;

    public static final int CODE_CHAT_ROOM_MSGS = 2007;
    public static final int CODE_CHAT_ROOM_MSG = 2008;
    public static final int CODE_CHAT_ROOM_USERS = 2009;
    public static final int CODE_CHAT_ROOM_USER = 2010;


    static final Uri CHAT_CONTARCT_URI = new Uri.Builder()
            .scheme(ContentResolver.SCHEME_CONTENT)
            .authority(AUTHORITY)
            .path(PATH_ROOT)
            .build();

    public static final Uri ROOMS = Uri.withAppendedPath(CHAT_CONTARCT_URI, PATH_ROOMS);
    public static final Uri ROOMS_MSGS = Uri.withAppendedPath(ROOMS, PATH_MSGS);
    public static final Uri ROOMS_USERS = Uri.withAppendedPath(ROOMS, PATH_USERS);

    public static final Uri MSGS = Uri.withAppendedPath(CHAT_CONTARCT_URI, PATH_MSGS);
    public static final Uri USERS = Uri.withAppendedPath(CHAT_CONTARCT_URI, PATH_USERS);


    /**
     * Matching uses only the authority and path segments, and a "#" pattern segment accepts only a
     * numeric segment. So chat/rooms/12 yields CODE_CHAT_ROOM, while chat/rooms/abc yields
     * NO_MATCH.
     */
    static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);


    static {
        MATCHER.addURI(AUTHORITY, PATH_ROOT, CODE_CHAT);
        MATCHER.addURI(AUTHORITY, PATH_ROOT + "/" + PATH_ROOMS, CODE_CHAT_ROOMS);
        MATCHER.addURI(AUTHORITY, PATH_ROOT + "/" + PATH_ROOMS + "/#", CODE_CHAT_ROOM);
        MATCHER.addURI(AUTHORITY, PATH_ROOT + "/" + PATH_MSGS, CODE_CHAT_MSGS);
        MATCHER.addURI(AUTHORITY, PATH_ROOT + "/" + PATH_MSGS + "/#", CODE_CHAT_MSG);
        MATCHER.addURI(AUTHORITY, PATH_ROOT + "/" + PATH_USERS, CODE_CHAT_USERS);
        MATCHER.addURI(AUTHORITY, PATH_ROOT + "/" + PATH_USERS + "/#", CODE_CHAT_USER);


        //内部消息监听通知,在插入指定房间的消息后，触发监听
        MATCHER.addURI(AUTHORITY, PATH_ROOT + "/" + PATH_ROOMS + "/#/" + PATH_MSGS, CODE_CHAT_ROOM_MSGS);
        MATCHER.addURI(AUTHORITY, PATH_ROOT + "/" + PATH_ROOMS + "/#/" + PATH_MSGS + "/#", CODE_CHAT_ROOM_MSG);
        MATCHER.addURI(AUTHORITY, PATH_ROOT + "/" + PATH_ROOMS + "/#/" + PATH_USERS, CODE_CHAT_ROOM_USERS);
        MATCHER.addURI(AUTHORITY, PATH_ROOT + "/" + PATH_ROOMS + "/#/" + PATH_USERS + "/#", CODE_CHAT_ROOM_USER);
    }

    private ChatUriContarct() {
    }

    public static int matchCode(Uri uri) {
        // A null URI gives NO_MATCH (-1) without reaching the matcher.
        return uri != null ? MATCHER.match(uri) : UriMatcher.NO_MATCH;
    }

    public static long parseLastId(Uri uri) {
        // Reads the last path segment as a long, so chat/msgs/42 gives 42; a non-numeric last
        // segment makes Long.parseLong throw NumberFormatException.
        return ContentUris.parseId(uri);
    }

    public static String parseLastString(Uri uri) {
        return uri.getLastPathSegment();
    }

    //独有的Uri解析规则
    private static final String KEY_ROOMTYPE = "roomType";


    public static Uri createRoomTypeRoomUri(int roomType) {
        return ROOMS.buildUpon().appendQueryParameter(KEY_ROOMTYPE, roomType + "").build();
    }

    public static Uri createRoomMsgs(long roomId) {
        final Uri roomUri = ContentUris.withAppendedId(ROOMS, roomId);
        final Uri uri = Uri.withAppendedPath(roomUri, PATH_MSGS);
        return uri;
    }

    public static Uri createRoomMsg(long roomId) {
        final Uri roomUri = ContentUris.withAppendedId(ROOMS, roomId);
        final Uri msgsUri = Uri.withAppendedPath(roomUri, PATH_MSGS + "/#");
        return msgsUri;
    }

    public static Uri createRoomMsg(long roomId, long msgId) {
        final Uri roomUri = ContentUris.withAppendedId(ROOMS, roomId);
        final Uri msgUri = Uri.withAppendedPath(roomUri, PATH_MSGS + "/" + msgId);
        return msgUri;
    }

    /**
     * Returns -1 when roomType is absent or empty; any other non-numeric value makes
     * Integer.parseInt throw NumberFormatException.
     */
    public static int parseRoomType(Uri roomsUri) {
        final String roomType = roomsUri.getQueryParameter(KEY_ROOMTYPE);
        if (TextUtils.isEmpty(roomType)) {
            return -1;
        }
        return Integer.parseInt(roomType);
    }

}
