package de.quatadex.app.data.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import n1.f_2;
import n1.g_2;
import app.wishlist2.WishListDao;
import app.wishlist2.WishListDaoImpl;

@Instrumented
public final class AppRoomDatabase_Impl extends AppRoomDatabase {
  /**
   * Volatile, so the unlocked read in dao() sees a fully built WishListDaoImpl.
   */
  public volatile WishListDaoImpl wishlistDao;

  @Override
  public r1.c_2 createOpenHelper(n1.b_2 configuration) {
    final g_2 _openCallback = new g_2(configuration, new g_2.a_2(2) {
      @Override
      public void createAllTables(r1.b_2 db) {
        // Each statement goes through SQLiteInstrumentation for a plain SQLiteDatabase and through
        // e otherwise; both branches must carry the same SQL.
        if ((Object) db instanceof SQLiteDatabase) {
          // productId is the primary key, so there is one row per product; carId and viewed may be
          // null.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db,"CREATE TABLE IF NOT EXISTS `wishlist_table` (`productId` TEXT NOT NULL, `carId` TEXT, `groupType` TEXT NOT NULL, `groupTitle` TEXT NOT NULL, `amount` INTEGER NOT NULL, `addedDate` INTEGER NOT NULL, `viewed` INTEGER, PRIMARY KEY(`productId`))");
        } else {
          ((s1.a_2)db).e("CREATE TABLE IF NOT EXISTS `wishlist_table` (`productId` TEXT NOT NULL, `carId` TEXT, `groupType` TEXT NOT NULL, `groupTitle` TEXT NOT NULL, `amount` INTEGER NOT NULL, `addedDate` INTEGER NOT NULL, `viewed` INTEGER, PRIMARY KEY(`productId`))");
        }

        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db,"CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          ((s1.a_2)db).e("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }

        if ((Object) db instanceof SQLiteDatabase) {
          // This hash equals the first hash string passed to g_2 below; change both together.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db,"INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '958b09f9e7b89d1c51e01ded1827cf66')");
        } else {
          ((s1.a_2)db).e("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '958b09f9e7b89d1c51e01ded1827cf66')");
        }
      }

      @Override
      public void dropAllTables(r1.b_2 db) {
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db,"DROP TABLE IF EXISTS `wishlist_table`");
        } else {
          ((s1.a_2)db).e("DROP TABLE IF EXISTS `wishlist_table`");
        }

        // Callbacks are only checked for null here; a null entry throws NullPointerException.
        final List<? extends f_2.b_2> _callbacks = AppRoomDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(_callbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(r1.b_2 db) {
        final List<? extends f_2.b_2> _callbacks = AppRoomDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(_callbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(r1.b_2 db) {
        // mDatabase is set before tracker setup and before any callback runs.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends f_2.b_2> _callbacks = AppRoomDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).a(db);
          }
        }
      }

      @Override
      public void onPreMigrate(r1.b_2 db) {
        p1.b_2.a(db);
      }

      @Override
      public void onPostMigrate(r1.b_2 db) {
      }

      @Override
      public g_2.b_2 onValidateSchema(r1.b_2 db) {
        // Must mirror the CREATE TABLE above: true marks NOT NULL columns, and 1 in the fourth
        // argument marks productId as the only primary key column.
        final HashMap<String, p1.c_2.a_2> _columnsWishlistTable = new HashMap<String, p1.c_2.a_2>(7);
        _columnsWishlistTable.put("productId", new p1.c_2.a_2("productId", "TEXT", true, 1, null, 1));
        _columnsWishlistTable.put("carId", new p1.c_2.a_2("carId", "TEXT", false, 0, null, 1));
        _columnsWishlistTable.put("groupType", new p1.c_2.a_2("groupType", "TEXT", true, 0, null, 1));
        _columnsWishlistTable.put("groupTitle", new p1.c_2.a_2("groupTitle", "TEXT", true, 0, null, 1));
        _columnsWishlistTable.put("amount", new p1.c_2.a_2("amount", "INTEGER", true, 0, null, 1));
        _columnsWishlistTable.put("addedDate", new p1.c_2.a_2("addedDate", "INTEGER", true, 0, null, 1));
        _columnsWishlistTable.put("viewed", new p1.c_2.a_2("viewed", "INTEGER", false, 0, null, 1));
        final HashSet<p1.c_2.b_2> _foreignKeysWishlistTable = new HashSet<p1.c_2.b_2>(0);
        final HashSet<p1.c_2.d_2> _indicesWishlistTable = new HashSet<p1.c_2.d_2>(0);
        final p1.c_2 _infoWishlistTable = new p1.c_2("wishlist_table", _columnsWishlistTable, _foreignKeysWishlistTable, _indicesWishlistTable);
        final p1.c_2 _existingWishlistTable = p1.c_2.a(db, "wishlist_table");
        // A mismatch is reported as a false result carrying the expected and found schema, not
        // thrown.
        if (!_infoWishlistTable.equals(_existingWishlistTable)) {
          return new g_2.b_2(false, "wishlist_table(de.quatadex.app.domain.models.WishListDto).\n"
                  + " Expected:\n" + _infoWishlistTable + "\n"
                  + " Found:\n" + _existingWishlistTable);
        }
        return new g_2.b_2(true, null);
      }
    }, "958b09f9e7b89d1c51e01ded1827cf66", "fac8fce1611e5dde1b6e35ba2685a3f9");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context fails with IllegalArgumentException before the helper is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final r1.c_2.b_2 _sqLiteConfig = new r1.c_2.b_2(_context, _name, _openCallback, false);
    final r1.c_2 _helper = configuration.a.a(_sqLiteConfig);
    return _helper;
  }

  @Override
  public androidx.room.c_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only wishlist_table is tracked; no shadow or view tables exist.
    return new androidx.room.c_2(this, _shadowTablesMap, _viewTables, "wishlist_table");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final r1.b_2 _db = super.getOpenHelper().f0();
    try {
      super.beginTransaction();
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `wishlist_table`");
      } else {
        ((s1.a_2) _db).e("DELETE FROM `wishlist_table`");
      }
      super.setTransactionSuccessful();
    } finally {
      // The transaction ends first, so the checkpoint and VACUUM run outside it; being in finally,
      // they also run when the delete throws.
      super.endTransaction();
      ((s1.a_2) _db).n("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is skipped when k() returns true.
      if (!((s1.a_2) _db).k()) {
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"VACUUM");
        } else {
          ((s1.a_2)_db).e("VACUUM");
        }
      }
    }
  }

  @Override
  public WishListDao dao() {
    // Double-checked locking: only the first caller creates the DAO, and later calls skip the
    // lock.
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
