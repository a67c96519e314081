/*
 * Handles a view click for one of three screens, chosen by the type code given with the target: 0
 * sends a cart fragment on to checkout, 1 finishes a product details subpage activity, and any
 * other value opens a date picker on a customer car details fragment's service date field.
 */
package app.cart.viewmodel;

import android.app.Activity;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.databinding3.CarDetailsBindingBase;
import de.quatadex.app.features.cart.cart.CartFragment;
import de.quatadex.app.features.catalog.ui.productdetails.productdetailssubpage.ProductDetailsSubpageActivity;
import de.quatadex.app.features.garage.ui.vehicleInformation.CustomerCarDetailsFragment;
import v8.e_2;

public final class TargetClickListener implements View.OnClickListener {
    /**
     * Decides how target is cast in onClick, so type and target must be paired as described or the
     * cast throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public TargetClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CartFragment cartFragment = (CartFragment) this.target;
                int initialState = CartFragment.INITIAL_STATE;
                e_2.k(cartFragment, "this$0");
                cartFragment.navigateToCheckout();
                return;
            case 1:
                Activity productDetailsSubpageActivity = (ProductDetailsSubpageActivity) this.target;
                int defaultPage = ProductDetailsSubpageActivity.DEFAULT_PAGE;
                e_2.k(productDetailsSubpageActivity, "this$0");
                productDetailsSubpageActivity.finish();
                return;
            default:
                CustomerCarDetailsFragment customerCarDetailsFragment = (CustomerCarDetailsFragment) this.target;
                int modeAdd = CustomerCarDetailsFragment.MODE_ADD;
                e_2.k(customerCarDetailsFragment, "this$0");
                // The fragment's binding field is cast to CarDetailsBindingBase, and its
                // serviceDateEdit field is the one passed to showDatePicker.
                ViewDataBinding viewDataBinding = customerCarDetailsFragment.binding;
                e_2.h(viewDataBinding);
                TextInputEditText textInputEditText = ((CarDetailsBindingBase) viewDataBinding).serviceDateEdit;
                e_2.j(textInputEditText, "binding.serviceDateEditText");
                customerCarDetailsFragment.showDatePicker(textInputEditText);
                return;
        }
    }
}
