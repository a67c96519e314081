/*
 * Renders a ProductRestOfImagesUiModel into one text view as a resource prefix followed by the
 * model's count. setOrderCount and invalidateAll mark dirty bits and request a rebind.
 * executeBindings clears the bits and writes the text.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import de.quatadex.app.R;
import productimages.ProductRestOfImagesUiModel;
import app.bindingadapters.BindingAdapters;

public final class OrderNumberBindingImpl extends OrderNumberBinding {

    public long dirtyFlags = -1L;

    public OrderNumberBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The layout has a single slot, so the count text view taken from slot 0 is also the root
        // view.
        super(bindingComponent, root, (TextView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        countText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setOrderCount(ProductRestOfImagesUiModel orderCount) {
        this.orderNumber = orderCount;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String countTextValue = null;
        ProductRestOfImagesUiModel orderNumber = this.orderNumber;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null model counts as 0, so a text is always produced. For example, a count of 3
            // gives the prefix string followed by 3.
            int orderNumberCount = orderNumber != null ? orderNumber.getCount() : 0;
            // The %s%s pattern joins the resource string and the boxed count with no separator
            // between them.
            countTextValue = String.format("%s%s", countText.getResources().getString(R.string.orderlist_order_number_plus), Integer.valueOf(orderNumberCount));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.countText, countTextValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 19 is accepted, and the value is stored through setOrderCount.
        if (19 == variableId) {
            setOrderCount((ProductRestOfImagesUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
