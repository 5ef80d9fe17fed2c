/*
 * Defines the SQLite schema of eight tables behind a Room database, with matching DAO objects for
 * callers to query through. On first open, createOpenHelper wires a RoomOpenHelper delegate:
 * createAllTables builds a fresh file, dropAllTables serves destructive migrations, and
 * onValidateSchema compares every live table with the expected columns and indices after an
 * upgrade. createInvalidationTracker registers the same eight table names so that observers hear
 * about writes. clearAllTables empties every table in one transaction and then compacts the file.
 * The DAO getters lazily create one instance each, and all of them lock on this database object.
 */
package so.ttqv2.repository.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import so.ttqv2.repository.db.dao.Aidex2DataDao;
import so.ttqv2.repository.db.dao.Aidex2DataDao_Impl;
import so.ttqv2.repository.db.dao.NotifyDao;
import so.ttqv2.repository.db.dao.NotifyDao_Impl;
import so.ttqv2.repository.db.dao.analysis.ExposureRecordDao;
import so.ttqv2.repository.db.dao.analysis.ExposureRecordDao_Impl;
import so.ttqv2.repository.db.dao.analysis.PageBrowseDao;
import so.ttqv2.repository.db.dao.analysis.PageBrowseDao_Impl;
import so.ttqv2.repository.db.dao.analysis.UserActionDao;
import so.ttqv2.repository.db.dao.analysis.UserActionDao_Impl;
import so.ttqv2.repository.db.dao.analysis.VideoActionDao;
import so.ttqv2.repository.db.dao.analysis.VideoActionDao_Impl;
import so.ttqv2.repository.db.dao.bg.GuijiDao;
import so.ttqv2.repository.db.dao.bg.GuijiDao_Impl;
import so.ttqv2.repository.db.dao.bg.WeiTaiDao;
import so.ttqv2.repository.db.dao.bg.WeiTaiDao_Impl;

