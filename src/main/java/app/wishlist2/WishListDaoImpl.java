/*
 * Provides Room-backed data access for wishlist_table and maps each row to a WishListDto. Each
 * blocking write first checks that it is not inside a suspending transaction. It then runs its
 * statement between beginTransaction and endTransaction and marks success only after the statement
 * returns, so an exception rolls the work back. Delete statements are shared compiled statements
 * borrowed with acquire and returned with release in finally, while insert and update go through
 * entity adapters. getAll instead returns a Flow that re-queries whenever wishlist_table changes.
 */
package app.wishlist2;

import de.quatadex.app.domain.models.WishListDto;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

public final class WishListDaoImpl implements WishListDao {
    /**
     * Database that owns every transaction and statement used below; all adapters are built on it.
     */
    public final RoomDatabase __db;

    public final WishListDeleteAdapter __deleteAdapterOfWishListDto;

    public final WishListDeleteAllAdapter wishListDeleteAllAdapter;

    public final WishListInsertAdapter __insertAdapterOfWishListDto;

    public final WishListUpdateAdapter __updateAdapterOfWishListDto;

    public WishListDaoImpl(RoomDatabase db) {
        super();

        __db = db;
        __insertAdapterOfWishListDto = new WishListInsertAdapter(db);
        new WishListInsertIgnoreAdapter(db);
        __updateAdapterOfWishListDto = new WishListUpdateAdapter(db);
        __deleteAdapterOfWishListDto = new WishListDeleteAdapter(db);
        wishListDeleteAllAdapter = new WishListDeleteAllAdapter(db);
    }

    @Override
    public int deleteByProductId(String s) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement sqLite = __deleteAdapterOfWishListDto.acquire();
        if (s == null) {
            sqLite.bindNull(1);
        } else {
            sqLite.bindString(1, s);
        }
        __db.beginTransaction();
        try {
            var _result = sqLite.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Release comes after endTransaction and runs even when the delete throws, so the
            // shared statement is handed back for reuse.
            __deleteAdapterOfWishListDto.release(sqLite);
        }
    }

    @Override
    public long insert(WishListDto wishListDto) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertAdapterOfWishListDto.insertAndReturnId(wishListDto);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement sqLite = wishListDeleteAllAdapter.acquire();
        __db.beginTransaction();
        try {
            var _result = sqLite.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            wishListDeleteAllAdapter.release(sqLite);
        }
    }

    @Override
    public int update(WishListDto wishListDto) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            var _total = 0;
            _total += __updateAdapterOfWishListDto.handle(wishListDto);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateMultiple(List<WishListDto> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            var _total = 0;
            _total += __updateAdapterOfWishListDto.handleMultiple(list);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Flow<List<WishListDto>> getAll() {
        final var sqLiteQuery = RoomSQLiteQuery.acquire("SELECT * from wishlist_table", 0);
        return CoroutinesRoom.createFlow(__db, false, new String[] { "wishlist_table" }, new Callable<List<WishListDto>>() {
            @Override
            public List<WishListDto> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, sqLiteQuery, false, null);
                try {
                    // Each lookup throws IllegalArgumentException if the result set lacks that
                    // column, for example after a schema change.
                    final var _columnIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
                    final var _columnIndexOfCarId = CursorUtil.getColumnIndexOrThrow(_cursor, "carId");
                    final var _columnIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupType");
                    final var _columnIndexOfGroupTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "groupTitle");
                    final var _columnIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                    final var _columnIndexOfAddedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "addedDate");
                    final var _columnIndexOfViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "viewed");
                    final var _result = new ArrayList<WishListDto>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpProductId;
                        // Nullable text columns map a NULL cell to a null field.
                        if (_cursor.isNull(_columnIndexOfProductId)) {
                            _tmpProductId = null;
                        } else {
                            _tmpProductId = _cursor.getString(_columnIndexOfProductId);
                        }
                        final String _tmpCarId;
                        if (_cursor.isNull(_columnIndexOfCarId)) {
                            _tmpCarId = null;
                        } else {
                            _tmpCarId = _cursor.getString(_columnIndexOfCarId);
                        }
                        final String _tmpGroupType;
                        if (_cursor.isNull(_columnIndexOfGroupType)) {
                            _tmpGroupType = null;
                        } else {
                            _tmpGroupType = _cursor.getString(_columnIndexOfGroupType);
                        }
                        final String _tmpGroupTitle;
                        if (_cursor.isNull(_columnIndexOfGroupTitle)) {
                            _tmpGroupTitle = null;
                        } else {
                            _tmpGroupTitle = _cursor.getString(_columnIndexOfGroupTitle);
                        }
                        final int _tmpAmount;
                        _tmpAmount = _cursor.getInt(_columnIndexOfAmount);
                        final long _tmpAddedDate;
                        _tmpAddedDate = _cursor.getLong(_columnIndexOfAddedDate);
                        final Boolean _tmpViewed;
                        final Integer _tmp;
                        // viewed is stored as an integer: NULL stays null, 0 gives false, and any
                        // other value gives true, so 1 and 2 both read as true.
                        if (_cursor.isNull(_columnIndexOfViewed)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_columnIndexOfViewed);
                        }
                        if (_tmp == null) {
                            _tmpViewed = null;
                        } else {
                            _tmpViewed = _tmp != 0;
                        }
                        _result.add(new WishListDto(_tmpProductId, _tmpCarId, _tmpGroupType, _tmpGroupTitle, _tmpAmount, _tmpAddedDate, _tmpViewed));
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or read
                    // throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Every call reuses sqLiteQuery, so it is released only when this callable is
                // finalized.
                sqLiteQuery.release();
            }
        });
    }
}
