/*
 * Data-binding class for one order list row. It holds the row's views and the OrderUiModel they
 * show. inflate builds an instance from itemview_orders_item. setOrderInfo is abstract, so the
 * concrete binding class decides how the model fills the texts, the parcel status and the image
 * list, and getOrderInfo returns the stored model.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.click.OrderUiModel;
import de.quatadex.app.R;

/**
 * Views of one order list row (itemview_orders_item): order number, date, quantity, totals, parcel
 * status with its loading spinner and the row of product images.
 */
public abstract class OrderItemBinding extends ViewDataBinding {

    /**
     * This is the row's root view, not a separate child.
     */
    public final CardView orderContainer;
    public final TextView view;
    public final TextView totals;
    public final TextView orderNumberEd;
    public final TextView total;
    public final TextView orderSumTotal;
    public final TextView parcelStatus;
    public final TextView orderDateText;
    public final TextView parcelStatusTitle;
    public final ProgressBar progressBar;
    public final RecyclerView productImages;

    /**
     * Stays null until setOrderInfo stores a model; getOrderInfo returns it unchanged.
     */
    protected OrderUiModel orderInfo;

    protected OrderItemBinding(Object component, View root, TextView view, TextView totals,
                               TextView orderNumberEd, TextView total, TextView orderSumTotal,
                               TextView parcelStatus, TextView orderDateText, TextView parcelStatusTitle,
                               ProgressBar progressBar, RecyclerView productImages) {
        // The 0 tells ViewDataBinding that this binding tracks no observable fields of its own.
        super(component, root, 0);
        // The root doubles as the card container, so the layout's root must be a CardView or this
        // cast throws ClassCastException.
        this.orderContainer = (CardView) root;
        this.view = view;
        this.totals = totals;
        this.orderNumberEd = orderNumberEd;
        this.total = total;
        this.orderSumTotal = orderSumTotal;
        this.parcelStatus = parcelStatus;
        this.orderDateText = orderDateText;
        this.parcelStatusTitle = parcelStatusTitle;
        this.progressBar = progressBar;
        this.productImages = productImages;
    }

    public abstract void setOrderInfo(OrderUiModel orderInfo);

    public static OrderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // No DataBindingComponent is passed. Inside a RecyclerView row, attachToParent is normally
        // false, because the list adds the row to its parent itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.itemview_orders_item, parent, attachToParent, null);
    }

    public OrderUiModel getOrderInfo() {
        return orderInfo;
    }
}
