package app.wishlist2;

import n1.f_2;
import n1.j_2;

public final class WishListDeleteAllAdapter extends j_2 {
  public WishListDeleteAllAdapter(f_2 db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    // No WHERE clause, so every wishlist row is removed.
    return "delete from wishlist_table";
  }
}
