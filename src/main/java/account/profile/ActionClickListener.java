/*
 * Serves as one click handler for two unrelated targets, with kind choosing the branch and target
 * cast to the type that branch needs. For kind 0 the profile fragment's view model emits a
 * navigation action to the address editor. Any other kind toggles the checkout bottom sheet. A
 * kind paired with the wrong target type fails with ClassCastException on click.
 */
package account.profile;

import android.view.View;

import de.quatadex.app.features.account.editaddress.EditAddressNavArgs;
import de.quatadex.app.features.account.profile.ProfileFragment;
import de.quatadex.app.features.cart.cart.customView.checkoutView.CheckoutBottomSheet;
import de.quatadex.corex.presentation.BaseViewModel;
import app.viewaction.ViewAction;

import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {
    // Selects which of the click handlers below this instance performs.
    public final int kind;
    /**
     * Must be a ProfileFragment when kind is 0 and a CheckoutBottomSheet for any other kind.
     */
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                ProfileFragment fragment = (ProfileFragment) target;
                BaseViewModel model = fragment.getViewModel();
                // Throws NullPointerException before any directions are built if the fragment has
                // no view model.
                Objects.requireNonNull(model);
                // Opens the address editor for a new address.
                EditAddressNavArgs args = new EditAddressNavArgs("");
                ActionPersonalDataFragmentToEditAddressFragment directions = new ActionPersonalDataFragmentToEditAddressFragment(args);
                // Nothing is navigated here; the view model receives the wrapped directions and
                // emits them.
                model.emitNavigationAction(new ViewAction.NavigationAction.NavigateToNavDirection(directions));
                return;
            }
            // Every kind other than 0, negatives included, lands here.
            default: {
                CheckoutBottomSheet sheet = (CheckoutBottomSheet) target;
                sheet.toggle();
                return;
            }
        }
    }
}
