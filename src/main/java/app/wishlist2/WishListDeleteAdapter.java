/*
 * Shared statement that deletes the wishlist rows whose productId matches its single bound
 * parameter.
 */
package app.wishlist2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WishListDeleteAdapter extends SharedSQLiteStatement {
  public WishListDeleteAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "delete from wishlist_table where productId= ?";
  }
}
