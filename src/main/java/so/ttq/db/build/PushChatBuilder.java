/*
 * Defines the SQLite schema of the push chat database. It has a chatList table, a chatNodeList
 * table whose rows point at a chat through _rootId, and a view joining the two. A new install
 * builds all three at version 3 in onCreate. Older files are stepped forward one version at a time
 * in onUpgrade. The column constants are shared with the DAO, so a renamed constant changes both
 * the schema and every query built from it.
 */
package so.ttq.db.build;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import cn.pelnovia.talnelor.t.tools.sql.build.BaseSQLiteBuilder;

public class PushChatBuilder extends BaseSQLiteBuilder {


    /**
     *      PUSHCHATBUILDER 中的版本区别：
     *  V1 -> V2  chatList        ADD COLUMN  icon
     *  V2 -> V3  chatNodeList    ADD COLUMN  sendStatus
     *                                        hint
     */


    public static final int VERSION_1 = 1;

    /**
     * Version 2 adds the icon column to chatList.
     */
    public static final int VERSION_2 = 2;

    /**
     * Version 3 adds sendStatus and hint to chatNodeList.
     */
    public static final int VERSION_3 = 3;

    /**
     * Passed to the helper as the target version, so raising it needs a matching step in
     * onUpgrade.
     */
    public static final int NEW_VERSION = VERSION_3;

    /**
     * Name of the database file the helper opens or creates.
     */
    public static final String DB_NAME = "PushChat.db";

    /**
     * Column names for chatList, where each row is one chat for one receiver and its _ID is the
     * local id used by the node rows.
     */
    public static abstract class PushChatEntry implements BaseColumns {
        public static final String TABLE_NAME = "chatList";
        public static final String COLUMN_NAME_CHAT_RECEIVER_ID = "_rceiverId";
        public static final String COLUMN_NAME_COMPANY_ID = "_companyId";
        public static final String COLUMN_NAME_CHAT_ID = "_chatId";
        public static final String COLUMN_NAME_CHAT_TYPE = "_chatType";
        public static final String COLUMN_NAME_CHAT_MODE = "_chatMode";
        public static final String COLUMN_NAME_CHAT_DATE = "_date";
        public static final String COLUMN_NAME_CHAT_DESC = "_desc";
        public static final String COLUMN_NAME_CHAT_NAME = "_chatName";
        public static final String COLUMN_NAME_ICON = "_icon";

        /**
         * LONG is not a SQLite type keyword, so under SQLite's affinity rules those columns get
         * numeric affinity. _icon is part of a fresh table from the start, while older files
         * receive it through onUpgrade.
         */
        public static final String SQL_BUILD =
                "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(" +
                        _ID + " Integer PRIMARY KEY," +
                        COLUMN_NAME_CHAT_RECEIVER_ID + " LONG," +
                        COLUMN_NAME_COMPANY_ID + " LONG," +
                        COLUMN_NAME_CHAT_ID + " LONG," +
                        COLUMN_NAME_CHAT_TYPE + " Integer," +
                        COLUMN_NAME_CHAT_MODE + " Integer," +
                        COLUMN_NAME_CHAT_DATE + " LONG," +
                        COLUMN_NAME_CHAT_DESC + " TEXT," +
                        COLUMN_NAME_CHAT_NAME + " TEXT," +
                        COLUMN_NAME_ICON + " TEXT)";
    }

    /**
     * Column names for chatNodeList, where each row is one message node of a chat.
     */
    public static abstract class PushChatNodeEntry implements BaseColumns {
        public static final String TABLE_NAME = "chatNodeList";
        /**
         * Name of the joined view that the DAO uses to count seen nodes.
         */
        public static final String VIEW_NAME = "chatNodeView";
        public static final String COLUMN_NAME_NODE_ID = "_nodeId";
        public static final String COLUMN_NAME_SEND_ID = "_sendId";
        public static final String COLUMN_NAME_ROOT_ID = "_rootId";
        public static final String COLUMN_NAME_DATE = "_date";
        public static final String COLUMN_NAME_DISPLAY_TYPE = "_displayType";
        public static final String COLUMN_NAME_CONTENT_TYPE = "_contentType";
        public static final String COLUMN_NAME_DISPOSE_TYPE = "_disposeType";
        public static final String COLUMN_NAME_ISSEE = "_isSee";
        public static final String COLUMN_NAME_LINK = "_link";
        public static final String COLUMN_NAME_TITLE = "_title";
        public static final String COLUMN_NAME_CONTENT = "_content";
        public static final String COLUMN_NAME_SEND_NAME = "_sendName";
        public static final String COLUMN_NAME_PHOTO = "_photoPath";
        public static final String COLUMN_NAME_STATUS = "_sendStatus";
        public static final String COLUMN_NAME_HINT = "_hint";