/**
 * Concrete database whose eight volatile fields cache one DAO each, filled on first request by the
 * matching getter and kept for the life of this object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TTQAppDataBase_Impl extends TTQAppDataBase {
  // Volatile so that a DAO built inside the synchronized block in a getter is seen fully
  // constructed by threads that read the field without taking the lock.
  private volatile NotifyDao _notifyDao;

  private volatile GuijiDao _guijiDao;

  private volatile WeiTaiDao _weiTaiDao;

  private volatile VideoActionDao _videoActionDao;

  private volatile UserActionDao _userActionDao;

  private volatile PageBrowseDao _pageBrowseDao;

  private volatile Aidex2DataDao _aidex2DataDao;

  private volatile ExposureRecordDao _exposureRecordDao;

  // Builds the open helper but does not open the file; the callback methods below run only when
  // the helper first hands out a database.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The number passed to the delegate is the schema version; RoomOpenHelper compares it with the
    // file's version to choose between create, migrate or plain open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(11) {
      // Runs only on a new, empty file. The IF NOT EXISTS clauses let it also run over a file
      // where some of these tables already exist without failing.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // AUTOINCREMENT means SQLite never reuses a notifyId, even after the highest row is
        // deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_notify` (`notifyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pushType` INTEGER NOT NULL, `requestId` TEXT NOT NULL, `showData` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_guiji` (`guijiId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceid` TEXT NOT NULL, `dataindex` TEXT NOT NULL, `glucosevalue` TEXT NOT NULL, `glucosetime` TEXT NOT NULL, `memberId` INTEGER NOT NULL)");
        // The unique index makes a second row with the same glucosetime text violate a constraint.
        // Whether that insert fails, is ignored or replaces the old row depends on the conflict
        // clause of the DAO statement. Because the column is TEXT, "10:00" and "10:00:00" count as
        // different values.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_table_guiji_glucosetime` ON `table_guiji` (`glucosetime`)");
        // Unlike table_guiji, this table has no unique index, so repeated device_time values are
        // all stored.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_weitai` (`weitaiId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_time` TEXT NOT NULL, `sensor_glucose` TEXT NOT NULL, `memberId` INTEGER NOT NULL)");
        // The primary key actionId is declared after the data columns. params, channelType and
        // channelId are the only nullable columns in the whole schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_user_action` (`sourceType` INTEGER NOT NULL, `sourceId` INTEGER NOT NULL, `pageCode` TEXT NOT NULL, `actionCode` TEXT NOT NULL, `actionTime` INTEGER NOT NULL, `params` TEXT, `channelType` TEXT, `channelId` TEXT, `actionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isUploadComplete` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_page_browse` (`pageCode` TEXT NOT NULL, `browseAction` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `browseId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isUploadComplete` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_video_action` (`sourceType` INTEGER NOT NULL, `sourceId` INTEGER NOT NULL, `videoDuration` INTEGER NOT NULL, `playProgress` INTEGER NOT NULL, `playDuration` INTEGER NOT NULL, `playTimestamp` INTEGER NOT NULL, `actionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isUploadComplete` INTEGER NOT NULL)");
        // device_time is INTEGER here but TEXT in table_weitai. The id column is an ordinary
        // non-null integer with no uniqueness, separate from the aidex2Id key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_aidex2` (`aidex2Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_time` INTEGER NOT NULL, `glucose` TEXT NOT NULL, `id` INTEGER NOT NULL, `memberId` INTEGER NOT NULL)");
        // sourceType is TEXT in this table, while the user and video action tables store it as
        // INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_exposure_record` (`sourceType` TEXT NOT NULL, `sourceId` INTEGER NOT NULL, `pageCode` TEXT NOT NULL, `exposureDuration` INTEGER NOT NULL, `exposureType` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `actionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isUploadComplete` INTEGER NOT NULL)");
        // Room keeps its schema fingerprint in this table. It must hold the same identity hash
        // string that is passed to RoomOpenHelper at the end of this method, or opening the file
        // fails the identity check.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'da61b8e18562a58c688e4b245203855a')");
      }

      // Used when an upgrade has no migration path and the builder allows destructive fallback. It
      // drops the eight data tables but leaves room_master_table, and RoomOpenHelper then calls
      // createAllTables to rebuild them empty.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `table_notify`");
        db.execSQL("DROP TABLE IF EXISTS `table_guiji`");
        db.execSQL("DROP TABLE IF EXISTS `table_weitai`");
        db.execSQL("DROP TABLE IF EXISTS `table_user_action`");
        db.execSQL("DROP TABLE IF EXISTS `table_page_browse`");
        db.execSQL("DROP TABLE IF EXISTS `table_video_action`");
        db.execSQL("DROP TABLE IF EXISTS `table_aidex2`");
        db.execSQL("DROP TABLE IF EXISTS `table_exposure_record`");
        // mCallbacks is read once into a local so the null check and the loop see the same list;
        // it is null when the builder registered no callbacks.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a new file, so user callbacks see all tables already
      // present.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs after create or migrate has finished and the identity check has passed.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is set first so that the tracker setup and any user callback that queries
        // through this database already have an open connection.
        mDatabase = db;
        // Installs the tracking triggers and state for the tables listed in
        // createInvalidationTracker; without this, observers would never hear of writes.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Removes Room's FTS content-sync triggers before migrations run, so that migration SQL does
      // not fire them. This schema declares no FTS tables, as the empty shadow map in
      // createInvalidationTracker also shows.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing to restore after migrating, since onPreMigrate removed no triggers that this
      // schema needs.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // RoomOpenHelper calls this after migrations and turns a false result into an exception
      // carrying the message built here. Tables are checked in a fixed order and the method
      // returns at the first mismatch, so only one differing table is reported per failure.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsTableNotify = new HashMap<String, TableInfo.Column>(4);
        // The Column arguments are name, declared type, not-null flag, position in the primary
        // key, default value and origin. Position 1 marks the first and only key column; 0 means
        // the column is not part of the key.
        _columnsTableNotify.put("notifyId", new TableInfo.Column("notifyId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableNotify.put("pushType", new TableInfo.Column("pushType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableNotify.put("requestId", new TableInfo.Column("requestId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableNotify.put("showData", new TableInfo.Column("showData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableNotify = new HashSet<TableInfo.ForeignKey>(0);
        // Empty expected sets mean the live table must also have no foreign keys or indices. An
        // index added by hand in a migration would make the comparison fail.
        final HashSet<TableInfo.Index> _indicesTableNotify = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableNotify = new TableInfo("table_notify", _columnsTableNotify, _foreignKeysTableNotify, _indicesTableNotify);
        final TableInfo _existingTableNotify = TableInfo.read(db, "table_notify");
        if (!_infoTableNotify.equals(_existingTableNotify)) {
          // The message names the table and the entity class it maps, then prints the expected and
          // found structures so the failing column can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "table_notify(so.ttqv2.repository.entity.NotifyEntity).\n"
                  + " Expected:\n" + _infoTableNotify + "\n"
                  + " Found:\n" + _existingTableNotify);
        }
        final HashMap<String, TableInfo.Column> _columnsTableGuiji = new HashMap<String, TableInfo.Column>(6);
        _columnsTableGuiji.put("guijiId", new TableInfo.Column("guijiId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableGuiji.put("deviceid", new TableInfo.Column("deviceid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableGuiji.put("dataindex", new TableInfo.Column("dataindex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableGuiji.put("glucosevalue", new TableInfo.Column("glucosevalue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableGuiji.put("glucosetime", new TableInfo.Column("glucosetime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableGuiji.put("memberId", new TableInfo.Column("memberId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableGuiji = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableGuiji = new HashSet<TableInfo.Index>(1);
        // A migration must create this index with exactly this name, uniqueness, column and
        // ascending order, or validation of table_guiji fails.
        _indicesTableGuiji.add(new TableInfo.Index("index_table_guiji_glucosetime", true, Arrays.asList("glucosetime"), Arrays.asList("ASC")));
        final TableInfo _infoTableGuiji = new TableInfo("table_guiji", _columnsTableGuiji, _foreignKeysTableGuiji, _indicesTableGuiji);
        final TableInfo _existingTableGuiji = TableInfo.read(db, "table_guiji");
        if (!_infoTableGuiji.equals(_existingTableGuiji)) {
          return new RoomOpenHelper.ValidationResult(false, "table_guiji(so.ttqv2.repository.entity.bgsource.GuijiEntity).\n"
                  + " Expected:\n" + _infoTableGuiji + "\n"
                  + " Found:\n" + _existingTableGuiji);
        }
        final HashMap<String, TableInfo.Column> _columnsTableWeitai = new HashMap<String, TableInfo.Column>(4);
        _columnsTableWeitai.put("weitaiId", new TableInfo.Column("weitaiId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableWeitai.put("device_time", new TableInfo.Column("device_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableWeitai.put("sensor_glucose", new TableInfo.Column("sensor_glucose", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableWeitai.put("memberId", new TableInfo.Column("memberId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableWeitai = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableWeitai = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableWeitai = new TableInfo("table_weitai", _columnsTableWeitai, _foreignKeysTableWeitai, _indicesTableWeitai);
        final TableInfo _existingTableWeitai = TableInfo.read(db, "table_weitai");
        if (!_infoTableWeitai.equals(_existingTableWeitai)) {
          return new RoomOpenHelper.ValidationResult(false, "table_weitai(so.ttqv2.repository.entity.bgsource.WeiTaiEntity).\n"
                  + " Expected:\n" + _infoTableWeitai + "\n"
                  + " Found:\n" + _existingTableWeitai);
        }
        final HashMap<String, TableInfo.Column> _columnsTableUserAction = new HashMap<String, TableInfo.Column>(10);
        _columnsTableUserAction.put("sourceType", new TableInfo.Column("sourceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableUserAction.put("sourceId", new TableInfo.Column("sourceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableUserAction.put("pageCode", new TableInfo.Column("pageCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableUserAction.put("actionCode", new TableInfo.Column("actionCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableUserAction.put("actionTime", new TableInfo.Column("actionTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // These three columns are expected to be nullable. A migration that creates them NOT NULL
        // would fail validation even though the data could fit.
        _columnsTableUserAction.put("params", new TableInfo.Column("params", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableUserAction.put("channelType", new TableInfo.Column("channelType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableUserAction.put("channelId", new TableInfo.Column("channelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 1 even though actionId is the ninth column in the CREATE statement; the
        // position counts places within the primary key, not within the column list.
        _columnsTableUserAction.put("actionId", new TableInfo.Column("actionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableUserAction.put("isUploadComplete", new TableInfo.Column("isUploadComplete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableUserAction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableUserAction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableUserAction = new TableInfo("table_user_action", _columnsTableUserAction, _foreignKeysTableUserAction, _indicesTableUserAction);
        final TableInfo _existingTableUserAction = TableInfo.read(db, "table_user_action");
        if (!_infoTableUserAction.equals(_existingTableUserAction)) {
          return new RoomOpenHelper.ValidationResult(false, "table_user_action(so.ttqv2.repository.entity.analysis.UserActionEntity).\n"
                  + " Expected:\n" + _infoTableUserAction + "\n"
                  + " Found:\n" + _existingTableUserAction);
        }
        // Same check for table_page_browse, whose only key is browseId; the map is sized for its
        // six columns.
        final HashMap<String, TableInfo.Column> _columnsTablePageBrowse = new HashMap<String, TableInfo.Column>(6);
        _columnsTablePageBrowse.put("pageCode", new TableInfo.Column("pageCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePageBrowse.put("browseAction", new TableInfo.Column("browseAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePageBrowse.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePageBrowse.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePageBrowse.put("browseId", new TableInfo.Column("browseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePageBrowse.put("isUploadComplete", new TableInfo.Column("isUploadComplete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTablePageBrowse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTablePageBrowse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTablePageBrowse = new TableInfo("table_page_browse", _columnsTablePageBrowse, _foreignKeysTablePageBrowse, _indicesTablePageBrowse);
        final TableInfo _existingTablePageBrowse = TableInfo.read(db, "table_page_browse");
        if (!_infoTablePageBrowse.equals(_existingTablePageBrowse)) {
          return new RoomOpenHelper.ValidationResult(false, "table_page_browse(so.ttqv2.repository.entity.analysis.PageBrowseEntity).\n"
                  + " Expected:\n" + _infoTablePageBrowse + "\n"
                  + " Found:\n" + _existingTablePageBrowse);
        }
        // The video action table has no nullable columns, so every flag below is true.
        final HashMap<String, TableInfo.Column> _columnsTableVideoAction = new HashMap<String, TableInfo.Column>(8);
        _columnsTableVideoAction.put("sourceType", new TableInfo.Column("sourceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableVideoAction.put("sourceId", new TableInfo.Column("sourceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableVideoAction.put("videoDuration", new TableInfo.Column("videoDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableVideoAction.put("playProgress", new TableInfo.Column("playProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableVideoAction.put("playDuration", new TableInfo.Column("playDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableVideoAction.put("playTimestamp", new TableInfo.Column("playTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableVideoAction.put("actionId", new TableInfo.Column("actionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableVideoAction.put("isUploadComplete", new TableInfo.Column("isUploadComplete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableVideoAction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableVideoAction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableVideoAction = new TableInfo("table_video_action", _columnsTableVideoAction, _foreignKeysTableVideoAction, _indicesTableVideoAction);
        final TableInfo _existingTableVideoAction = TableInfo.read(db, "table_video_action");
        if (!_infoTableVideoAction.equals(_existingTableVideoAction)) {
          return new RoomOpenHelper.ValidationResult(false, "table_video_action(so.ttqv2.repository.entity.analysis.VideoActionEntity).\n"
                  + " Expected:\n" + _infoTableVideoAction + "\n"
                  + " Found:\n" + _existingTableVideoAction);
        }
        final HashMap<String, TableInfo.Column> _columnsTableAidex2 = new HashMap<String, TableInfo.Column>(5);
        _columnsTableAidex2.put("aidex2Id", new TableInfo.Column("aidex2Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAidex2.put("device_time", new TableInfo.Column("device_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAidex2.put("glucose", new TableInfo.Column("glucose", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Not a key column, so duplicate id values pass validation.
        _columnsTableAidex2.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAidex2.put("memberId", new TableInfo.Column("memberId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableAidex2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableAidex2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableAidex2 = new TableInfo("table_aidex2", _columnsTableAidex2, _foreignKeysTableAidex2, _indicesTableAidex2);
        final TableInfo _existingTableAidex2 = TableInfo.read(db, "table_aidex2");
        if (!_infoTableAidex2.equals(_existingTableAidex2)) {
          // The message names a nested entity class, because the mapped entity sits inside another
          // class.
          return new RoomOpenHelper.ValidationResult(false, "table_aidex2(so.ttqv2.repository.entity.bgsource.Aidex2DataEntity.Aidex2Data).\n"
                  + " Expected:\n" + _infoTableAidex2 + "\n"
                  + " Found:\n" + _existingTableAidex2);
        }
        final HashMap<String, TableInfo.Column> _columnsTableExposureRecord = new HashMap<String, TableInfo.Column>(8);
        // Expected as TEXT. A migration that reuses the INTEGER sourceType definition of the
        // action tables would be rejected here.
        _columnsTableExposureRecord.put("sourceType", new TableInfo.Column("sourceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableExposureRecord.put("sourceId", new TableInfo.Column("sourceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableExposureRecord.put("pageCode", new TableInfo.Column("pageCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableExposureRecord.put("exposureDuration", new TableInfo.Column("exposureDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableExposureRecord.put("exposureType", new TableInfo.Column("exposureType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableExposureRecord.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableExposureRecord.put("actionId", new TableInfo.Column("actionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableExposureRecord.put("isUploadComplete", new TableInfo.Column("isUploadComplete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableExposureRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableExposureRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableExposureRecord = new TableInfo("table_exposure_record", _columnsTableExposureRecord, _foreignKeysTableExposureRecord, _indicesTableExposureRecord);
        final TableInfo _existingTableExposureRecord = TableInfo.read(db, "table_exposure_record");
        if (!_infoTableExposureRecord.equals(_existingTableExposureRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "table_exposure_record(so.ttqv2.repository.entity.analysis.ExposureRecordEntity).\n"
                  + " Expected:\n" + _infoTableExposureRecord + "\n"
                  + " Found:\n" + _existingTableExposureRecord);
        }
        // Reached only when all eight tables match; a null message is enough for a valid result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "da61b8e18562a58c688e4b245203855a", "b03f76d81925b6dde0bd64bfdf4becfc");
    // config.name names the file; a null name gives an in-memory database. The RoomOpenHelper
    // above becomes the callback that receives create, upgrade and open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory is the one configured on the builder, so the concrete SQLite binding is chosen
    // outside this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The shadow table and view maps are empty because the schema defines no FTS tables and no
  // views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the tables named here can notify observers. A table added to the schema but not to this
    // list would change without any LiveData or Flow query hearing of it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_notify","table_guiji","table_weitai","table_user_action","table_page_browse","table_video_action","table_aidex2","table_exposure_record");
  }

  // Deletes every row but keeps the tables, their indices and room_master_table, so the next open
  // needs neither create nor migrate.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries,
    // because the deletes and the VACUUM below can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through the database's own beginTransaction so the invalidation tracker syncs first,
      // and so that all eight deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `table_notify`");
      _db.execSQL("DELETE FROM `table_guiji`");
      _db.execSQL("DELETE FROM `table_weitai`");
      _db.execSQL("DELETE FROM `table_user_action`");
      _db.execSQL("DELETE FROM `table_page_browse`");
      _db.execSQL("DELETE FROM `table_video_action`");
      _db.execSQL("DELETE FROM `table_aidex2`");
      _db.execSQL("DELETE FROM `table_exposure_record`");
      // If any DELETE throws, this is skipped and endTransaction rolls back, which leaves all
      // tables as they were.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, even after a rollback. A full checkpoint copies the write-ahead log into
      // the main file so the VACUUM that follows can shrink it; the cursor is closed at once
      // because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller was already inside an outer
      // transaction, the connection still reports one open after endTransaction, and compaction is
      // skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs, so Room can check
  // at build time that those converters were supplied.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NotifyDao.class, NotifyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GuijiDao.class, GuijiDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WeiTaiDao.class, WeiTaiDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VideoActionDao.class, VideoActionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserActionDao.class, UserActionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PageBrowseDao.class, PageBrowseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Aidex2DataDao.class, Aidex2DataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExposureRecordDao.class, ExposureRecordDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Empty because this database declares no auto-migration specs.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns no auto-migrations, so any version change must be covered by migrations given to the
  // builder or by its destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking. The unlocked read is the fast path once the DAO exists. The second
  // null check inside the lock stops two racing threads from each building one: if threads A and B
  // both see null, A builds the DAO, and B finds it set once it gets the lock.
  @Override
  public NotifyDao getNotifyDao() {
    if (_notifyDao != null) {
      return _notifyDao;
    } else {
      synchronized(this) {
        if(_notifyDao == null) {
          _notifyDao = new NotifyDao_Impl(this);
        }
        return _notifyDao;
      }
    }
  }

  // Same lazy pattern as getNotifyDao. The lock is this database object, shared by all eight
  // getters, so building one DAO briefly blocks first-time creation of any other.
  @Override
  public GuijiDao getGuijiDao() {
    if (_guijiDao != null) {
      return _guijiDao;
    } else {
      synchronized(this) {
        if(_guijiDao == null) {
          _guijiDao = new GuijiDao_Impl(this);
        }
        return _guijiDao;
      }
    }
  }

  // Built once, passing this database so that its queries run on the same open helper and
  // invalidation tracker.
  @Override
  public WeiTaiDao getWeiTaiDao() {
    if (_weiTaiDao != null) {
      return _weiTaiDao;
    } else {
      synchronized(this) {
        if(_weiTaiDao == null) {
          _weiTaiDao = new WeiTaiDao_Impl(this);
        }
        return _weiTaiDao;
      }
    }
  }

  // Same lazy, lock-on-this pattern. Later calls return the cached instance without synchronizing.
  @Override
  public VideoActionDao getVideoActionDao() {
    if (_videoActionDao != null) {
      return _videoActionDao;
    } else {
      synchronized(this) {
        if(_videoActionDao == null) {
          _videoActionDao = new VideoActionDao_Impl(this);
        }
        return _videoActionDao;
      }
    }
  }

  // Follows the same double-checked pattern, relying on the volatile _userActionDao field for safe
  // publication.
  @Override
  public UserActionDao getUserActionDao() {
    if (_userActionDao != null) {
      return _userActionDao;
    } else {
      synchronized(this) {
        if(_userActionDao == null) {
          _userActionDao = new UserActionDao_Impl(this);
        }
        return _userActionDao;
      }
    }
  }

  // Lazily creates the page-browse DAO under the shared lock; after that, every caller gets the
  // same object.
  @Override
  public PageBrowseDao getPageBrowseDao() {
    if (_pageBrowseDao != null) {
      return _pageBrowseDao;
    } else {
      synchronized(this) {
        if(_pageBrowseDao == null) {
          _pageBrowseDao = new PageBrowseDao_Impl(this);
        }
        return _pageBrowseDao;
      }
    }
  }

  // Same lazy creation. The Aidex2DataDao_Impl instance is bound to this database for its whole
  // lifetime.
  @Override
  public Aidex2DataDao getAidex2DataDao() {
    if (_aidex2DataDao != null) {
      return _aidex2DataDao;
    } else {
      synchronized(this) {
        if(_aidex2DataDao == null) {
          _aidex2DataDao = new Aidex2DataDao_Impl(this);
        }
        return _aidex2DataDao;
      }
    }
  }

  // The last of the eight getters, with the same double-checked creation under the database's own
  // monitor.
  @Override
  public ExposureRecordDao getExposureRecordDao() {
    if (_exposureRecordDao != null) {
      return _exposureRecordDao;
    } else {
      synchronized(this) {
        if(_exposureRecordDao == null) {
          _exposureRecordDao = new ExposureRecordDao_Impl(this);
        }
        return _exposureRecordDao;
      }
    }
  }
}
