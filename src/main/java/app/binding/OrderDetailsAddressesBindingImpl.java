/*
 * Binds an OrdersAddressesUiModel to the order details addresses item. The order date goes into
 * one text view, and the billing and delivery addresses go into two included bindings of the same
 * address layout. A show-billing flag shows or hides the billing block and two text views. Change
 * notifications from the two children set the low flag bits, while setOrderDetails and
 * invalidateAll set higher ones. executeBindings snapshots the flags, refreshes its own views only
 * for the model or full-rebind bits, and always ends by running both children's pending bindings.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.orders.addresses.AddressUiModel;
import app.orders.addresses.OrdersAddressesUiModel;
import app.bindingadapters.BindingAdapters;
import de.quatadex.app.R;

public final class OrderDetailsAddressesBindingImpl extends OrderDetailsAddressesBinding {

    /**
     * Seven slots: root 0, container 1, text views 2 to 4, and the two included address bindings
     * at 5 and 6.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);

    static {
        // The container in slot 1 includes view_order_details_address twice. The first include
        // fills slot 5 and the second fills slot 6.
        sIncludes.setIncludes(1, new String[]{"view_order_details_address","view_order_details_address"}, new int[]{5,6}, new int[]{R.layout.view_order_details_address,R.layout.view_order_details_address});
    }

    // bits 0-1: included bindings, bit 2: orderDetails, bit 3: full rebind
    public long dirtyFlags = -1L;

    public OrderDetailsAddressesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
    }

    private OrderDetailsAddressesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 (the second include) becomes billingAddress and slot 5 becomes shippingAddress.
        // thirdText comes from slot 2, ahead of firstText and secondText in slots 3 and 4.
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (PriceSummaryBinding) bindings[6],
                (PriceSummaryBinding) bindings[5], (TextView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[2]);
        container.setTag(null);
        // Registering each child lets its property changes reach onFieldChange as local field ids
        // 0 and 1.
        if (billingAddress != null) {
            setContainedBinding(billingAddress);
        }
        if (shippingAddress != null) {
            setContainedBinding(shippingAddress);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        firstText.setTag(null);
        secondText.setTag(null);
        thirdText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Resets to the full-rebind bit alone, then invalidates both children so their
                // views are refreshed as well.
                dirtyFlags = 0x8L;
        }
        billingAddress.invalidateAll();
        shippingAddress.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here.
        if (billingAddress.hasPendingBindings()) {
            return true;
        }
        if (shippingAddress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBillingAddress((PriceSummaryBinding) object, fieldId);
            case 1 :
                return onChangeShippingAddress((PriceSummaryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBillingAddress(PriceSummaryBinding BillingAddress, int fieldId) {
        // Only field id 0 from the billing child is taken; it sets 0x1 and returns true. Any other
        // field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShippingAddress(PriceSummaryBinding ShippingAddress, int fieldId) {
        // Mirrors onChangeBillingAddress for the shipping child, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setOrderDetails(OrdersAddressesUiModel orderDetails) {
        this.orderDetails = orderDetails;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Reports under id 19, the id that setVariable routes to this setter.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        billingAddress.setLifecycleOwner(lifecycleOwner);
        shippingAddress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean orderDetailsShowBillingAddress = false;
        OrdersAddressesUiModel orderDetails = this.orderDetails;
        AddressUiModel orderDetailsDeliveryAddress = null;
        AddressUiModel orderDetailsBillingAddress = null;
        String orderDetailsOrderDate = null;

        // 0xc selects the model bit and the full-rebind bit. When only a child bit (0x1 or 0x2) is
        // set, this block and the view writes below are skipped, and only the children rebind.
        // With a null model the children get null addresses, the date text gets null, and the show
        // flag stays false.
        if ((dirtyFlags & 0xcL) != 0 && orderDetails != null) {
                orderDetailsOrderDate = orderDetails.getOrderDate();
                orderDetailsBillingAddress = orderDetails.getBillingAddress();
                orderDetailsShowBillingAddress = orderDetails.getShowBillingAddress();
                orderDetailsDeliveryAddress = orderDetails.getDeliveryAddress();
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.billingAddress.setPriceSummaryModel(orderDetailsBillingAddress);
            this.shippingAddress.setPriceSummaryModel(orderDetailsDeliveryAddress);
            // One flag drives three views. The billing block's root, firstText and secondText all
            // follow getShowBillingAddress together.
            BindingAdapters.setVisibleOrGone(this.billingAddress.getRoot(), orderDetailsShowBillingAddress);
            BindingAdapters.setVisibleOrGone(this.firstText, orderDetailsShowBillingAddress);
            BindingAdapters.setVisibleOrGone(this.secondText, orderDetailsShowBillingAddress);
            BindingAdapters.setText(this.thirdText, orderDetailsOrderDate);
        }
        // Runs outside the mask check, so child-only changes (bits 0x1 or 0x2) still reach the
        // included layouts.
        executeBindingsOn(this.billingAddress);
        executeBindingsOn(this.shippingAddress);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (19 == variableId) {
            setOrderDetails((OrdersAddressesUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
