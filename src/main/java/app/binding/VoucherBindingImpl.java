/*
 * Shows a VoucherUiModel in three text views. setVoucherItem or setVariable stores the model and
 * sets dirty bit 1, and invalidateAll sets bit 2. When either bit is set, executeBindings reads
 * the code, amount and remaining amount. It builds the title from the
 * order_detail_voucher_item_title string with the code, then writes all three texts through
 * BindingAdapters.setText.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.bindingadapters.BindingAdapters;
import de.quatadex.app.R;
import app.voucher.VoucherUiModel;

public final class VoucherBindingImpl extends VoucherBinding {

    public long mDirtyFlags = -1L;

    public VoucherBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots and no id map: the root at 0, then the title at 1, the value at 2 and the
        // status at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private VoucherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's order is status, title, value, so the slots go 3, 1, 2.
        super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        super.statusText.setTag((Object) null);
        super.titleText.setTag((Object) null);
        super.valueText.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 requests a full rebind; bit 1 comes from setVoucherItem, and the mask 3 covers
            // both.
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
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setVoucherItem during the
            // update sets a new bit and triggers another rebind.
            this.mDirtyFlags = 0L;
        }

        VoucherUiModel voucherItem = this.voucherItem;
        String voucherItemCode = null;
        String voucherItemAmount = null;
        String voucherItemRemainingAmount = null;
        String formattedTitle = null;
        if ((dirtyFlags & 3L) != 0) {
            // With no voucher, all three strings stay null; the title is still formatted, with a
            // null code.
            if (voucherItem != null) {
                voucherItemCode = voucherItem.getCode();
                voucherItemAmount = voucherItem.getAmount();
                voucherItemRemainingAmount = voucherItem.getRemainingAmount();
            }
            // The code is the only format argument, and the resource string is looked up from the
            // title view's resources on each rebind.
            formattedTitle = String.format(super.titleText.getResources().getString(R.string.order_detail_voucher_item_title), (Object) voucherItemCode);
        }

        if ((dirtyFlags & 3L) != 0) {
            // The remaining amount goes to the status view, while the value view shows the amount.
            BindingAdapters.setText(super.statusText, voucherItemRemainingAmount);
            BindingAdapters.setText(super.titleText, formattedTitle);
            BindingAdapters.setText(super.valueText, voucherItemAmount);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setVoucherItem(VoucherUiModel voucherItem) {
        this.voucherItem = voucherItem;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 22 is the id for the voucher variable, checked again in setVariable.
        this.notifyPropertyChanged(22);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Other ids return false; a value of another type fails at the cast.
        if (22 == variableId) {
            setVoucherItem((VoucherUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
