/*
 * Abstract data-binding base with four text views and an AddressUiModel; the concrete class writes
 * the model's address fields into these views, and setPriceSummaryModel is the hook through which
 * the model arrives.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.orders.addresses.AddressUiModel;

public abstract class PriceSummaryBinding extends ViewDataBinding {

    public final TextView priceTextView;
    public final TextView discountTextView;
    public final TextView totalTextView;
    public final TextView taxTextView;
    protected AddressUiModel priceSummaryModel;

    public PriceSummaryBinding(Object component, View root,
                               TextView priceTextView,
                               TextView discountTextView,
                               TextView totalTextView,
                               TextView taxTextView) {
        // Zero local fields, so the model is not observed for changes.
        super(component, root, 0);
        this.priceTextView = priceTextView;
        this.discountTextView = discountTextView;
        this.totalTextView = totalTextView;
        this.taxTextView = taxTextView;
    }

    public abstract void setPriceSummaryModel(AddressUiModel addressUiModel);

    public AddressUiModel getPriceSummaryModel() {
        return priceSummaryModel;
    }
}
