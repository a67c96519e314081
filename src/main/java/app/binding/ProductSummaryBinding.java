/*
 * Base type for one product row in order details, holding an image, three text views and the
 * OrderItemUiModel named summary. The subclass implements setSummary and fills the views, and
 * getSummary returns the model last set. It has no inflate helper, unlike the other base types in
 * this package.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.orders.ui.OrderItemUiModel;

public abstract class ProductSummaryBinding extends ViewDataBinding {

    public final AppCompatImageView image;

    public final TextView sku;

    public final TextView amount;

    public final TextView title;

    protected OrderItemUiModel summary;

    public ProductSummaryBinding(Object _bindingComponent, View _root, AppCompatImageView image, TextView sku, TextView amount, TextView title) {
        // Zero observed fields are tracked.
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.sku = sku;
        this.amount = amount;
        this.title = title;
    }

    public abstract void setSummary(OrderItemUiModel summary);

    public OrderItemUiModel getSummary() {
        return summary;
    }
}
