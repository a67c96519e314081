/*
 * Implements the Room database that holds a single wishlist table, supplying the open helper,
 * invalidation tracker, table clearing and DAO access that the Room runtime calls.
 * createOpenHelper wires a RoomOpenHelper delegate for schema version 2, which creates, drops and
 * validates wishlist_table. The delegate also forwards create, open and destructive-migration
 * events to the registered callbacks. The identity hash stored in room_master_table is checked by
 * RoomOpenHelper against the hashes passed with the delegate. The DAO is built lazily, once per
 * database instance.
 */
package de.quatadex.app.data.local;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.wishlist2.WishListDao;
import app.wishlist2.WishListDaoImpl;

public final class AppRoomDatabase_Impl extends AppRoomDatabase {
  /**
   * Volatile so that the unsynchronized read in dao() sees an instance that was fully constructed
   * inside the synchronized block.
   */
  public volatile WishListDaoImpl wishlistDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // productId is the primary key, so there is at most one row per product. carId and viewed
        // are the only nullable columns, which matches the not-null flags checked in
        // onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `wishlist_table` (`productId` TEXT NOT NULL, `carId` TEXT, `groupType` TEXT NOT NULL, `groupTitle` TEXT NOT NULL, `amount` INTEGER NOT NULL, `addedDate` INTEGER NOT NULL, `viewed` INTEGER, PRIMARY KEY(`productId`))");

        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");

        // This hash equals the first hash string passed to RoomOpenHelper below; change both together.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '958b09f9e7b89d1c51e01ded1827cf66')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `wishlist_table`");

        // Every registered callback hears of the destructive migration.
        final List<? extends RoomDatabase.Callback> _callbacks = AppRoomDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = AppRoomDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Callbacks run only after the database is stored and the invalidation tracker is
        // initialised, so they see a fully set-up instance.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = AppRoomDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column gives name, type, not-null flag, primary-key position (1 for productId, 0
        // for the rest), default value and origin. The map must match what SQLite reports, column
        // for column.
        final HashMap<String, TableInfo.Column> _columnsWishlistTable = new HashMap<String, TableInfo.Column>(7);
        _columnsWishlistTable.put("productId", new TableInfo.Column("productId", "TEXT", true, 1, null, 1));
        _columnsWishlistTable.put("carId", new TableInfo.Column("carId", "TEXT", false, 0, null, 1));
        _columnsWishlistTable.put("groupType", new TableInfo.Column("groupType", "TEXT", true, 0, null, 1));
        _columnsWishlistTable.put("groupTitle", new TableInfo.Column("groupTitle", "TEXT", true, 0, null, 1));
        _columnsWishlistTable.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, 1));
        _columnsWishlistTable.put("addedDate", new TableInfo.Column("addedDate", "INTEGER", true, 0, null, 1));
        _columnsWishlistTable.put("viewed", new TableInfo.Column("viewed", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWishlistTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWishlistTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWishlistTable = new TableInfo("wishlist_table", _columnsWishlistTable, _foreignKeysWishlistTable, _indicesWishlistTable);
        final TableInfo _existingWishlistTable = TableInfo.read(db, "wishlist_table");
        // Any difference fails validation, for example a missing column or carId turned NOT NULL.
        // The message then prints the expected and found table descriptions.
        if (!_infoWishlistTable.equals(_existingWishlistTable)) {
          return new RoomOpenHelper.ValidationResult(false, "wishlist_table(de.quatadex.app.domain.models.WishListDto).\n"
                  + " Expected:\n" + _infoWishlistTable + "\n"
                  + " Found:\n" + _existingWishlistTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "958b09f9e7b89d1c51e01ded1827cf66", "fac8fce1611e5dde1b6e35ba2685a3f9");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqLiteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqLiteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only wishlist_table is observed, so change notifications cover that table alone; there are
    // no shadow or view tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "wishlist_table");
  }

  @Override
  public void clearAllTables() {
    // Clearing does blocking disk work, so a call from the main thread fails this assertion.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `wishlist_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs in finally, after the transaction ends, so WAL contents are written
      // back whether or not the delete succeeded.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is skipped while a transaction is open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public WishListDao dao() {
    // Double-checked locking: once the DAO exists, the fast path skips the lock. The second null
    // check inside the lock stops two threads from each building one.
    if (wishlistDao != null) {
      return wishlistDao;
    } else {
      synchronized(this) {
        if(wishlistDao == null) {
          wishlistDao = new WishListDaoImpl(this);
        }
        return wishlistDao;
      }
    }
  }
}
