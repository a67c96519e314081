/*
 * Handles clicks for three targets, with kind choosing the branch and target cast to match. For
 * kind 0, a destructive confirmation dialog for deleting the account is shown on the profile
 * fragment. Kind 1 just runs a UnitCallback. Any other kind opens the disclaimer info page of a
 * product details fragment.
 */
package account.profile;

import android.view.View;

import de.quatadex.app.R;
import de.quatadex.app.domain.models.Product;
import de.quatadex.app.features.account.profile.ProfileFragment;
import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsFragment;
import app.functions.UnitCallback;
import app.welsadex.ProductDetailsPage;
import app.util2.FragmentUiHelper;

public final class DialogClickListener implements View.OnClickListener {
    // Selects which of the click handlers below this instance performs.
    public final int kind;
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                ProfileFragment fragment = (ProfileFragment) target;
                // Only the dialog is shown here; the DeleteAccountCallback built on the same
                // fragment goes to the helper along with the title, description and button string
                // resources.
                FragmentUiHelper.showDestructiveConfirmDialog(fragment, R.string.delete_account_dialog_title,
                        R.string.delete_account_dialog_description, R.string.delete_account_dialog_delete,
                        new DeleteAccountCallback(fragment));
                return;
            }
            case 1: {
                UnitCallback callback = (UnitCallback) target;
                // This lets any no-argument callback serve as a click handler without its own
                // listener class.
                callback.invoke();
                return;
            }
            default: {
                ProductDetailsFragment fragment = (ProductDetailsFragment) target;
                // The product is read from the fragment's field at click time, not when the
                // listener was made.
                Product product = fragment.product;
                // The selected car and OE number both come from the fragment's details view model,
                // and null is passed as the third argument.
                fragment.openInfoPage(product, fragment.getDetailsViewModel().getSelectedCar(), null,
                        fragment.getDetailsViewModel().getOeNumber(), ProductDetailsPage.DISCLAIMER_PAGE);
                return;
            }
        }
    }
}
