/*
 * Abstract data-binding base for an order price breakdown: it keeps the subtotal text view, three
 * LinearLayout containers that a subclass fills with rows, and the OrderPriceAmountsUiModel that
 * setDiscountsVouchersModel supplies.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import orderdetails2.OrderPriceAmountsUiModel;

public abstract class DiscountsVouchersBinding extends ViewDataBinding {

    public final LinearLayout discountsContainer;
    public final TextView subtotalTextView;
    public final LinearLayout vouchersContainer;
    public final LinearLayout giftVouchersContainer;

    /**
     * Null until a subclass assigns it; getDiscountsVouchersModel returns it unchanged.
     */
    protected OrderPriceAmountsUiModel discountsVouchersModel;

    public DiscountsVouchersBinding(Object component, View root,
                                    LinearLayout discountsContainer,
                                    TextView subtotalTextView,
                                    LinearLayout vouchersContainer,
                                    LinearLayout giftVouchersContainer) {
        // Zero local fields, so edits inside the model are not observed and show only after the
        // model is set again.
        super(component, root, 0);
        this.discountsContainer = discountsContainer;
        this.subtotalTextView = subtotalTextView;
        this.vouchersContainer = vouchersContainer;
        this.giftVouchersContainer = giftVouchersContainer;
    }

    public abstract void setDiscountsVouchersModel(OrderPriceAmountsUiModel model);

    public OrderPriceAmountsUiModel getDiscountsVouchersModel() {
        return discountsVouchersModel;
    }
}
