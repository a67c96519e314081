/*
 * Fills the header text view with the numberOfOrders plural string for the model's order count.
 * setOrderCountModel stores the model, sets bit 0 and requests a rebind, and invalidateAll sets
 * bit 1. executeBindings clears the flags under the lock and, if either bit was set, formats the
 * count and writes it through BindingAdapters.setText.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;
import app.click.OrdersHeaderUiModel;
import de.quatadex.app.R;

public final class OrderCountBindingImpl extends OrderCountBinding  {

    public long dirtyFlags;


    public OrderCountBindingImpl(DataBindingComponent component, View root) {
        // The layout has one mapped slot and no id table, and slot 0 is taken directly as the text
        // view.
        super(component, root, (TextView) ViewDataBinding.mapBindings(component, root, 1, null, null)[0]);

        // All bits are set until invalidateAll replaces the value with 2.
        dirtyFlags = -1L;
            orderCountTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String orderCountText = null;
        OrdersHeaderUiModel model = this.orderCountModel;
        long changedFlags = flags & 3L;
        if (changedFlags != 0L) {
            // A null model counts as zero orders, so the text still comes from the plural resource
            // and is not cleared.
            int orderCount;
            if (model != null) {
                orderCount = model.getOrderCount();
            } else {
                orderCount = 0;
            }

            orderCountTextView.getResources().getQuantityString(R.plurals.numberOfOrders, orderCount, orderCount);
            // The count both selects the plural form and fills the format argument; for example, a
            // count of 1 selects the locale's form for one and formats 1 into it.
            orderCountText = orderCountTextView.getResources().getQuantityString(R.plurals.numberOfOrders, orderCount, orderCount);
        }

        if (changedFlags != 0L) {
            BindingAdapters.setText(orderCountTextView, orderCountText);
        }

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setOrderCountModel(OrdersHeaderUiModel model) {
        this.orderCountModel = model;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        // Uses the same id that setVariable matches.
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (19 == variableId) {
            setOrderCountModel((OrdersHeaderUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
