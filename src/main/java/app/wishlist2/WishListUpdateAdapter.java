/*
 * Room update adapter that rewrites all seven columns of the wishlist_table row whose productId
 * equals the entity's productId. With OR ABORT, a constraint violation aborts the statement and
 * throws. The calling transaction is then never marked successful and rolls back.
 */
package app.wishlist2;

import de.quatadex.app.domain.models.WishListDto;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


public final class WishListUpdateAdapter extends EntityDeletionOrUpdateAdapter<WishListDto> {
    public WishListUpdateAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `wishlist_table` SET `productId` = ?,`carId` = ?,`groupType` = ?,`groupTitle` = ?,`amount` = ?,`addedDate` = ?,`viewed` = ? WHERE `productId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqLite,
                        WishListDto wishListDto) {
        if (wishListDto.getProductId() == null) {
            sqLite.bindNull(1);
        } else {
            sqLite.bindString(1, wishListDto.getProductId());
        }
        if (wishListDto.getCarId() == null) {
            sqLite.bindNull(2);
        } else {
            sqLite.bindString(2, wishListDto.getCarId());
        }
        if (wishListDto.getGroupType() == null) {
            sqLite.bindNull(3);
        } else {
            sqLite.bindString(3, wishListDto.getGroupType());
        }
        if (wishListDto.getGroupTitle() == null) {
            sqLite.bindNull(4);
        } else {
            sqLite.bindString(4, wishListDto.getGroupTitle());
        }
        sqLite.bindLong(5, wishListDto.getAmount());
        sqLite.bindLong(6, wishListDto.getAddedDate());
        final Integer _tmp;
        if (wishListDto.getViewed() == null) {
            _tmp = null;
        } else {
            _tmp = wishListDto.getViewed() ? 1 : 0;
        }
        if (_tmp == null) {
            sqLite.bindNull(7);
        } else {
            sqLite.bindLong(7, _tmp);
        }
        // A null productId makes the WHERE clause compare with NULL, which matches no row, so the
        // update reports 0.
        if (wishListDto.getProductId() == null) {
            sqLite.bindNull(8);
        } else {
            sqLite.bindString(8, wishListDto.getProductId());
        }
    }
}
