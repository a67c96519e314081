/*
 * Holds the text view for a tax line and the OrderTaxUiModel shown in it. A subclass stores the
 * model through setTaxInfo and schedules the text update, and getTaxInfo returns the last model
 * set, or null before any.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ordertax.OrderTaxUiModel;

public abstract class TaxesBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    protected OrderTaxUiModel taxInfo;
    public final TextView taxesText;

    public TaxesBinding(Object bindingComponent, View root, TextView taxesText) {
        super(bindingComponent, root, 0);
        this.taxesText = taxesText;
    }

    public abstract void setTaxInfo(OrderTaxUiModel taxInfo);

    public OrderTaxUiModel getTaxInfo() {
        return taxInfo;
    }
}
