/*
 * Backs the database with SQLite through Room's open helper. On open, the helper creates the three
 * tables on first use and runs registered callbacks. It also checks the stored schema against the
 * expected columns and rejects the file on any mismatch. The DAO getters create each DAO lazily
 * and cache it, so callers share one instance per DAO for each database object. An invalidation
 * tracker over the three tables tells observers such as LiveData queries when rows change, and
 * clearAllTables empties all three in one transaction.
 */
package so.ttq.data.hardwares.wtpump.db;

import androidx.annotation.NonNull;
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WTDatabase_Impl extends WTDatabase {
  // volatile lets the unlocked first check in each getter see a DAO that another thread published
  // inside the synchronized block.
  private volatile WTPumpDao _wtPumpDao;

  private volatile WTBindDao _wtBindDao;

  private volatile WTRecordDao _wtRecordDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 must match the @Database version. Of the two strings passed at the end,
    // the first is the same identity hash written into room_master_table and the second is the
    // legacy hash Room also accepts; a stored value matching neither marks the schema as changed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // wt_binds._sn is NOT NULL but has no foreign key to wt_pump_devices, so a bind may name a
        // serial with no pump row; the bind lookup then returns a null pump.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wt_pump_devices` (`_sn` TEXT NOT NULL, `_capacity` INTEGER NOT NULL, `_endian` INTEGER NOT NULL, PRIMARY KEY(`_sn`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wt_binds` (`_id` INTEGER NOT NULL, `_sn` TEXT NOT NULL, `_user_id` INTEGER NOT NULL, `_index` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wt_records` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_basalrate` INTEGER NOT NULL, `_battery` INTEGER NOT NULL, `_bolusRate` INTEGER NOT NULL, `_drug` INTEGER NOT NULL, `_event` TEXT, `_index` INTEGER NOT NULL, `_date` TEXT, `_bind_id` INTEGER NOT NULL)");
        // room_master_table keeps the schema identity so that later opens can compare it with the
        // expected hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d8707b356ddfc69a3b37a1fc0ca8a0a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Called when Room discards old data instead of migrating it; registered callbacks are
        // then told through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `wt_pump_devices`");
        _db.execSQL("DROP TABLE IF EXISTS `wt_binds`");
        _db.execSQL("DROP TABLE IF EXISTS `wt_records`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened connection and sets up the invalidation tracker on it before user
        // callbacks run, so change tracking is in place when they see the database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS content-sync triggers before any migration runs, so migrations can
        // alter tables without them firing.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table and compares it with what SQLite reports. The
      // first mismatch returns a failed result that shows the expected and found structures, and
      // Room reports that as an error.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsWtPumpDevices = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are name, SQLite type, not-null flag, position in the primary key (0
        // when not part of it), and default value.
        _columnsWtPumpDevices.put("_sn", new TableInfo.Column("_sn", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWtPumpDevices.put("_capacity", new TableInfo.Column("_capacity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWtPumpDevices.put("_endian", new TableInfo.Column("_endian", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWtPumpDevices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWtPumpDevices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWtPumpDevices = new TableInfo("wt_pump_devices", _columnsWtPumpDevices, _foreignKeysWtPumpDevices, _indicesWtPumpDevices);
        final TableInfo _existingWtPumpDevices = TableInfo.read(_db, "wt_pump_devices");
        if (! _infoWtPumpDevices.equals(_existingWtPumpDevices)) {
          return new RoomOpenHelper.ValidationResult(false, "wt_pump_devices(so.ttq.data.hardwares.wtpump.db.WTPump).\n"
                  + " Expected:\n" + _infoWtPumpDevices + "\n"
                  + " Found:\n" + _existingWtPumpDevices);
        }
        final HashMap<String, TableInfo.Column> _columnsWtBinds = new HashMap<String, TableInfo.Column>(4);
        _columnsWtBinds.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWtBinds.put("_sn", new TableInfo.Column("_sn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWtBinds.put("_user_id", new TableInfo.Column("_user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // _index expects default "0" because its CREATE statement declares DEFAULT 0; the two must
        // agree or validation fails.
        _columnsWtBinds.put("_index", new TableInfo.Column("_index", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWtBinds = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWtBinds = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWtBinds = new TableInfo("wt_binds", _columnsWtBinds, _foreignKeysWtBinds, _indicesWtBinds);
        final TableInfo _existingWtBinds = TableInfo.read(_db, "wt_binds");
        if (! _infoWtBinds.equals(_existingWtBinds)) {
          return new RoomOpenHelper.ValidationResult(false, "wt_binds(so.ttq.data.hardwares.wtpump.db.WTBind).\n"
                  + " Expected:\n" + _infoWtBinds + "\n"
                  + " Found:\n" + _existingWtBinds);
        }
        final HashMap<String, TableInfo.Column> _columnsWtRecords = new HashMap<String, TableInfo.Column>(9);
        _columnsWtRecords.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWtRecords.put("_basalrate", new TableInfo.Column("_basalrate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWtRecords.put("_battery", new TableInfo.Column("_battery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWtRecords.put("_bolusRate", new TableInfo.Column("_bolusRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWtRecords.put("_drug", new TableInfo.Column("_drug", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWtRecords.put("_event", new TableInfo.Column("_event", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWtRecords.put("_index", new TableInfo.Column("_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWtRecords.put("_date", new TableInfo.Column("_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // wt_records refers to binds through _bind_id with no foreign key declared, so deleting a
        // bind leaves its records in place.
        _columnsWtRecords.put("_bind_id", new TableInfo.Column("_bind_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWtRecords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWtRecords = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWtRecords = new TableInfo("wt_records", _columnsWtRecords, _foreignKeysWtRecords, _indicesWtRecords);
        final TableInfo _existingWtRecords = TableInfo.read(_db, "wt_records");
        if (! _infoWtRecords.equals(_existingWtRecords)) {
          return new RoomOpenHelper.ValidationResult(false, "wt_records(so.ttq.data.hardwares.wtpump.db.WTRecord).\n"
                  + " Expected:\n" + _infoWtRecords + "\n"
                  + " Found:\n" + _existingWtRecords);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5d8707b356ddfc69a3b37a1fc0ca8a0a", "c0caf22712564da19940c18a6602dd96");
    // The SQLite configuration takes the file name from the builder and uses the callback above
    // for create, validate and open steps.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration; with no custom factory set, Room uses the
    // framework SQLite helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so both maps are empty and only the three real tables are
    // watched.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "wt_pump_devices","wt_binds","wt_records");
  }

  @Override
  public void clearAllTables() {
    // Refuses calls on the main thread unless main-thread queries were allowed on the builder.
    assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three DELETEs share one transaction, so a failure partway leaves every table as it
      // was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `wt_pump_devices`");
      _db.execSQL("DELETE FROM `wt_binds`");
      _db.execSQL("DELETE FROM `wt_records`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes pending pages into the main file,
      // and VACUUM then shrinks it. VACUUM cannot run inside a transaction, so it is skipped while
      // an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room uses this map to check, per DAO, that any converters supplied on the builder are the
    // ones each DAO requires.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WTPumpDao.class, WTPumpDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WTBindDao.class, WTBindDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WTRecordDao.class, WTRecordDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so both the spec set and the migration list are empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  @Override
  public WTPumpDao getWtPumpDao() {
    // Double-checked locking: the fast path returns the cached DAO without a lock, and the recheck
    // inside the synchronized block keeps two threads from creating two instances.
    if (_wtPumpDao != null) {
      return _wtPumpDao;
    } else {
      synchronized(this) {
        if(_wtPumpDao == null) {
          _wtPumpDao = new WTPumpDao_Impl(this);
        }
        return _wtPumpDao;
      }
    }
  }

  @Override
  public WTBindDao getWtBindDao() {
    // Same lazy, locked creation as the pump DAO getter.
    if (_wtBindDao != null) {
      return _wtBindDao;
    } else {
      synchronized(this) {
        if(_wtBindDao == null) {
          _wtBindDao = new WTBindDao_Impl(this);
        }
        return _wtBindDao;
      }
    }
  }

  @Override
  public WTRecordDao getWtRecordDao() {
    // Same lazy, locked creation as the pump DAO getter.
    if (_wtRecordDao != null) {
      return _wtRecordDao;
    } else {
      synchronized(this) {
        if(_wtRecordDao == null) {
          _wtRecordDao = new WTRecordDao_Impl(this);
        }
        return _wtRecordDao;
      }
    }
  }
}
