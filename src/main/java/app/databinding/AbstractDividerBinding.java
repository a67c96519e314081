/*
 * Base binding for a section divider row: it holds the title view and a quantity item, and a
 * subclass's setter decides from that item what the row shows.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import quantity.CartItemQuantity;

public abstract class AbstractDividerBinding extends ViewDataBinding {
    public static final int localFieldCount;
    protected CartItemQuantity dividerItem;
    public final TextView titleView;

    static {
        localFieldCount = 0;
    }

    public AbstractDividerBinding(Object obj, View view, TextView textView) {
        super(obj, view, 0);
        this.titleView = textView;
    }

    public abstract void setDividerItem(CartItemQuantity cartItemQuantity);

    public CartItemQuantity getDividerItem() {
        return dividerItem;
    }
}
