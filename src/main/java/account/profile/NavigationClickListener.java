/*
 * Handles clicks for three targets, with kind choosing the branch. Kinds 0 and 1 do the same as
 * ActionClickListener's two branches: navigate from the profile to the address editor, or toggle
 * the checkout bottom sheet. Any other kind closes the image gallery activity. Target must match
 * the type its kind expects, or onClick throws ClassCastException.
 */
package account.profile;

import android.app.Activity;
import android.view.View;

import de.quatadex.app.features.account.editaddress.EditAddressNavArgs;
import de.quatadex.app.features.account.profile.ProfileFragment;
import de.quatadex.app.features.cart.cart.customView.checkoutView.CheckoutBottomSheet;
import de.quatadex.app.features.catalog.ui.imagegallery.SlidingImageGalleryActivity;
import de.quatadex.corex.presentation.BaseViewModel;
import app.viewaction.ViewAction;

import java.util.Objects;

public final class NavigationClickListener implements View.OnClickListener {
    // Selects which of the click handlers below this instance performs.
    public final int kind;
    /**
     * A ProfileFragment for kind 0, a CheckoutBottomSheet for kind 1, and a
     * SlidingImageGalleryActivity otherwise.
     */
    public final Object target;

    public NavigationClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                ProfileFragment fragment = (ProfileFragment) target;
                BaseViewModel model = fragment.getViewModel();
                // Throws NullPointerException if the fragment has no view model, so no action is
                // emitted.
                Objects.requireNonNull(model);
                // Opens the address editor for a new address.
                EditAddressNavArgs args = new EditAddressNavArgs("");
                ActionPersonalDataFragmentToEditAddressFragment directions = new ActionPersonalDataFragmentToEditAddressFragment(args);
                model.emitNavigationAction(new ViewAction.NavigationAction.NavigateToNavDirection(directions));
                return;
            }
            case 1: {
                // Only kind 1 reaches this branch; values above 1 or below 0 fall to default.
                CheckoutBottomSheet sheet = (CheckoutBottomSheet) target;
                sheet.toggle();
                return;
            }
            default: {
                // The cast checks for the gallery activity type, though only Activity.finish is
                // used.
                Activity activity = (SlidingImageGalleryActivity) target;
                activity.finish();
                return;
            }
        }
    }
}
