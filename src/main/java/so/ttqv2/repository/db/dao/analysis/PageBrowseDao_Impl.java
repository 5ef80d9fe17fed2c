/*
 * Stores page-browse records in table_page_browse through Room and returns the ones still waiting
 * for upload. The constructor builds an insertion adapter and an update adapter around the shared
 * RoomDatabase. insert and update each run one of those adapters inside a transaction of their
 * own. queryNeedUploadEntity reads rows whose isUploadComplete flag is 0 and turns each one into a
 * PageBrowseEntity. A caller can insert records, fetch the pending ones, set their flag, and pass
 * them back to update, which finds each row by its browseId.
 */
package so.ttqv2.repository.db.dao.analysis;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import so.ttqv2.repository.entity.analysis.PageBrowseEntity;

@SuppressWarnings("unchecked")
public final class PageBrowseDao_Impl extends PageBrowseDao {
  /**
   * The one database handle used by both adapters and by the pending-upload query.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PageBrowseEntity> __insertionAdapterOfPageBrowseEntity;

  private final EntityDeletionOrUpdateAdapter<PageBrowseEntity> __updateAdapterOfPageBrowseEntity;

  public PageBrowseDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // bind fills parameters 1 to 6 in the order of the column list, so the two must change
    // together; browseId is parameter 5 because that is the slot nullif wraps.
    this.__insertionAdapterOfPageBrowseEntity = new EntityInsertionAdapter<PageBrowseEntity>(__db) {
      @Override
      protected String createQuery() {
        // With INSERT OR REPLACE, a row whose browseId already exists is overwritten instead of
        // raising a conflict. The nullif call sends a browseId of 0 as
        // NULL instead of as a literal 0 key.
        return "INSERT OR REPLACE INTO `table_page_browse` (`pageCode`,`browseAction`,`duration`,`timestamp`,`browseId`,`isUploadComplete`) VALUES (?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final PageBrowseEntity value) {
        // bindString can't take null, so a missing page code is bound as SQL NULL.
        if (value.getPageCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPageCode());
        }
        stmt.bindLong(2, value.getBrowseAction());
        stmt.bindLong(3, value.getDuration());
        stmt.bindLong(4, value.getTimestamp());
        stmt.bindLong(5, value.getBrowseId());
        // The flag is stored as an integer, with true as 1 and false as 0, which is the value the
        // pending-upload query tests against.
        final int _tmp;
        _tmp = value.isUploadComplete() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__updateAdapterOfPageBrowseEntity = new EntityDeletionOrUpdateAdapter<PageBrowseEntity>(__db) {
      @Override
      protected String createQuery() {
        // Parameters 1 to 6 overwrite every column and parameter 7 selects the row; an entity
        // whose browseId matches no row changes nothing, and with OR ABORT a constraint failure
        // throws.
        return "UPDATE OR ABORT `table_page_browse` SET `pageCode` = ?,`browseAction` = ?,`duration` = ?,`timestamp` = ?,`browseId` = ?,`isUploadComplete` = ? WHERE `browseId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final PageBrowseEntity value) {
        if (value.getPageCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPageCode());
        }
        stmt.bindLong(2, value.getBrowseAction());
        stmt.bindLong(3, value.getDuration());
        stmt.bindLong(4, value.getTimestamp());
        stmt.bindLong(5, value.getBrowseId());
        final int _tmp;
        _tmp = value.isUploadComplete() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // The WHERE slot gets the same browseId as parameter 5, so an update rewrites the row
        // under its own key and never moves it to another id.
        stmt.bindLong(7, value.getBrowseId());
      }
    };
  }

  @Override
  public void insert(final PageBrowseEntity browseEntity) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPageBrowseEntity.insert(browseEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<PageBrowseEntity> browseEntitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the update once for each entity in list order; since they
      // share one transaction, a failure on any entity undoes the earlier ones too, and an empty
      // list commits without touching any row.
      __updateAdapterOfPageBrowseEntity.handleMultiple(browseEntitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PageBrowseEntity> queryNeedUploadEntity() {
    final String _sql = "SELECT * FROM table_page_browse WHERE isUploadComplete = 0";
    // acquire hands out a pooled statement with zero arguments; it has to be returned with
    // release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; if a column is missing, the
      // lookup throws instead of reading from the wrong position.
      final int _cursorIndexOfPageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCode");
      final int _cursorIndexOfBrowseAction = CursorUtil.getColumnIndexOrThrow(_cursor, "browseAction");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfBrowseId = CursorUtil.getColumnIndexOrThrow(_cursor, "browseId");
      final int _cursorIndexOfIsUploadComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadComplete");
      // The list is sized from the row count; with no pending rows the method returns an empty
      // list, not null.
      final List<PageBrowseEntity> _result = new ArrayList<PageBrowseEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpPageCode;
        if (_cursor.isNull(_cursorIndexOfPageCode)) {
          _tmpPageCode = null;
        } else {
          _tmpPageCode = _cursor.getString(_cursorIndexOfPageCode);
        }
        final int _tmpBrowseAction;
        _tmpBrowseAction = _cursor.getInt(_cursorIndexOfBrowseAction);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final long _tmpBrowseId;
        _tmpBrowseId = _cursor.getLong(_cursorIndexOfBrowseId);
        final PageBrowseEntity _item;
        _item = new PageBrowseEntity(_tmpPageCode,_tmpBrowseAction,_tmpDuration,_tmpTimestamp,_tmpBrowseId);
        // isUploadComplete is not a constructor argument, so it is read after the entity is built
        // and set through the setter; any nonzero value counts as true.
        final boolean _tmpIsUploadComplete;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUploadComplete);
        _tmpIsUploadComplete = _tmp != 0;
        _item.setUploadComplete(_tmpIsUploadComplete);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally frees both even when mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every column maps to a string or a primitive, so no type converters are needed and the list is
   * empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
