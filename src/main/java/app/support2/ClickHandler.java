/*
 * Dispatches one click listener to one of four actions, chosen by the kind given at construction,
 * with target cast to the type that kind expects. Kind 0 cancels a WebDialog. Kind 1 turns off the
 * loading state on the cart fragment's host activity. Kind 2 opens the branch-availability enquiry
 * dialog for the product shown on a product details page, and any other kind opens a date picker
 * for a car's inspection date field. A kind that does not match its target fails with a
 * ClassCastException on the click, not at construction.
 */
package app.support2;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.internal.WebDialog;
import com.google.android.material.textfield.TextInputEditText;

import app.databinding3.CarDetailsBindingBase;
import app.pagetype.AuthFlowCallbacks;
import de.quatadex.app.domain.models.Product;
import de.quatadex.app.features.cart.cart.CartFragment;
import de.quatadex.app.features.catalog.ui.common.EnquireProductAvailabilityInBranchesDialog;
import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsFragment;
import de.quatadex.app.features.garage.ui.vehicleInformation.CustomerCarDetailsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    // Selects which click action this handler performs on target.
    public final int kind;
    /**
     * Receiver of the action; onClick casts it without checking, so its runtime type must match
     * kind.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                WebDialog dialog = (WebDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.cancel();
                break;
            case 1:
                CartFragment cartFragment = (CartFragment) this.target;
                int initialState = CartFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                ((AuthFlowCallbacks) cartFragment.requireActivity()).setLoading(false);
                break;
            case 2:
                ProductDetailsFragment productDetailsFragment = (ProductDetailsFragment) this.target;
                int defaultIndex = ProductDetailsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(productDetailsFragment, "this$0");
                Product product = productDetailsFragment.product;
                // A null product means the fragment's late-set property was never filled, so the
                // click throws instead of opening a dialog with no product.
                if (product == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("product");
                    throw null;
                }
                Bundle bundle = new Bundle();
                bundle.putParcelable("KEY_PRODUCT", product);
                // The garage entry key is present but explicitly null, so the dialog gets only the
                // product.
                bundle.putParcelable("KEY_GARAGE_ENTRY", null);
                EnquireProductAvailabilityInBranchesDialog enquireProductAvailabilityInBranchesDialog = new EnquireProductAvailabilityInBranchesDialog();
                enquireProductAvailabilityInBranchesDialog.setArguments(bundle);
                // Shown through the child fragment manager, so the dialog belongs to this fragment
                // rather than to the activity; the tag identifies it in that manager.
                enquireProductAvailabilityInBranchesDialog.show(productDetailsFragment.getChildFragmentManager(), "EnquireProductAvailabilityInBranchesDialog");
                break;
            // Every kind other than 0, 1 or 2 lands here, so kind 3 and kind -1 both open the date
            // picker.
            default:
                CustomerCarDetailsFragment customerCarDetailsFragment = (CustomerCarDetailsFragment) this.target;
                int modeAdd = CustomerCarDetailsFragment.MODE_ADD;
                Intrinsics.checkNotNullParameter(customerCarDetailsFragment, "this$0");
                ViewDataBinding viewDataBinding = customerCarDetailsFragment.getBinding();
                // The binding must be non-null; it is cast to the car-details binding type to
                // reach the inspection date field.
                Intrinsics.checkNotNull(viewDataBinding);
                TextInputEditText textInputEditText = ((CarDetailsBindingBase) viewDataBinding).inspectionDateEditText;
                Intrinsics.checkNotNullExpressionValue(textInputEditText, "binding.inspectionDateEditText");
                customerCarDetailsFragment.showDatePicker(textInputEditText);
                break;
        }
    }

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
