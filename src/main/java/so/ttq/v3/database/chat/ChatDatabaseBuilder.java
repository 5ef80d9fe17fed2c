/*
 * Opens and migrates one SQLite chat database per member id. The file sits in the app's external
 * cache directory, or in its internal cache when that is unavailable, under a name derived from
 * the member id. onCreate builds the newest schema in one go: rooms, users, messages, room-member
 * relations and two join views. onUpgrade walks an older file forward one version at a time,
 * adding the columns each step introduces, so fresh and upgraded files end with the same columns.
 * SQLiteOpenHelper compares VERSION with the version stored in the file to pick which of the two
 * runs.
 */
package so.ttq.v3.database.chat;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

import cn.pelnovia.talnelor.t.tools.utils.DigestUtil;

import so.ttq.utils.LogUtils;

class ChatDatabaseBuilder extends SQLiteOpenHelper {

    /**
     * Schema version markers; each onUpgrade step moves a file from one marker to the next.
     */
    static final int V_1 = 1;
    static final int V_2 = 2;
    static final int V_3 = 3;
    static final int V_4 = 4;
    static final int V_5 = 5;
    static final int V_6 = 6;
    static final int V_7 = 7;
    static final int V_8 = 8;
    static final int V_9 = 9;
    static final int V_10 = 10;

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on files at a lower version. A new step
     * then belongs at the end of onUpgrade, and the same columns must also go into onCreate for
     * fresh files.
     */
    static final int VERSION = V_10;



    /**
     * Derives the file name from a digest of a fixed prefix joined to the member id, so each
     * member id maps to its own database file; the name is also written to the debug log.
     */
    public static String name(long member) {
        String name = DigestUtil.mathMd5("so.ttq.member.chating" + member, 0);
        LogUtils.d("sqlname: "+ name);
        return name;
    }

    /**
     * The path is computed before super so the helper knows which file to open; it is computed a
     * second time only for the log line.
     */
    public ChatDatabaseBuilder(Context context, long member) {
        super(context,path(context, member) , null, VERSION);
        LogUtils.d("sqlname: "+path(context, member));
    }

