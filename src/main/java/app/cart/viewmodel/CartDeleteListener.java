/*
 * Handles a confirmation dialog click: it closes the dialog, runs the callback given at
 * construction, and then refreshes the checkout sheet held in the cart fragment's binding.
 */
package app.cart.viewmodel;

import android.content.DialogInterface;

import androidx.databinding.ViewDataBinding;

import app.databinding.CartBinding;
import de.quatadex.app.features.cart.cart.CartFragment;
import de.quatadex.corex.presentation.BaseBindingFragment;
import v8.e_2;
import app.functions.a_2;

public final class CartDeleteListener implements DialogInterface.OnClickListener {
    public final a_2 callback;
    public final CartFragment fragment;

    public CartDeleteListener(a_2 unitCallback, CartFragment cartFragment) {
        this.callback = unitCallback;
        this.fragment = cartFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        a_2 unitCallback = this.callback;
        BaseBindingFragment cartFragment = this.fragment;
        int initialState = CartFragment.INITIAL_STATE;
        e_2.k(unitCallback, "$onDeleteAccepted");
        e_2.k(cartFragment, "this$0");
        dialogInterface.dismiss();
        unitCallback.invoke();
        ViewDataBinding viewDataBinding = cartFragment.getBinding();
        // The refresh comes after the callback, so the sheet is redrawn once the callback has run.
        // The binding is cast to CartBinding, so the fragment's binding must be of that type or
        // the cast throws ClassCastException.
        e_2.h(viewDataBinding);
        ((CartBinding) viewDataBinding).checkoutSheet.refresh();
    }
}
