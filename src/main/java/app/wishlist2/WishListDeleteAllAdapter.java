/*
 * Shared statement that removes every row of wishlist_table and binds no parameters.
 */
package app.wishlist2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WishListDeleteAllAdapter extends SharedSQLiteStatement {
  public WishListDeleteAllAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "delete from wishlist_table";
  }
}
