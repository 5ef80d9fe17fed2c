/*
 * Persists exposure records in the SQLite table table_exposure_record through Room and reads back
 * the ones not yet marked uploaded. Writes go through two statement adapters built once in the
 * constructor. Each write runs in its own database transaction, so a failure in a batch rolls the
 * whole batch back. The three enum fields are stored as their constant names by paired private
 * switch methods, one for writing and one for reading, so both directions must list the same
 * constants. A typical cycle inserts new rows with the flag cleared, fetches them with
 * queryNeedUploadEntity, then passes the changed entities to update, which matches rows by
 * actionId.
 */
package so.ttqv2.repository.db.dao.analysis;

import android.database.Cursor;

import androidx.annotation.NonNull;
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

import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.ExposureRecordEntity;
import so.ttqv2.repository.entity.analysis.ExposureType;
import so.ttqv2.repository.entity.analysis.PageCode;

/**
 * Implements the abstract ExposureRecordDao; the insert, update and query methods block the
 * calling thread and refuse to run inside a suspending Room transaction.
 */
@SuppressWarnings({"unchecked", "deprecation", "this-escape"})
public final class ExposureRecordDao_Impl extends ExposureRecordDao {
  // Database that supplies the transactions and cursors used by the insert, update and query
  // methods; both adapters are also created against it.
  private final RoomDatabase __db;

  // Reusable insert statement; the adapter takes its SQL from createQuery and rebinds it for each
  // entity.
  private final EntityInsertionAdapter<ExposureRecordEntity> __insertionAdapterOfExposureRecordEntity;

  // Reusable statement keyed on actionId; despite its base type it is only used for updates here.
  private final EntityDeletionOrUpdateAdapter<ExposureRecordEntity> __updateAdapterOfExposureRecordEntity;

