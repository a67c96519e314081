package app.wishlist2;

import n1.f_2;
import n1.j_2;

public final class WishListDeleteAdapter extends j_2 {
  public WishListDeleteAdapter(f_2 db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    // The caller binds the single placeholder at index 1.
    return "delete from wishlist_table where productId= ?";
  }
}