    /**
     * getExternalCacheDir returns null when shared storage is unavailable, so the internal cache
     * is the fallback. If that availability changes between opens, a different directory and
     * therefore a different, possibly empty file is used. Both are cache directories that can be
     * cleared, after which the next open starts over through onCreate.
     */
    private static String path(Context context, long member) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath() + "/" + name(member);
    }



    @Override
    public void onCreate(SQLiteDatabase db) {
        // Creates the rooms table with every column up to VERSION at once. Because _roomId is the
        // primary key, no second row with the same room id can exist. LONG is not an SQLite type
        // name, so those columns get numeric affinity rather than integer affinity.
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS " + ChatContarct.RoomEntry._TABLE + "("
                        + ChatContarct.RoomEntry._COLUMN_ROOM_ID + " INTEGER UNIQUE PRIMARY KEY,"

                        + ChatContarct.RoomEntry._COLUMN_ROOM_TYPE + " INTEGER,"
                        + ChatContarct.RoomEntry._COLUMN_ROOM_TAG + " TEXT,"
                        + ChatContarct.RoomEntry._COLUMN_CREATE_TIME + " LONG,"

                        + ChatContarct.RoomEntry._COLUMN_ROOM_TITLE + " TEXT,"
                        + ChatContarct.RoomEntry._COLUMN_ROOM_ICON + " TEXT,"
                        + ChatContarct.RoomEntry._COLUMN_ROOM_FLAG + " INTEGER," +
                        ChatContarct.RoomEntry._COLUMN_ROOM_LEVEL + " TEXT," +

                        ChatContarct.RoomEntry._COLUMN_ROOM_AGE + " INTEGER," +
                        ChatContarct.RoomEntry._COLUMN_ROOM_MONEY + " TEXT," +
                        ChatContarct.RoomEntry._COLUMN_ROOM_TIMES + " INTEGER," +
                        ChatContarct.RoomEntry._COLUMN_ROOM_BIND + " TEXT," +
                        ChatContarct.RoomEntry._COLUMN_ROOM_YEAR + " TEXT," +
                        ChatContarct.RoomEntry._COLUMN_ROOM_SEX + " INTEGER," +

                        ChatContarct.RoomEntry._COLUMN_ROOM_TMM + " INTEGER," +
                        ChatContarct.RoomEntry._COLUMN_ROOM_PLAN + " TEXT," +
                        ChatContarct.RoomEntry._COLUMN_ROOM_PREGNANT + " TEXT," +

                        ChatContarct.RoomEntry._COLUMN_ROOM_RECEIVE_ID + " LONG," +
                        ChatContarct.RoomEntry._COLUMN_ROOM_RECEIVE_MOBILE + " TEXT" +

                        ");"
        );

        // Users are keyed by the text tag rather than the numeric user id; NOT NULL with the
        // primary key means every stored user needs a tag and there is one row per tag.
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS " + ChatContarct.UserEntry._TABLE + "("
                        + ChatContarct.UserEntry._COLUMN_USER_TAG + " TEXT NOT NULL UNIQUE PRIMARY KEY,"
                        + ChatContarct.UserEntry._COLUMN_USER_ID + " INTEGER,"
                        + ChatContarct.UserEntry._COLUMN_PLATFORM + " INTEGER,"
                        + ChatContarct.UserEntry._COLUMN_NICKNAME + " TEXT,"
                        + ChatContarct.UserEntry._COLUMN_ICON + " TEXT," + ChatContarct.UserEntry._COLUMN_LEVEL + " TEXT" +


                        ");"
        );

        // Messages use _ID from BaseColumns as the row key, and _msgTag must be present and
        // unique. _msgId has no uniqueness, so many rows can hold the same value. The _sendTime
        // column is declared DATE, which SQLite treats with numeric affinity.
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS " + ChatContarct.MsgEntry._TABLE + "("
                        + ChatContarct.MsgEntry._ID + " INTEGER PRIMARY KEY,"
                        + ChatContarct.MsgEntry._COLUMN_MSG_TAG + " TEXT NOT NULL UNIQUE,"
                        + ChatContarct.MsgEntry._COLUMN_MSG_ID + " INTEGER,"

                        + ChatContarct.MsgEntry._COLUMN_USER_ID + " INTEGER,"
                        + ChatContarct.MsgEntry._COLUMN_USER_PLATFORM + " INTEGER,"
                        + ChatContarct.MsgEntry._COLUMN_FK_USER_TAG + " TEXT,"
                        + ChatContarct.MsgEntry._COLUMN_FK_ROOMID + " INTEGER,"
                        + ChatContarct.MsgEntry._COLUMN_CONTENT_TYPE + " INTEGER,"
                        + ChatContarct.MsgEntry._COLUMN_CONTENT + " TEXT,"

                        + ChatContarct.MsgEntry._THOUGHT_CONTENT + " TEXT,"

                        + ChatContarct.MsgEntry._COLUMN_SEND_TIME + " DATE,"

                        + ChatContarct.MsgEntry._COLUMN_HINT_TYPE + " INTEGER,"
                        + ChatContarct.MsgEntry._COLUMN_HINT_TEXT + " TEXT,"

                        + ChatContarct.MsgEntry._COLUMN_READ_STATE + " INTEGER,"

                        + ChatContarct.MsgEntry._COLUMNS_OFFLINE_STATE + " INTEGER,"

                        + ChatContarct.MsgEntry._COLUMN_DEL_STATE + " INTEGER,"

                        + ChatContarct.MsgEntry._COLUMN_QUOTE_TEXT + " TEXT,"

                        + ChatContarct.MsgEntry._COLUMN_READ_ID + " TEXT,"
                        + ChatContarct.MsgEntry._COLUMN_READ_COUNT + " TEXT," +
                        ChatContarct.MsgEntry._COLUMN_SOURCE_CONTENT + " TEXT,"+
                        ChatContarct.MsgEntry._COLUMN_AUDIO_CONTENT + " TEXT,"+
                        ChatContarct.MsgEntry._IS_ROBOT + " INTEGER,"+
                        ChatContarct.MsgEntry._RECOGNIZE_TYPE + " INTEGER,"+
                        ChatContarct.MsgEntry._IS_STREAM_STOP + " INTEGER,"+
                        ChatContarct.MsgEntry._IMAGE_LIST+" TEXT"+
                        ");"
        );

        //关系表 (群成员)
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS " + ChatContarct.RelEntry._TABLE + "("
                        + ChatContarct.RelEntry._COLUMN_PK_TAG + " TEXT PRIMARY KEY,"
                        + ChatContarct.RelEntry._COLUMN_FK_USER_TAG + " TEXT NOT NULL,"
                        + ChatContarct.RelEntry._COLUMN_FK_ROOM_ID + " INTEGER,"
                        + ChatContarct.RelEntry._COLUMN_INROOM_IDENTITY + " INTEGER,"
                        + ChatContarct.RelEntry._COLUMN_INROOM_STATE + " INTEGER," + ChatContarct.RelEntry._COLUMN_INROOM_ICON + " TEXT,"
                        + ChatContarct.RelEntry._COLUMN_INROOM_NICKNAME + " TEXT" +
                        ");"
        );

        // The relation table created just above is unique only on _relTag. This view joins users
        // to relations on the user tag, so a user in three rooms appears three times, once with
        // each room id. A relation whose user tag has no user row drops out of the view.
        db.execSQL("CREATE VIEW " + ChatContarct.UserEntry._VIEW_ROOM_USER + " AS " + " SELECT "
                + ChatContarct.UserEntry._TABLE + ".*"
                + "," + ChatContarct.RelEntry._TABLE + "." + ChatContarct.RelEntry._COLUMN_FK_ROOM_ID
                + " FROM "
                + ChatContarct.UserEntry._TABLE
                + ","
                + ChatContarct.RelEntry._TABLE
                + " WHERE "
                + ChatContarct.UserEntry._TABLE + "." + ChatContarct.UserEntry._COLUMN_USER_TAG
                + " = "
                + ChatContarct.RelEntry._TABLE + "." + ChatContarct.RelEntry._COLUMN_FK_USER_TAG + ";"
        );

        // Joins each message to its room to expose the room type, so a message whose _roomId
        // matches no saved room does not appear in this view. Unlike the tables, both views use
        // CREATE VIEW without IF NOT EXISTS, which holds because onCreate runs only on a file with
        // no schema yet.
        db.execSQL("CREATE VIEW " + ChatContarct.MsgEntry._VIEW_ROOMTYPE_MSG + " AS " + " SELECT "
                + ChatContarct.MsgEntry._TABLE + ".*"
                + "," + ChatContarct.RoomEntry._TABLE + "." + ChatContarct.RoomEntry._COLUMN_ROOM_TYPE
                + " FROM "
                + ChatContarct.MsgEntry._TABLE
                + ","
                + ChatContarct.RoomEntry._TABLE
                + " WHERE "
                + ChatContarct.MsgEntry._TABLE + "." + ChatContarct.MsgEntry._COLUMN_FK_ROOMID
                + " = "
                + ChatContarct.RoomEntry._TABLE + "." + ChatContarct.RoomEntry._COLUMN_ROOM_ID + ";"
        );
    }

    /**
     * SQLiteOpenHelper calls this inside a transaction when the file's version is below VERSION.
     * Each block handles one step and then sets oldVersion to the next version, so every later
     * block runs too. For example, a file at version 4 runs the V_4 block and then V_5 through
     * V_9, ending with the image list column.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Blocks must stay in ascending order, and each must assign the next version to
        // oldVersion; leaving out an assignment would stop the chain at that block.
        if (oldVersion == V_1) {
            // ADD COLUMN fills rows that already exist with NULL, so code reading these columns
            // must accept null on older rows.
            db.execSQL("ALTER TABLE " + ChatContarct.RelEntry._TABLE + " ADD COLUMN " + ChatContarct.RelEntry._COLUMN_INROOM_ICON + " TEXT;");
            db.execSQL("ALTER TABLE " + ChatContarct.RelEntry._TABLE + " ADD COLUMN " + ChatContarct.RelEntry._COLUMN_INROOM_NICKNAME + " TEXT;");//v2
            oldVersion = V_2;
        }

        if (oldVersion == V_2) {
            db.execSQL("ALTER TABLE " + ChatContarct.RoomEntry._TABLE + " ADD COLUMN " + ChatContarct.RoomEntry._COLUMN_ROOM_FLAG + " INTEGER;");// v3
            oldVersion = V_3;
        }

        // This single step adds the room level through sex columns and also the user level column,
        // touching two tables.
        if (oldVersion == V_3) {

            db.execSQL("ALTER TABLE " + ChatContarct.RoomEntry._TABLE + " ADD COLUMN " + ChatContarct.RoomEntry._COLUMN_ROOM_LEVEL + " TEXT;");

            db.execSQL("ALTER TABLE " + ChatContarct.RoomEntry._TABLE + " ADD COLUMN " + ChatContarct.RoomEntry._COLUMN_ROOM_AGE + " INTEGER;");
            db.execSQL("ALTER TABLE " + ChatContarct.RoomEntry._TABLE + " ADD COLUMN " + ChatContarct.RoomEntry._COLUMN_ROOM_MONEY + " TEXT;");
            db.execSQL("ALTER TABLE " + ChatContarct.RoomEntry._TABLE + " ADD COLUMN " + ChatContarct.RoomEntry._COLUMN_ROOM_TIMES + " INTEGER;");
            db.execSQL("ALTER TABLE " + ChatContarct.RoomEntry._TABLE + " ADD COLUMN " + ChatContarct.RoomEntry._COLUMN_ROOM_BIND + " TEXT;");
            db.execSQL("ALTER TABLE " + ChatContarct.RoomEntry._TABLE + " ADD COLUMN " + ChatContarct.RoomEntry._COLUMN_ROOM_YEAR + " TEXT;");
            db.execSQL("ALTER TABLE " + ChatContarct.RoomEntry._TABLE + " ADD COLUMN " + ChatContarct.RoomEntry._COLUMN_ROOM_SEX + " INTEGER;");// v4


            db.execSQL("ALTER TABLE " + ChatContarct.UserEntry._TABLE + " ADD COLUMN " + ChatContarct.UserEntry._COLUMN_LEVEL + " TEXT;");
            oldVersion = V_4;
        }

        // Adds the quote column to messages; onCreate declares the same column for fresh files.
        if (oldVersion == V_4) {
            db.execSQL("ALTER TABLE " + ChatContarct.MsgEntry._TABLE + " ADD COLUMN " + ChatContarct.MsgEntry._COLUMN_QUOTE_TEXT + " TEXT;"); // v5
            oldVersion = V_5;
        }

        // Adds the room pregnancy, plan and receiver columns together with the message read-id and
        // read-count columns.
        if (oldVersion == V_5) {

            db.execSQL("ALTER TABLE " + ChatContarct.RoomEntry._TABLE + " ADD COLUMN " + ChatContarct.RoomEntry._COLUMN_ROOM_TMM + " INTEGER;");
            db.execSQL("ALTER TABLE " + ChatContarct.RoomEntry._TABLE + " ADD COLUMN " + ChatContarct.RoomEntry._COLUMN_ROOM_PLAN + " TEXT;");
            db.execSQL("ALTER TABLE " + ChatContarct.RoomEntry._TABLE + " ADD COLUMN " + ChatContarct.RoomEntry._COLUMN_ROOM_PREGNANT + " TEXT;");

            db.execSQL("ALTER TABLE " + ChatContarct.RoomEntry._TABLE + " ADD COLUMN " + ChatContarct.RoomEntry._COLUMN_ROOM_RECEIVE_ID + " LONG;");
            db.execSQL("ALTER TABLE " + ChatContarct.RoomEntry._TABLE + " ADD COLUMN " + ChatContarct.RoomEntry._COLUMN_ROOM_RECEIVE_MOBILE + " TEXT;");

            db.execSQL("ALTER TABLE " + ChatContarct.MsgEntry._TABLE + " ADD COLUMN " + ChatContarct.MsgEntry._COLUMN_READ_ID + " TEXT;");
            db.execSQL("ALTER TABLE " + ChatContarct.MsgEntry._TABLE + " ADD COLUMN " + ChatContarct.MsgEntry._COLUMN_READ_COUNT + " TEXT;");// v6
            oldVersion = V_6;
        }

        if (oldVersion == V_6) {
            db.execSQL("ALTER TABLE " + ChatContarct.MsgEntry._TABLE + " ADD COLUMN " + ChatContarct.MsgEntry._COLUMN_SOURCE_CONTENT + " TEXT;");
            db.execSQL("ALTER TABLE " + ChatContarct.MsgEntry._TABLE + " ADD COLUMN " + ChatContarct.MsgEntry._COLUMN_AUDIO_CONTENT + " TEXT;");// v7
            oldVersion = V_7;
        }

        if (oldVersion == V_7) {
            db.execSQL("ALTER TABLE " + ChatContarct.MsgEntry._TABLE + " ADD COLUMN " + ChatContarct.MsgEntry._THOUGHT_CONTENT + " TEXT;");
            db.execSQL("ALTER TABLE " + ChatContarct.MsgEntry._TABLE + " ADD COLUMN " + ChatContarct.MsgEntry._IS_ROBOT + " INTEGER;");
            oldVersion = V_8;
        }
        if (oldVersion == V_8) {
            db.execSQL("ALTER TABLE " + ChatContarct.MsgEntry._TABLE + " ADD COLUMN " + ChatContarct.MsgEntry._IS_STREAM_STOP + " INTEGER;");
            db.execSQL("ALTER TABLE " + ChatContarct.MsgEntry._TABLE + " ADD COLUMN " + ChatContarct.MsgEntry._RECOGNIZE_TYPE + " INTEGER;");
            oldVersion = V_9;
        }
        // The last block sets no oldVersion because nothing follows it; a further step would first
        // need this block to move oldVersion on to V_10.
        if (oldVersion == V_9) {
            db.execSQL("ALTER TABLE " + ChatContarct.MsgEntry._TABLE + " ADD COLUMN " + ChatContarct.MsgEntry._IMAGE_LIST + " TEXT;");
        }
    }

    /**
     * Only delegates; the first call opens or creates the file and runs onCreate or onUpgrade as
     * needed.
     */
    @Override
    public SQLiteDatabase getWritableDatabase() {
        return super.getWritableDatabase();
    }
}