  // Builds both adapters once, so every later DAO call reuses them instead of creating new ones.
  public ExposureRecordDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExposureRecordEntity = new EntityInsertionAdapter<ExposureRecordEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR ABORT makes a constraint violation abort the statement and throw, which the
        // calling methods turn into a rollback. nullif(?, 0) stores NULL whenever the bound
        // actionId is 0: an actionId of 0 is written as NULL, and an actionId of 42 is written as
        // 42.
        return "INSERT OR ABORT INTO `table_exposure_record` (`sourceType`,`sourceId`,`pageCode`,`exposureDuration`,`exposureType`,`timestamp`,`actionId`,`isUploadComplete`) VALUES (?,?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ExposureRecordEntity entity) {
        // Placeholders are bound by 1-based position in the column order of the SQL above;
        // reordering one without the other silently puts values in the wrong columns. Enum fields
        // become their constant names, e.g. PageCode.HOME_PAGE binds "HOME_PAGE".
        statement.bindString(1, __ActionSourceType_enumToString(entity.getSourceType()));
        statement.bindLong(2, entity.getSourceId());
        statement.bindString(3, __PageCode_enumToString(entity.getPageCode()));
        statement.bindLong(4, entity.getExposureDuration());
        statement.bindString(5, __ExposureType_enumToString(entity.getExposureType()));
        statement.bindLong(6, entity.getTimestamp());
        statement.bindLong(7, entity.getActionId());
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false, which
        // the query's isUploadComplete = 0 filter depends on.
        final int _tmp = entity.isUploadComplete() ? 1 : 0;
        statement.bindLong(8, _tmp);
      }
    };
    this.__updateAdapterOfExposureRecordEntity = new EntityDeletionOrUpdateAdapter<ExposureRecordEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Every column, actionId included, is rewritten from the entity, and the WHERE clause
        // picks the row by that same actionId. An entity whose actionId matches no row changes
        // nothing and raises no error.
        return "UPDATE OR ABORT `table_exposure_record` SET `sourceType` = ?,`sourceId` = ?,`pageCode` = ?,`exposureDuration` = ?,`exposureType` = ?,`timestamp` = ?,`actionId` = ?,`isUploadComplete` = ? WHERE `actionId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ExposureRecordEntity entity) {
        statement.bindString(1, __ActionSourceType_enumToString(entity.getSourceType()));
        statement.bindLong(2, entity.getSourceId());
        statement.bindString(3, __PageCode_enumToString(entity.getPageCode()));
        statement.bindLong(4, entity.getExposureDuration());
        statement.bindString(5, __ExposureType_enumToString(entity.getExposureType()));
        statement.bindLong(6, entity.getTimestamp());
        statement.bindLong(7, entity.getActionId());
        final int _tmp = entity.isUploadComplete() ? 1 : 0;
        statement.bindLong(8, _tmp);
        // actionId is bound twice because it appears both in SET (slot 7) and in WHERE (slot 9);
        // this ninth slot drives which row is matched.
        statement.bindLong(9, entity.getActionId());
      }
    };
  }

  // Inserts one record inside its own transaction.
  @Override
  public void insert(@NonNull final ExposureRecordEntity entity) {
    // Fails fast if called from inside a suspending Room transaction, where a blocking call like
    // this one is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfExposureRecordEntity.insert(entity);
      // Marks success only after the insert returned; if it throws, endTransaction in the finally
      // block rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts all records in a single transaction. If any row violates a constraint, the exception
  // skips setTransactionSuccessful, so none of the list's rows remain. An empty list commits an
  // empty transaction.
  @Override
  public void insert(@NonNull final List<ExposureRecordEntity> entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfExposureRecordEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each entity's row by actionId in one transaction, and a failure on any row rolls back
  // all of them. The changed-row count that handleMultiple returns is dropped, so callers cannot
  // tell how many entities matched.
  @Override
  public void update(@NonNull final List<ExposureRecordEntity> entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfExposureRecordEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every record whose upload flag is 0, in whatever order SQLite yields them since the
  // query has no ORDER BY. An empty table gives an empty list, not null.
  @Override
  @NonNull
  public List<ExposureRecordEntity> queryNeedUploadEntity() {
    final String _sql = "SELECT * FROM table_exposure_record WHERE isUploadComplete = 0";
    // Takes a pooled query object with zero bind arguments; it goes back to the pool in the
    // finally block, so it must not be used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread, without copying the cursor and with no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name rather than position, so SELECT * keeps working if the
      // table's column order changes. A missing column throws IllegalArgumentException before any
      // row is read.
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
      final int _cursorIndexOfPageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCode");
      final int _cursorIndexOfExposureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "exposureDuration");
      final int _cursorIndexOfExposureType = CursorUtil.getColumnIndexOrThrow(_cursor, "exposureType");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "actionId");
      final int _cursorIndexOfIsUploadComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadComplete");
      // Presized to the row count so adding rows does not reallocate.
      final List<ExposureRecordEntity> _result = new ArrayList<ExposureRecordEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ExposureRecordEntity _item;
        final ActionSourceType _tmpSourceType;
        // Text is turned back into enums through the matching stringToEnum methods. A value that
        // no case lists throws and discards the whole result, and a NULL column makes the String
        // switch throw NullPointerException.
        _tmpSourceType = __ActionSourceType_stringToEnum(_cursor.getString(_cursorIndexOfSourceType));
        final long _tmpSourceId;
        _tmpSourceId = _cursor.getLong(_cursorIndexOfSourceId);
        final PageCode _tmpPageCode;
        _tmpPageCode = __PageCode_stringToEnum(_cursor.getString(_cursorIndexOfPageCode));
        final long _tmpExposureDuration;
        _tmpExposureDuration = _cursor.getLong(_cursorIndexOfExposureDuration);
        final ExposureType _tmpExposureType;
        _tmpExposureType = __ExposureType_stringToEnum(_cursor.getString(_cursorIndexOfExposureType));
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final long _tmpActionId;
        _tmpActionId = _cursor.getLong(_cursorIndexOfActionId);
        // The constructor takes seven values; the upload flag is not among them and is set
        // afterwards.
        _item = new ExposureRecordEntity(_tmpSourceType,_tmpSourceId,_tmpPageCode,_tmpExposureDuration,_tmpExposureType,_tmpTimestamp,_tmpActionId);
        final boolean _tmpIsUploadComplete;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUploadComplete);
        // Any nonzero integer reads as true; rows here passed the = 0 filter, so this yields false
        // for them.
        _tmpIsUploadComplete = _tmp != 0;
        _item.setUploadComplete(_tmpIsUploadComplete);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement here runs both on success and on any
      // exception thrown while mapping rows.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because the enum columns are handled by the private switch methods below
  // rather than by external type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each ActionSourceType to its constant name. The default throws if the enum gains a
  // constant not listed here, so a new constant needs a case both in this method and in
  // __ActionSourceType_stringToEnum.
  private String __ActionSourceType_enumToString(@NonNull final ActionSourceType _value) {
    switch (_value) {
      case OTHER: return "OTHER";
      case COMMUNITY_SQUARE: return "COMMUNITY_SQUARE";
      case COMMUNITY_VIDEO: return "COMMUNITY_VIDEO";
      case COMMUNITY_COURSE: return "COMMUNITY_COURSE";
      case COMMUNITY_COMMODITY: return "COMMUNITY_COMMODITY";
      case COMMUNITY_ARTICLE: return "COMMUNITY_ARTICLE";
      case COMMUNITY_BANNER: return "COMMUNITY_BANNER";
      case COMMUNITY_DIALOG: return "COMMUNITY_DIALOG";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Stores each PageCode as its constant name, e.g. PageCode.APP_HOME becomes "APP_HOME". As with
  // the other converters, the default throws for any constant missing from this switch, which
  // aborts the surrounding insert or update transaction.
  private String __PageCode_enumToString(@NonNull final PageCode _value) {
    switch (_value) {
      case PEER_VIDEO_LIST: return "PEER_VIDEO_LIST";
      case PEER_VIDEO_SINGLE_LIST: return "PEER_VIDEO_SINGLE_LIST";
      case PEER_HUMOR_DETAIL: return "PEER_HUMOR_DETAIL";
      case PEER_HUMOR_LIST: return "PEER_HUMOR_LIST";
      case FRIEND_DETAIL: return "FRIEND_DETAIL";
      case SIGN_IN_PAGE: return "SIGN_IN_PAGE";
      case HOME_PAGE: return "HOME_PAGE";
      case SEARCH_PAGE: return "SEARCH_PAGE";
      case COMPANION_SEARCH_PAGE: return "COMPANION_SEARCH_PAGE";
      case COMPANION_TOPIC_PAGE: return "COMPANION_TOPIC_PAGE";
      case MY_PAGE: return "MY_PAGE";
      case SETTINGS_PAGE: return "SETTINGS_PAGE";
      case ACCOUNT_SETTINGS_PAGE: return "ACCOUNT_SETTINGS_PAGE";
      case ACCOUNT_SECURITY_PAGE: return "ACCOUNT_SECURITY_PAGE";
      case PRIVACY_SETTINGS_PAGE: return "PRIVACY_SETTINGS_PAGE";
      case MOMENTS_PAGE: return "MOMENTS_PAGE";
      case INTEGRAL_PAGE: return "INTEGRAL_PAGE";
      case COUPONS_PAGE: return "COUPONS_PAGE";
      case ADDRESS_MANAGEMENT_PAGE: return "ADDRESS_MANAGEMENT_PAGE";
      case E_MEDICAL_RECORDS_PAGE: return "E_MEDICAL_RECORDS_PAGE";
      case MORE_ARCHIVES_POPUP: return "MORE_ARCHIVES_POPUP";
      case BLOOD_GLUCOSE_REPORT: return "BLOOD_GLUCOSE_REPORT";
      case BLOOD_SUGAR_GOALS_PAGE: return "BLOOD_SUGAR_GOALS_PAGE";
      case FAMILY_LINKS_PAGE: return "FAMILY_LINKS_PAGE";
      case SMART_DEVICES_PAGE: return "SMART_DEVICES_PAGE";
      case SMART_FOOD_SCALE_PAGE: return "SMART_FOOD_SCALE_PAGE";
      case WEILCE_BLOOD_GLUCOSE_METER_PAGE: return "WEILCE_BLOOD_GLUCOSE_METER_PAGE";
      case XIAOTANGYI_PAGE: return "XIAOTANGYI_PAGE";
      case WEITAI_PATCH_PUMP_PAGE: return "WEITAI_PATCH_PUMP_PAGE";
      case URINE_DOCTOR_TEST_PAPER_PAGE: return "URINE_DOCTOR_TEST_PAPER_PAGE";
      case KAILIAN_LE_PUMP_PAGE: return "KAILIAN_LE_PUMP_PAGE";
      case KAILIAN_YINNUO_ELECTRONIC_INSULIN_INJECTOR_PAGE: return "KAILIAN_YINNUO_ELECTRONIC_INSULIN_INJECTOR_PAGE";
      case CUSTOMER_SERVICE_CENTER_PAGE: return "CUSTOMER_SERVICE_CENTER_PAGE";
      case LOG_BLOOD_GLUCOSE_PAGE: return "LOG_BLOOD_GLUCOSE_PAGE";
      case BLOOD_GLUCOSE_CALENDAR_PAGE: return "BLOOD_GLUCOSE_CALENDAR_PAGE";
      case BLOOD_GLUCOSE_CURVE_PAGE: return "BLOOD_GLUCOSE_CURVE_PAGE";
      case BLOOD_GLUCOSE_HISTORY_RECORDS_PAGE: return "BLOOD_GLUCOSE_HISTORY_RECORDS_PAGE";
      case BLOOD_GLUCOSE_DATA_PAGE: return "BLOOD_GLUCOSE_DATA_PAGE";
      case FINGERTIP_BLOOD_GLUCOSE_PAGE: return "FINGERTIP_BLOOD_GLUCOSE_PAGE";
      case GLYCATED_HEMOGLOBIN_RECORDS_PAGE: return "GLYCATED_HEMOGLOBIN_RECORDS_PAGE";
      case NAVIGATION: return "NAVIGATION";
      case PEER_PAGE: return "PEER_PAGE";
      case AAPS_PAGE: return "AAPS_PAGE";
      case PEER_SHARE_POPUP: return "PEER_SHARE_POPUP";
      case PEER_SQUARE_PAGE: return "PEER_SQUARE_PAGE";
      case PEER_VIDEO_SHARE_POPUP: return "PEER_VIDEO_SHARE_POPUP";
      case ASK_DOCTOR_PAGE: return "ASK_DOCTOR_PAGE";
      case LEARNING_PAGE: return "LEARNING_PAGE";
      case COURSE_PAGE: return "COURSE_PAGE";
      case LECTURE_HALL_PAGE: return "LECTURE_HALL_PAGE";
      case LECTURE_SEARCH_PAGE: return "LECTURE_SEARCH_PAGE";
      case ARTICLE_PAGE: return "ARTICLE_PAGE";
      case SHOP_PAGE: return "SHOP_PAGE";
      case SHOP_MORE: return "SHOP_MORE";
      case COUPON_PAGE: return "COUPON_PAGE";
      case PRODUCT_DETAIL_PAGE: return "PRODUCT_DETAIL_PAGE";
      case PRODUCT_DETAIL_SHARE_POPUP: return "PRODUCT_DETAIL_SHARE_POPUP";
      case AI_CHAT_PAGE: return "AI_CHAT_PAGE";
      case LOGIN_PAGE: return "LOGIN_PAGE";
      case APP_HOME: return "APP_HOME";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Only COMPANION_POST is listed, so any other ExposureType value throws.
  private String __ExposureType_enumToString(@NonNull final ExposureType _value) {
    switch (_value) {
      case COMPANION_POST: return "COMPANION_POST";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of __ActionSourceType_enumToString; matching is exact and case-sensitive, so "other"
  // throws rather than returning OTHER.
  private ActionSourceType __ActionSourceType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "OTHER": return ActionSourceType.OTHER;
      case "COMMUNITY_SQUARE": return ActionSourceType.COMMUNITY_SQUARE;
      case "COMMUNITY_VIDEO": return ActionSourceType.COMMUNITY_VIDEO;
      case "COMMUNITY_COURSE": return ActionSourceType.COMMUNITY_COURSE;
      case "COMMUNITY_COMMODITY": return ActionSourceType.COMMUNITY_COMMODITY;
      case "COMMUNITY_ARTICLE": return ActionSourceType.COMMUNITY_ARTICLE;
      case "COMMUNITY_BANNER": return ActionSourceType.COMMUNITY_BANNER;
      case "COMMUNITY_DIALOG": return ActionSourceType.COMMUNITY_DIALOG;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Inverse of __PageCode_enumToString. A stored name with no case here, such as one written
  // before a constant was renamed, throws and stops queryNeedUploadEntity.
  private PageCode __PageCode_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "PEER_VIDEO_LIST": return PageCode.PEER_VIDEO_LIST;
      case "PEER_VIDEO_SINGLE_LIST": return PageCode.PEER_VIDEO_SINGLE_LIST;
      case "PEER_HUMOR_DETAIL": return PageCode.PEER_HUMOR_DETAIL;
      case "PEER_HUMOR_LIST": return PageCode.PEER_HUMOR_LIST;
      case "FRIEND_DETAIL": return PageCode.FRIEND_DETAIL;
      case "SIGN_IN_PAGE": return PageCode.SIGN_IN_PAGE;
      case "HOME_PAGE": return PageCode.HOME_PAGE;
      case "SEARCH_PAGE": return PageCode.SEARCH_PAGE;
      case "COMPANION_SEARCH_PAGE": return PageCode.COMPANION_SEARCH_PAGE;
      case "COMPANION_TOPIC_PAGE": return PageCode.COMPANION_TOPIC_PAGE;
      case "MY_PAGE": return PageCode.MY_PAGE;
      case "SETTINGS_PAGE": return PageCode.SETTINGS_PAGE;
      case "ACCOUNT_SETTINGS_PAGE": return PageCode.ACCOUNT_SETTINGS_PAGE;
      case "ACCOUNT_SECURITY_PAGE": return PageCode.ACCOUNT_SECURITY_PAGE;
      case "PRIVACY_SETTINGS_PAGE": return PageCode.PRIVACY_SETTINGS_PAGE;
      case "MOMENTS_PAGE": return PageCode.MOMENTS_PAGE;
      case "INTEGRAL_PAGE": return PageCode.INTEGRAL_PAGE;
      case "COUPONS_PAGE": return PageCode.COUPONS_PAGE;
      case "ADDRESS_MANAGEMENT_PAGE": return PageCode.ADDRESS_MANAGEMENT_PAGE;
      case "E_MEDICAL_RECORDS_PAGE": return PageCode.E_MEDICAL_RECORDS_PAGE;
      case "MORE_ARCHIVES_POPUP": return PageCode.MORE_ARCHIVES_POPUP;
      case "BLOOD_GLUCOSE_REPORT": return PageCode.BLOOD_GLUCOSE_REPORT;
      case "BLOOD_SUGAR_GOALS_PAGE": return PageCode.BLOOD_SUGAR_GOALS_PAGE;
      case "FAMILY_LINKS_PAGE": return PageCode.FAMILY_LINKS_PAGE;
      case "SMART_DEVICES_PAGE": return PageCode.SMART_DEVICES_PAGE;
      case "SMART_FOOD_SCALE_PAGE": return PageCode.SMART_FOOD_SCALE_PAGE;
      case "WEILCE_BLOOD_GLUCOSE_METER_PAGE": return PageCode.WEILCE_BLOOD_GLUCOSE_METER_PAGE;
      case "XIAOTANGYI_PAGE": return PageCode.XIAOTANGYI_PAGE;
      case "WEITAI_PATCH_PUMP_PAGE": return PageCode.WEITAI_PATCH_PUMP_PAGE;
      case "URINE_DOCTOR_TEST_PAPER_PAGE": return PageCode.URINE_DOCTOR_TEST_PAPER_PAGE;
      case "KAILIAN_LE_PUMP_PAGE": return PageCode.KAILIAN_LE_PUMP_PAGE;
      case "KAILIAN_YINNUO_ELECTRONIC_INSULIN_INJECTOR_PAGE": return PageCode.KAILIAN_YINNUO_ELECTRONIC_INSULIN_INJECTOR_PAGE;
      case "CUSTOMER_SERVICE_CENTER_PAGE": return PageCode.CUSTOMER_SERVICE_CENTER_PAGE;
      case "LOG_BLOOD_GLUCOSE_PAGE": return PageCode.LOG_BLOOD_GLUCOSE_PAGE;
      case "BLOOD_GLUCOSE_CALENDAR_PAGE": return PageCode.BLOOD_GLUCOSE_CALENDAR_PAGE;
      case "BLOOD_GLUCOSE_CURVE_PAGE": return PageCode.BLOOD_GLUCOSE_CURVE_PAGE;
      case "BLOOD_GLUCOSE_HISTORY_RECORDS_PAGE": return PageCode.BLOOD_GLUCOSE_HISTORY_RECORDS_PAGE;
      case "BLOOD_GLUCOSE_DATA_PAGE": return PageCode.BLOOD_GLUCOSE_DATA_PAGE;
      case "FINGERTIP_BLOOD_GLUCOSE_PAGE": return PageCode.FINGERTIP_BLOOD_GLUCOSE_PAGE;
      case "GLYCATED_HEMOGLOBIN_RECORDS_PAGE": return PageCode.GLYCATED_HEMOGLOBIN_RECORDS_PAGE;
      case "NAVIGATION": return PageCode.NAVIGATION;
      case "PEER_PAGE": return PageCode.PEER_PAGE;
      case "AAPS_PAGE": return PageCode.AAPS_PAGE;
      case "PEER_SHARE_POPUP": return PageCode.PEER_SHARE_POPUP;
      case "PEER_SQUARE_PAGE": return PageCode.PEER_SQUARE_PAGE;
      case "PEER_VIDEO_SHARE_POPUP": return PageCode.PEER_VIDEO_SHARE_POPUP;
      case "ASK_DOCTOR_PAGE": return PageCode.ASK_DOCTOR_PAGE;
      case "LEARNING_PAGE": return PageCode.LEARNING_PAGE;
      case "COURSE_PAGE": return PageCode.COURSE_PAGE;
      case "LECTURE_HALL_PAGE": return PageCode.LECTURE_HALL_PAGE;
      case "LECTURE_SEARCH_PAGE": return PageCode.LECTURE_SEARCH_PAGE;
      case "ARTICLE_PAGE": return PageCode.ARTICLE_PAGE;
      case "SHOP_PAGE": return PageCode.SHOP_PAGE;
      case "SHOP_MORE": return PageCode.SHOP_MORE;
      case "COUPON_PAGE": return PageCode.COUPON_PAGE;
      case "PRODUCT_DETAIL_PAGE": return PageCode.PRODUCT_DETAIL_PAGE;
      case "PRODUCT_DETAIL_SHARE_POPUP": return PageCode.PRODUCT_DETAIL_SHARE_POPUP;
      case "AI_CHAT_PAGE": return PageCode.AI_CHAT_PAGE;
      case "LOGIN_PAGE": return PageCode.LOGIN_PAGE;
      case "APP_HOME": return PageCode.APP_HOME;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Reads back only "COMPANION_POST"; any other stored text throws.
  private ExposureType __ExposureType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "COMPANION_POST": return ExposureType.COMPANION_POST;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
