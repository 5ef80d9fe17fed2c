/*
 * Stores saved entries in a single SQLite table named colect, inside the ColectDB database.
 * onCreate builds that table. Writes and the matching lookup go through one cached writable
 * database, which getSQliteDatebase opens lazily and release closes. Rows are identified by the
 * pair of source ID and source type: selectItem and delete both filter on that pair, and insert
 * stores it with title, image, summary, URL and time fields.
 */
package so.ttq.db.build;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CollectDBHelper extends SQLiteOpenHelper {

    /**
     * This is public and static but not final, so any code can change the name that the
     * two-argument constructor passes on.
     */
    public static String DB_NAME="ColectDB";
    private String TABLE_NAME="colect";
    private String ID="_id";
    private String SRC_ID="src_id";
    private String TITLE="title";
    private String TITLE_IMG="title_img";
    private String SUNNARY="summary";
    private String HTML_URL="html_url";
    private String SRC_TYPE="src_type";
    private String ADD_TIME="add_time";
    /**
     * The cached handle is shared by the synchronized opener and release. It is null until first
     * use and again after release.
     */
    private SQLiteDatabase db;

    public CollectDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                           int version) {
        super(context, name, factory, version);
    }

    public CollectDBHelper( Context context, int version) {
        // Passing a null factory gives the default cursor factory.
        this(context, DB_NAME, null, version);
    }
    /**
     * The table has its own autoincrement key named id. The caller's value goes into the separate
     * plain _id column, which is neither unique nor a key, so two rows can share an _id.
     */
    private String colectTable= "create table "+TABLE_NAME+" (id integer primary key autoincrement, "
    		+ ID+" integer, "
    		+ SRC_ID+" integer, "
    		+ TITLE+" text, "
    		+ TITLE_IMG+" text,"
            + SUNNARY+" text,"
            + HTML_URL+" text,"
            + ADD_TIME+" integer,"
    		+SRC_TYPE+" integer)";


    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL(colectTable);

    }

    /**
     * The first call opens the writable database and keeps it. Later calls return the same handle
     * until release clears it, after which the next call opens a new one.
     */
    public synchronized SQLiteDatabase getSQliteDatebase(){
    	if(db==null) db=getWritableDatabase();
    	return db;
    }
	
	/**
	 * After closing, the field is reset to null, so a later getSQliteDatebase reopens instead of
	 * returning a closed handle.
	 */
	public synchronized void release() {
		if (null != db) {
			if (db.isOpen()) {
				db.close();
			}
			db = null;
		}
	}

    /**
     * Raising the version runs no migration, and the existing table stays as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void deleteAll(){
        getSQliteDatebase().execSQL("delete from "+TABLE_NAME);
    }

    /**
     * Rows are sorted by add_time from high to low, and only the first is read. For example, with
     * times 5, 9 and 7 the order is 9, 7, 5 and the result is 9. An empty table gives 0. This
     * method uses getReadableDatabase, not the cached handle.
     */
    public int selectMaxTime(){
        SQLiteDatabase db=getReadableDatabase();
        Cursor cursor=db.query(TABLE_NAME, new String[]{ADD_TIME},null,null,null,null,ADD_TIME+" DESC");
        try {
            if(cursor.moveToNext()){
                return cursor.getInt(cursor.getColumnIndex(ADD_TIME));
            }
            return  0;
        } finally {
            // Closing in finally frees the cursor on both the return paths and when getInt throws.
            cursor.close();
        }
    }

    /**
     * Returns all columns of rows matching both src_id and src_type. The cursor stays open, and
     * the caller must close it.
     */
    public Cursor selectItem(int src_id,int src_type){
        SQLiteDatabase db=getSQliteDatebase();
        String where=SRC_ID+" = ? and "+SRC_TYPE+"= ?";
        String[] selectArg=new String[]{Integer.toString(src_id),Integer.toString(src_type)};
        Cursor cursor=db.query(TABLE_NAME, null, where, selectArg
                , null, null, null);
        return  cursor;
    }

    /**
     * Synchronized on the helper, so concurrent inserts through this object run one at a time. The
     * result is the new row ID from SQLiteDatabase.insert, or -1 if the insert failed.
     */
    public synchronized long insert( long id,long src_id,String title,String title_img,String Sunnary,String html_url,long type,long add_time){
        SQLiteDatabase db=getSQliteDatebase();
        ContentValues values=new ContentValues();
        values.put(ID, id);
        values.put(SRC_ID, src_id);
        values.put(TITLE, title);
        values.put(TITLE_IMG, title_img);
        values.put(SUNNARY, Sunnary);
        values.put(HTML_URL, html_url);
        values.put(SRC_TYPE, type);
        values.put(ADD_TIME, add_time);
        return db.insert(TABLE_NAME, null, values);
    }

    /**
     * Removes every row matching both values. If none match, nothing changes.
     */
    public void delete(long src_id,long src_type){
        SQLiteDatabase db=getSQliteDatebase();
        String where=SRC_ID+" = ? and "+SRC_TYPE+"= ?";
        String[] selectArg=new String[]{Long.toString(src_id),Long.toString(src_type)};
        db.delete(TABLE_NAME,where,selectArg);
    }
}