        /**
         * Constraint name given to the foreign key on _rootId.
         */
        public static final String FK_NAME = "fk_pushchatnode_pk_id";

        /**
         * _rootId references chatList._ID through the foreign key clause. sendStatus and hint are
         * created directly here, so new installs match databases upgraded from version 2.
         */
        public static final String SQL_BUILD =
                "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(" +
                        _ID + " Integer PRIMARY KEY," +
                        COLUMN_NAME_NODE_ID + " LONG," +
                        COLUMN_NAME_SEND_ID + " LONG," +
                        COLUMN_NAME_ROOT_ID + " LONG," +
                        COLUMN_NAME_DATE + " LONG," +
                        COLUMN_NAME_DISPLAY_TYPE + " Integer," +
                        COLUMN_NAME_CONTENT_TYPE + " Integer," +
                        COLUMN_NAME_DISPOSE_TYPE + " Integer," +
                        COLUMN_NAME_ISSEE + " Integer," +
                        COLUMN_NAME_LINK + " TEXT," +
                        COLUMN_NAME_TITLE + " TEXT," +
                        COLUMN_NAME_CONTENT + " TEXT," +
                        COLUMN_NAME_SEND_NAME + " TEXT," +
                        COLUMN_NAME_PHOTO + " TEXT," +
                        COLUMN_NAME_STATUS + " Integer," +       //  sendStatus
                        COLUMN_NAME_HINT + " TEXT," +            //  hint
                        BaseSQLiteBuilder.foreignKey(FK_NAME, COLUMN_NAME_ROOT_ID, PushChatEntry.TABLE_NAME, _ID) +
                        ")";

        /**
         * For each node, the view yields that node's _isSee together with its chat's _ID and
         * receiver id. The inner join leaves out chats with no nodes, so a chat with _ID 5 and
         * three nodes gives three rows, all with _id 5. The view's _id column therefore means the
         * chat id, not the node id.
         */
        public static final String VIEW_BUILD = BaseSQLiteBuilder.createView(VIEW_NAME) +
                " SELECT " + PushChatNodeEntry.TABLE_NAME +
                "." + COLUMN_NAME_ISSEE + "," + PushChatEntry.TABLE_NAME +
                "." + _ID + "," + PushChatEntry.TABLE_NAME + "." + PushChatEntry.COLUMN_NAME_CHAT_RECEIVER_ID +
                " FROM " + PushChatEntry.TABLE_NAME + " INNER JOIN " +
                PushChatNodeEntry.TABLE_NAME + " ON " +
                PushChatNodeEntry.TABLE_NAME + "." +
                PushChatNodeEntry.COLUMN_NAME_ROOT_ID + "=" +
                PushChatEntry.TABLE_NAME + "." + _ID;
    }

    /**
     * Opens DB_NAME at NEW_VERSION with the default cursor factory, which is what a null factory
     * selects.
     */
    public PushChatBuilder(Context context) {
        this(context, DB_NAME, null, NEW_VERSION);
    }

    private PushChatBuilder(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // chatList is created before chatNodeList, which references it, and the view is created
        // last, after both tables it reads.
        db.execSQL(PushChatEntry.SQL_BUILD);
        db.execSQL(PushChatNodeEntry.SQL_BUILD);
        db.execSQL(PushChatNodeEntry.VIEW_BUILD);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // The steps are chained by reassigning oldVersion. A version 1 file gets icon, becomes
        // version 2, and then falls into the next block in the same call.
        if (oldVersion == VERSION_1) {
            // The column is added without a declared type.
            db.execSQL("ALTER TABLE " + PushChatEntry.TABLE_NAME + " ADD COLUMN " + PushChatEntry.COLUMN_NAME_ICON);
            oldVersion = VERSION_2;
        }

        // Both node columns are added inside one explicit transaction.
        if (oldVersion == VERSION_2) {
            db.beginTransaction();
            db.execSQL("ALTER TABLE " + PushChatNodeEntry.TABLE_NAME + " ADD COLUMN " + PushChatNodeEntry.COLUMN_NAME_STATUS);
            db.execSQL("ALTER TABLE " + PushChatNodeEntry.TABLE_NAME + " ADD COLUMN " + PushChatNodeEntry.COLUMN_NAME_HINT);
            // Marking the transaction successful before endTransaction makes it commit; without
            // this call endTransaction rolls the changes back.
            db.setTransactionSuccessful();
            db.endTransaction();
        }

    }

}
