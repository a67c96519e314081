/*
 * Dismisses a dialog when any of its buttons is pressed; the two static instances differ only in
 * their type, 0 or 1.
 */
package app.cart.viewmodel;

import android.content.DialogInterface;

import de.quatadex.app.features.cart.cart.CartFragment;
import de.quatadex.app.features.wishlist.presentation.WishListFragment;

public final class CartOrWishListDismissListener implements DialogInterface.OnClickListener {
    public static final CartOrWishListDismissListener cart = new CartOrWishListDismissListener(0);
    public static final CartOrWishListDismissListener wishlist = new CartOrWishListDismissListener(1);
    public final int type;

    public CartOrWishListDismissListener(int i) {
        this.type = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Both branches dismiss and return, type 0 in the first and every other value in the
        // default, so the choice of instance does not change behaviour; the button index is not
        // used.
        switch (this.type) {
            case 0:
                int initialState = CartFragment.INITIAL_STATE;
                dialogInterface.dismiss();
                return;
            default:
                int classInit = WishListFragment.CLASS_INIT;
                dialogInterface.dismiss();
                return;
        }
    }
}
