package app.wishlist2;

import de.quatadex.app.domain.models.WishListDto;

import r1.f_2;

import s1.e_2;

/**
 * Binds seven SET values followed by the WHERE key; positions must follow the order in
 * createQuery.
 */
public final class WishListUpdateAdapter extends n1.c_2 {
    public WishListUpdateAdapter(n1.f_2 db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // The same productId is both the new value and the WHERE key, so this statement never
        // moves a row to another id. A null id matches no row.
        return "UPDATE OR ABORT `wishlist_table` SET `productId` = ?,`carId` = ?,`groupType` = ?,`groupTitle` = ?,`amount` = ?,`addedDate` = ?,`viewed` = ? WHERE `productId` = ?";
    }

    @Override
    public final void bind(f_2 sqLite,
                        Object o) {
        WishListDto wishListDto = (WishListDto) o;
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
        // Placeholder 8 is the WHERE productId and must stay the last one bound.
        if (wishListDto.getProductId() == null) {
            ((e_2) sqLite).f(8);
        } else {
            ((e_2) sqLite).g(8, wishListDto.getProductId());
        }
    }
}
