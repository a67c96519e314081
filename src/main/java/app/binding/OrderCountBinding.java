/*
 * Abstract binding for an orders header row with a single text view. inflate builds it from
 * itemview_orders_header through ViewDataBinding.inflateInternal with no binding component.
 * setOrderCountModel is left to the concrete class, which stores orderCountModel.
 */
package app.binding;

import de.quatadex.app.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.click.OrdersHeaderUiModel;

public abstract class OrderCountBinding extends ViewDataBinding {

    /**
     * Passed to the base as the local field count, so no model fields are observed.
     */
    public static final int DEFAULT_INDEX = 0;

    public final TextView orderCountTextView;
    protected OrdersHeaderUiModel orderCountModel;

    public OrderCountBinding(Object component, View root,
                             TextView orderCountTextView) {
        super(component, root, DEFAULT_INDEX);
        this.orderCountTextView = orderCountTextView;
    }

    public abstract void setOrderCountModel(OrdersHeaderUiModel model);

    public OrdersHeaderUiModel getOrderCountModel() {
        return orderCountModel;
    }

    public static OrderCountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.itemview_orders_header, parent, attachToParent, null);
    }
}
