/*
 * Handles a confirmation dialog click by first closing the dialog and then running the callback
 * supplied at construction.
 */
package app.cart.viewmodel;

import android.content.DialogInterface;

import de.quatadex.app.features.cart.cart.CartFragment;
import v8.e_2;
import app.functions.a_2;

public final class DeleteAcceptListener implements DialogInterface.OnClickListener {
    public final a_2 callback;

    public DeleteAcceptListener(a_2 unitCallback) {
        this.callback = unitCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        a_2 unitCallback = this.callback;
        int initialState = CartFragment.INITIAL_STATE;
        e_2.k(unitCallback, "$onDeleteAccepted");
        // Because the dialog is dismissed first, it is already closed while the callback runs,
        // even if the callback throws.
        dialogInterface.dismiss();
        unitCallback.invoke();
    }
}
