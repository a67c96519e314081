/*
 * Binds an OrderPriceAmountsUiModel to the order totals section: pay button visibility, tax rows,
 * the payment type label and icons, and two amount texts. It also feeds an included subtotals
 * layout with the same model. Dirty bit 2 comes from setData, bit 4 from invalidateAll and bit 1
 * from a change reported by the included binding. executeBindings refreshes this layout's own
 * views only for bits 2 or 4, but always runs the included binding's pending work afterwards.
 * hasPendingBindings, invalidateAll and setLifecycleOwner also forward to the included binding, so
 * the pair acts as one unit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.bindingadapters.BindingAdapters;
import app.ordertax.OrderTaxUiModel;
import de.quatadex.app.R;
import de.quatadex.app.domain.models.refactor.orderdetail.PaymentType;
import orderdetails2.OrderPriceAmountsUiModel;

import java.util.List;

public final class OrderDetailsBinding2 extends PaymentBaseBinding {

    /**
     * Describes the single included layout: it sits inside slot 0, carries the given tag and is
     * stored in slot 7.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    /**
     * Views located by resource ID rather than by binding tag. They take slots 8 to 10 and are not
     * passed on to the base class.
     */
    public static final SparseIntArray VIEWS_BY_ID;

    /**
     * Bits: 1 means the included subtotals binding changed, 2 means a new model and 4 means a full
     * rebind.
     */
    public long dirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(11);
        INCLUDED_LAYOUTS = includes;
        includes.setIncludes(0, new String[]{"view_order_details_subtotals"}, new int[]{7},
                new int[]{R.layout.view_order_details_subtotals});
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.totalAmountTitleTextView, 8);
        VIEWS_BY_ID.put(R.id.tvNetAmountLabel, 9);
        VIEWS_BY_ID.put(R.id.totalPaymentTitleTextView, 10);
    }

    public OrderDetailsBinding2(DataBindingComponent _bindingComponent, View _root) {
        // Eleven slots: 0 is the root, 1 to 6 are bound views, 7 is the included binding and 8 to
        // 10 are the ID-only views.
        this(_bindingComponent, _root,
                ViewDataBinding.mapBindings(_bindingComponent, _root, 11, INCLUDED_LAYOUTS, VIEWS_BY_ID));
    }

    private OrderDetailsBinding2(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root,
                ((Button) bindings[6]),
                ((DiscountsVouchersBinding) bindings[7]),
                ((LinearLayout) bindings[3]),
                ((TextView) bindings[5]),
                ((TextView) bindings[1]),
                ((LinearLayout) bindings[4]),
                ((TextView) bindings[2]));
        this.dirtyFlags = -1L;
        this.payButton.setTag(null);
        // Registers the included binding as a child of this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.subtotalsInclude);
        this.totalsLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.totalAmountView.setTag(null);
        this.netAmountView.setTag(null);
        this.taxLayout.setTag(null);
        this.grossAmountView.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OrderPriceAmountsUiModel orderPriceAmountsUiModel = this.mData;
        int i = 0;
        boolean z2 = false;
        List<OrderTaxUiModel> usageList = null;
        List<Integer> icons = null;
        String str2 = null;
        String str3 = null;
        // Mask 6 selects a new model or a full invalidate. Bit 1 alone skips straight to the
        // included binding at the end.
        if ((j & 6) != 0) {
            String str = null;
            PaymentType paymentType = null;
            if (orderPriceAmountsUiModel != null) {
                usageList = orderPriceAmountsUiModel.getTaxes();
                str = orderPriceAmountsUiModel.getInvoiceUrl();
                str2 = orderPriceAmountsUiModel.getTotalB2C();
                paymentType = orderPriceAmountsUiModel.getPaymentType();
                str3 = orderPriceAmountsUiModel.getGrandTotalB2C();
            }
            boolean z = str != null ? str.isEmpty() : false;
            if (paymentType != null) {
                // The label is a string resource ID, left at 0 when there is no payment type.
                i = paymentType.getLocalizedLabel();
                icons = paymentType.getIcons();
            }
            // The pay button is hidden only when the invoice URL is present but empty.
            z2 = !z;
        }
        if ((j & 6) != 0) {
            BindingAdapters.setVisible(this.payButton, z2);
            // The included binding gets the whole model, including null when none is set.
            this.subtotalsInclude.setDiscountsVouchersModel(orderPriceAmountsUiModel);
            BindingAdapters.setOrderTaxes(this.totalsLayout, usageList);
            // 0 is not a valid resource ID, so the label text is cleared instead of being looked
            // up.
            if (i != 0) {
                this.totalAmountView.setText(i);
            } else {
                this.totalAmountView.setText(null);
            }
            BindingAdapters.setText(this.netAmountView, str2);
            BindingAdapters.setIcons(this.taxLayout, icons);
            BindingAdapters.setText(this.grossAmountView, str3);
        }
        // Runs outside the mask check, so changes that only touched the included binding are still
        // applied.
        executeBindingsOn(this.subtotalsInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Any pending work in the included binding also counts as pending for this one.
        return this.subtotalsInclude.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        // The included binding's views are not covered by this binding's flags, so it has to be
        // invalidated separately.
        this.subtotalsInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                // Local field 0 is the included subtotals binding; any other field ID is ignored.
                return onChangeSubtotalsInclude((DiscountsVouchersBinding) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeSubtotalsInclude(DiscountsVouchersBinding discountsVouchersBinding, int i) {
        // Only property ID 0, the library's code for all properties, marks the included binding
        // dirty. Changes to a specific property return false here.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so lifecycle-aware data in it is observed for
        // the same scope.
        this.subtotalsInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setData(OrderPriceAmountsUiModel orderPriceAmountsUiModel) {
        this.mData = orderPriceAmountsUiModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // 19 is the same variable ID that setVariable accepts for the model.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other ID returns false. A value of the wrong type for ID 19 fails the cast.
        if (19 == variableId) {
            setData((OrderPriceAmountsUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
