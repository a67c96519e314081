/*
 * Click listener shared by three screens, with kind choosing the action. Kind 0 works a parcel
 * row's motion layout, and kind 1 toggles the checkout bottom sheet. Any other kind passes a new
 * AddAllToCartContinuation for the fragment's view model to ql.g_2.b. owner is cast per kind, so
 * it must match.
 */
package app.listeners2;

import android.view.View;

import app.binding.TrackingItemBinding;

import de.quatadex.app.features.cart.cart.customView.checkoutView.CheckoutBottomSheet;
import de.quatadex.app.features.wishlist.presentation.WishListFragment;

import wishlist.AddAllToCartContinuation;
import wishlist.WishlistViewModel;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public MultiClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        switch (i) {
            case 0:
                OrderParcelStatusViewHolder holder = (OrderParcelStatusViewHolder) this.owner;
                v8.e_2.k(holder, "this$0");
                // Toggles the motion layout between its start and end state
                float progress = ((TrackingItemBinding) holder.binding).motionLayout.getProgress();
                boolean atStart = true;
                // The check is for exactly 1.0, so only that progress leads to the call to
                // b(0.0f); progress is then read again rather than reused.
                if (progress == 1.0f) {
                    ((TrackingItemBinding) holder.binding).motionLayout.b(0.0f);
                }
                if (((TrackingItemBinding) holder.binding).motionLayout.getProgress() != 0.0f) {
                    atStart = false;
                }
                // u() runs only when the fresh progress is exactly 0. Example: at 0.5 neither call
                // runs, and only requestLayout happens.
                if (atStart) {
                    ((TrackingItemBinding) holder.binding).motionLayout.u();
                }
                ((TrackingItemBinding) holder.binding).motionLayout.requestLayout();
                return;
            case 1:
                CheckoutBottomSheet sheet = (CheckoutBottomSheet) this.owner;
                int sheetDefault = CheckoutBottomSheet.defaultValue;
                v8.e_2.k(sheet, "this$0");
                sheet.toggleSheet();
                return;
            default:
                WishListFragment fragment = (WishListFragment) this.owner;
                int fragmentDefault = WishListFragment.DEFAULT_VALUE;
                v8.e_2.k(fragment, "this$0");
                WishlistViewModel viewModel = fragment.getViewModel();
                // The view model is read once and used both for c6.e_2.m and inside the new
                // continuation; the other arguments are passed as fixed values.
                ql.g_2.b(c6.e_2.m(viewModel), null, 0, new AddAllToCartContinuation(viewModel, null), 3);
                return;
        }
    }
}
