/*
 * Persists video playback records in table_video_action through Room and returns the ones still
 * pending upload. The constructor wires an insertion adapter and an update adapter to one
 * RoomDatabase, and the insert and update methods each wrap their adapter in a transaction.
 * queryNeedUploadEntity reads rows whose isUploadComplete is 0 and rebuilds a VideoActionEntity
 * for each. Records fetched there can have their flag set and be passed back to update, which
 * matches them by actionId so they stop appearing in later queries.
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

import so.ttqv2.repository.entity.analysis.VideoActionEntity;

@SuppressWarnings("unchecked")
public final class VideoActionDao_Impl extends VideoActionDao {
  /**
   * The database handle used by both adapters and the query.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VideoActionEntity> __insertionAdapterOfVideoActionEntity;

  private final EntityDeletionOrUpdateAdapter<VideoActionEntity> __updateAdapterOfVideoActionEntity;

  public VideoActionDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // bind fills parameters 1 to 8 in column-list order; actionId sits at parameter 7, the slot
    // nullif wraps, so the column list and the bind indexes must change together.
    this.__insertionAdapterOfVideoActionEntity = new EntityInsertionAdapter<VideoActionEntity>(__db) {
      @Override
      protected String createQuery() {
        // If a constraint conflict occurs, OR REPLACE removes the existing row and the new one is
        // stored. An actionId of 0 goes in as NULL through nullif, never as a stored 0 key.
        return "INSERT OR REPLACE INTO `table_video_action` (`sourceType`,`sourceId`,`videoDuration`,`playProgress`,`playDuration`,`playTimestamp`,`actionId`,`isUploadComplete`) VALUES (?,?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final VideoActionEntity value) {
        // Every column except the flag is numeric and bound with bindLong, so no null checks are
        // needed here.
        stmt.bindLong(1, value.getSourceType());
        stmt.bindLong(2, value.getSourceId());
        stmt.bindLong(3, value.getVideoDuration());
        stmt.bindLong(4, value.getPlayProgress());
        stmt.bindLong(5, value.getPlayDuration());
        stmt.bindLong(6, value.getPlayTimestamp());
        stmt.bindLong(7, value.getActionId());
        // The flag is written as 1 or 0, the form the pending-upload query tests.
        final int _tmp;
        _tmp = value.isUploadComplete() ? 1 : 0;
        stmt.bindLong(8, _tmp);
      }
    };
    this.__updateAdapterOfVideoActionEntity = new EntityDeletionOrUpdateAdapter<VideoActionEntity>(__db) {
      @Override
      protected String createQuery() {
        // Parameters 1 to 8 overwrite every column and parameter 9 chooses the row; if no row has
        // that actionId nothing changes, and a constraint failure throws because of OR ABORT.
        return "UPDATE OR ABORT `table_video_action` SET `sourceType` = ?,`sourceId` = ?,`videoDuration` = ?,`playProgress` = ?,`playDuration` = ?,`playTimestamp` = ?,`actionId` = ?,`isUploadComplete` = ? WHERE `actionId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final VideoActionEntity value) {
        stmt.bindLong(1, value.getSourceType());
        stmt.bindLong(2, value.getSourceId());
        stmt.bindLong(3, value.getVideoDuration());
        stmt.bindLong(4, value.getPlayProgress());
        stmt.bindLong(5, value.getPlayDuration());
        stmt.bindLong(6, value.getPlayTimestamp());
        stmt.bindLong(7, value.getActionId());
        final int _tmp;
        _tmp = value.isUploadComplete() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // The WHERE slot repeats the actionId bound at parameter 7, so the row keeps its key.
        stmt.bindLong(9, value.getActionId());
      }
    };
  }

  @Override
  public void insert(final VideoActionEntity videoActionEntity) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoActionEntity.insert(videoActionEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<VideoActionEntity> videoActionEntitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once for each entity in list order, all in this one
      // transaction, so a failure partway undoes the updates that already ran; an empty list
      // commits with no change.
      __updateAdapterOfVideoActionEntity.handleMultiple(videoActionEntitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<VideoActionEntity> queryNeedUploadEntity() {
    final String _sql = "SELECT * FROM table_video_action WHERE isUploadComplete = 0";
    // A pooled statement with zero arguments, returned to the pool by release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop; if one is missing, the lookup
      // throws instead of reading from the wrong position.
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
      final int _cursorIndexOfPlayProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "playProgress");
      final int _cursorIndexOfPlayDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "playDuration");
      final int _cursorIndexOfPlayTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "playTimestamp");
      final int _cursorIndexOfActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "actionId");
      final int _cursorIndexOfIsUploadComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadComplete");
      // Sized from the row count; with no pending rows an empty list is returned.
      final List<VideoActionEntity> _result = new ArrayList<VideoActionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // sourceType is read with getInt, so it comes back unchanged only while it fits in an int;
        // the other numeric columns are read as long.
        final int _tmpSourceType;
        _tmpSourceType = _cursor.getInt(_cursorIndexOfSourceType);
        final long _tmpSourceId;
        _tmpSourceId = _cursor.getLong(_cursorIndexOfSourceId);
        final long _tmpVideoDuration;
        _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
        final long _tmpPlayProgress;
        _tmpPlayProgress = _cursor.getLong(_cursorIndexOfPlayProgress);
        final long _tmpPlayDuration;
        _tmpPlayDuration = _cursor.getLong(_cursorIndexOfPlayDuration);
        final long _tmpPlayTimestamp;
        _tmpPlayTimestamp = _cursor.getLong(_cursorIndexOfPlayTimestamp);
        final long _tmpActionId;
        _tmpActionId = _cursor.getLong(_cursorIndexOfActionId);
        final VideoActionEntity _item;
        // The constructor takes seven values in column order and leaves out the upload flag.
        _item = new VideoActionEntity(_tmpSourceType,_tmpSourceId,_tmpVideoDuration,_tmpPlayProgress,_tmpPlayDuration,_tmpPlayTimestamp,_tmpActionId);
        // The flag is set after construction, and any nonzero stored value becomes true.
        final boolean _tmpIsUploadComplete;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUploadComplete);
        _tmpIsUploadComplete = _tmp != 0;
        _item.setUploadComplete(_tmpIsUploadComplete);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the statement are freed even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * All columns are primitives, so the converter list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
