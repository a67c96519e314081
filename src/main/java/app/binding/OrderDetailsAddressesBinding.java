/*
 * Base type for the order details addresses item. It holds a container, two included address
 * bindings, three text views and the OrdersAddressesUiModel variable. The subclass implements
 * setOrderDetails, and inflate builds an instance from
 * itemview_order_details_addresses_payment_layout.
 */
package app.binding;

import de.quatadex.app.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.orders.addresses.OrdersAddressesUiModel;

public abstract class OrderDetailsAddressesBinding extends ViewDataBinding {

    public static final int sLocalFieldCount = 0;

    public final ConstraintLayout container;

    public final PriceSummaryBinding billingAddress;

    public final PriceSummaryBinding shippingAddress;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    /**
     * Written by setOrderDetails in the subclass. getOrderDetails returns it as last set, or null
     * before any call.
     */
    protected OrdersAddressesUiModel orderDetails;

    public OrderDetailsAddressesBinding(Object _bindingComponent, View _root, ConstraintLayout container, PriceSummaryBinding billingAddress, PriceSummaryBinding shippingAddress, TextView firstText, TextView secondText, TextView thirdText) {
        // Two observed fields, one per included binding, matching the two cases in the subclass's
        // onFieldChange.
        super(_bindingComponent, _root, 2);
        this.container = container;
        this.billingAddress = billingAddress;
        this.shippingAddress = shippingAddress;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public abstract void setOrderDetails(OrdersAddressesUiModel orderDetails);

    public OrdersAddressesUiModel getOrderDetails() {
        return orderDetails;
    }

    public static OrderDetailsAddressesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.itemview_order_details_addresses_payment_layout, parent, attachToParent, null);
    }
}
