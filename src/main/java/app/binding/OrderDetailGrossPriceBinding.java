/*
 * Binds an OrderItemUiModel to an order-line view: the net price goes to valueView, the labelled
 * gross price goes to priceView, and the item goes to an included ProductSummaryBinding. The
 * included layout is mapped into slot 3 and registered as contained, so lifecycle owner,
 * invalidation and pending checks reach it through this binding. setItem stores the item, sets a
 * dirty bit and requests a rebind. executeBindings then writes the texts and runs the included
 * binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.orders.ui.OrderItemUiModel;
import de.quatadex.app.R;

/**
 * View for gross price view in order details
 */
public final class OrderDetailGrossPriceBinding extends OrderDetailPriceBase {

    public static final ViewDataBinding.IncludedLayouts includedBinds;
    public static final SparseIntArray viewIdsMap;

    /**
     * Bit 0 means the included binding reported a change, bit 1 a new item, and bit 2
     * invalidateAll. The starting value of -1 sets all of them until the constructor's
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        // Declares one include inside slot 0, the root: layout itemview_order_detail_item_base
        // bound into slot 3 of a five-slot array.
        includedBinds = new ViewDataBinding.IncludedLayouts(5);
        includedBinds.setIncludes(0,
                new String[]{"itemview_order_detail_item_base"},
                new int[]{3},
                new int[]{R.layout.itemview_order_detail_item_base});
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.separator, 4);
    }


    // Used for DataBinding layout initialization
    public OrderDetailGrossPriceBinding(final DataBindingComponent component, final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root,
                5, includedBinds, viewIdsMap));
    }

    private OrderDetailGrossPriceBinding(final DataBindingComponent component, final View root,
                                         final Object[] bindings) {
        super(component, root, (ProductSummaryBinding) bindings[3],
                (TextView) bindings[1], (TextView) bindings[2]);
        final View separator = (View) bindings[4];
        final ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        final ViewDataBinding included = this.includedBinding;
        // Registered as contained so that it rebinds along with this binding; skipped if slot 3
        // was null.
        if (included != null) {
            setContainedBinding(included);
        }
        this.valueView.setTag(null);
        this.priceView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void setLifecycleOwner(final LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so that the included binding uses the same lifecycle owner.
        this.includedBinding.setLifecycleOwner(owner);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }

        // Also invalidates the included binding, so its views rebind on the next pass.
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts here, because its bindings run from this
        // executeBindings.
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        // Slot 0 is the only observed local field, matching the count of 1 in
        // OrderDetailPriceBase.
        if (localFieldId != 0) {
            return false;
        }
        final ProductSummaryBinding changedBinding = (ProductSummaryBinding) object;
        // Bit 0 lies outside the 0x6 mask, so it updates no text here; only the included pass at
        // the end runs.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setItem(final OrderItemUiModel orderItemUiModel) {
        this.orderItemUiModel = orderItemUiModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L << 1;

        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderItemUiModel item = this.orderItemUiModel;
        // 0x6 selects bit 1 (new item) and bit 2 (invalidateAll).
        long changedFlags = dirtyFlags & 0x6L;
        String grossPrice = null;
        String netPrice = null;
        String priceViewOrderDetailProductGrossPrice = null;

        if (changedFlags != 0L) {
            if (item != null) {
                netPrice = item.getNetPrice();
                grossPrice = item.getGrossPrice();
            }
            // For example, a label "Gross" and a price "12.00 €" give "Gross 12.00 €".
            // String.format renders a null price, as from a null item, as the text "null".
            priceViewOrderDetailProductGrossPrice = String.format("%s %s",
                    this.priceView.getResources().getString(R.string.order_detail_product_gross_price),
                    grossPrice);
        }
        if (changedFlags != 0L) {
            this.includedBinding.setSummary(item);
            this.valueView.setText(netPrice);
            this.priceView.setText(priceViewOrderDetailProductGrossPrice);
        }
        // Runs outside the mask, so the included binding rebinds whenever it has pending changes.
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setItem((OrderItemUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
