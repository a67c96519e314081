package app.wishlist2;

import de.quatadex.app.domain.models.WishListDto;

import n1.d_2;

import r1.f_2;

import s1.e_2;

/**
 * Binds a WishListDto to the seven placeholders. Positions 1 to 7 must follow the column list in
 * createQuery.
 */
public final class WishListInsertAdapter extends d_2 {
    public WishListInsertAdapter(n1.f_2 db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE: a row that conflicts on a key is deleted and this one is inserted in its
        // place.
        return "INSERT OR REPLACE INTO `wishlist_table` (`productId`,`carId`,`groupType`,`groupTitle`,`amount`,`addedDate`,`viewed`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(f_2 sqLite,
                        Object o) {
        WishListDto wishListDto = (WishListDto) o;
        // Null strings are bound as SQL NULL and never skipped, so every placeholder is always
        // bound.
        if (wishListDto.getProductId() == null) {
            ((e_2) sqLite).f(1);
        } else {
            ((e_2) sqLite).g(1, wishListDto.getProductId());
        }
        if (wishListDto.getCarId() == null) {
            ((e_2) sqLite).f(2);
        } else {
            ((e_2) sqLite).g(2, wishListDto.getCarId());
        }
        if (wishListDto.getGroupType() == null) {
            ((e_2) sqLite).f(3);
        } else {
            ((e_2) sqLite).g(3, wishListDto.getGroupType());
        }
        if (wishListDto.getGroupTitle() == null) {
            ((e_2) sqLite).f(4);
        } else {
            ((e_2) sqLite).g(4, wishListDto.getGroupTitle());
        }
        ((e_2) sqLite).e(5, wishListDto.getAmount());
        ((e_2) sqLite).e(6, wishListDto.getAddedDate());
        final Integer _tmp;
        // viewed is stored as 1, 0 or NULL, matching how getAll reads it back.
        if (wishListDto.getViewed() == null) {
            _tmp = null;
        } else {
            _tmp = wishListDto.getViewed() ? 1 : 0;
        }
        if (_tmp == null) {
            ((e_2) sqLite).f(7);
        } else {
            ((e_2) sqLite).e(7, _tmp);
        }
    }
}
