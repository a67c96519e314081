/*
 * Holds the title TextView of the layout R.layout.view_order_detail_shipment_cost and the
 * ShipmentUiModel last bound to it. setViewModel is left to a subclass, and inflate creates the
 * layout with no binding component.
 */
package app.binding;

import de.quatadex.app.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.shipment.ShipmentUiModel;

public abstract class SingleTextBinding extends ViewDataBinding {

    public static final int NO_FLAG = 0;

    /**
     * Null until a ShipmentUiModel is stored; getViewModel returns this field as it is.
     */
    public ShipmentUiModel mViewModel;

    public final TextView titleTextView;

    public SingleTextBinding(Object _bindingComponent, View _root,
            TextView titleTextView) {
        super(_bindingComponent, _root, 0);
        this.titleTextView = titleTextView;
    }

    public abstract void setViewModel(ShipmentUiModel viewModel);

    public ShipmentUiModel getViewModel() {
        return mViewModel;
    }

    public static SingleTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_order_detail_shipment_cost, parent, attachToParent, null);
    }
}
