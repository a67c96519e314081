/*
 * Holds three text views for a voucher row (status, title and value) and the VoucherUiModel shown
 * in them. A subclass stores the model through setVoucherItem and schedules the update, and
 * getVoucherItem returns the last model set, or null before any.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.voucher.VoucherUiModel;

public abstract class VoucherBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    public final TextView statusText;
    public final TextView titleText;
    public final TextView valueText;
    protected VoucherUiModel voucherItem;

    public VoucherBinding(Object bindingComponent, View root, TextView statusText, TextView titleText, TextView valueText) {
        super(bindingComponent, root, 0);
        this.statusText = statusText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public abstract void setVoucherItem(VoucherUiModel voucherItem);

    public VoucherUiModel getVoucherItem() {
        return voucherItem;
    }
}
