/*
 * Room insertion adapter for wishlist_table that writes the same seven columns as
 * WishListInsertAdapter but uses OR IGNORE. A row that conflicts with an existing one on a unique
 * constraint is skipped, and the stored row stays unchanged.
 */
package app.wishlist2;

import de.quatadex.app.domain.models.WishListDto;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;


public final class WishListInsertIgnoreAdapter extends EntityInsertionAdapter<WishListDto> {
    public WishListInsertIgnoreAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `wishlist_table` (`productId`,`carId`,`groupType`,`groupTitle`,`amount`,`addedDate`,`viewed`) VALUES (?,?,?,?,?,?,?)";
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
    }
}
