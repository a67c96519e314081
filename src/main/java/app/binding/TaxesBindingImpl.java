/*
 * Fills the taxes text from an OrderTaxUiModel. setTaxInfo or setVariable stores the model and
 * sets dirty bit 1, and invalidateAll sets bit 2. executeBindings takes and clears the flags,
 * formats the order_detail_taxes_label string with the model's rate and value, and writes it
 * through BindingAdapters.setText.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.bindingadapters.BindingAdapters;
import de.quatadex.app.R;
import app.ordertax.OrderTaxUiModel;

public final class TaxesBindingImpl extends TaxesBinding {

    public long mDirtyFlags = -1L;

    public TaxesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots and no id map: slot 0 is the root layout and slot 1 the taxes text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private TaxesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        super.taxesText.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 stands for a full rebind; together with bit 1 from setTaxInfo it makes up the
            // mask 3 used in executeBindings.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under one lock, so a setTaxInfo arriving during the
            // update sets a new bit and gets its own rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OrderTaxUiModel taxInfo = this.taxInfo;
        String taxesTextResourcesString = null;
        String tmpTaxInfoRate = null;
        String tmpTaxInfoValue = null;
        if ((dirtyFlags & 3L) != 0) {
            // With no model, rate and value stay null and are still passed to getString, so the
            // label is formatted with null arguments rather than skipped.
            if (taxInfo != null) {
                tmpTaxInfoValue = taxInfo.getValue();
                tmpTaxInfoRate = taxInfo.getRate();
            }
            // Rate is the first format argument and value the second.
            taxesTextResourcesString = super.taxesText.getResources().getString(R.string.order_detail_taxes_label, tmpTaxInfoRate, tmpTaxInfoValue);
        }

        if ((dirtyFlags & 3L) != 0) {
            BindingAdapters.setText(super.taxesText, taxesTextResourcesString);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTaxInfo(OrderTaxUiModel taxInfo) {
        super.taxInfo = taxInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 13 is the id of the tax info variable, the same value setVariable checks.
        this.notifyPropertyChanged(13);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false; a value that is not an OrderTaxUiModel throws at the cast.
        if (13 == variableId) {
            setTaxInfo((OrderTaxUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
