/*
 * Closes a dialog when one of its buttons is clicked; two shared instances exist, one with type 0
 * and one with type 1.
 */
package app.cart.viewmodel;

import android.content.DialogInterface;

import de.quatadex.app.features.cart.cart.CartFragment;
import de.quatadex.app.features.catalog.ui.productslist.ProductListFragment;

public final class CartOrProductListDismissListener implements DialogInterface.OnClickListener {
    public static final CartOrProductListDismissListener cart = new CartOrProductListDismissListener(0);
    public static final CartOrProductListDismissListener productList = new CartOrProductListDismissListener(1);
    public final int type;

    public CartOrProductListDismissListener(int i) {
        this.type = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Any type other than 0 takes the default branch, and both branches only dismiss the
        // dialog. The button index i is never read, so every button of the dialog closes it the
        // same way.
        switch (this.type) {
            case 0:
                int initialState = CartFragment.INITIAL_STATE;
                dialogInterface.dismiss();
                return;
            default:
                int defaultIndex = ProductListFragment.DEFAULT_INDEX;
                dialogInterface.dismiss();
                return;
        }
    }
}
