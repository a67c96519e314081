/*
 * Closes the dialog on any button click and ignores which button was pressed; the single shared
 * instance holds no state, so it can be reused across dialogs.
 */
package app.cart.viewmodel;

import android.content.DialogInterface;

import de.quatadex.app.features.cart.cart.CartFragment;

public final class DismissListener implements DialogInterface.OnClickListener {
    public static final DismissListener instance = new DismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int initialState = CartFragment.INITIAL_STATE;
        dialogInterface.dismiss();
    }
}
