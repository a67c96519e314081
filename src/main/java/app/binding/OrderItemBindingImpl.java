/*
 * Binds an OrderUiModel to one order list card. It shows the parcel status, the formatted order
 * date and order number, the quantity, total and gross price texts, the net-price views'
 * visibility, and a progress bar while the parcel status is loading. setOrderInfo and
 * invalidateAll set dirty bits under the object lock and request a rebind. executeBindings
 * snapshots and clears them, derives every display value from the model, then writes all the
 * views. The product-image RecyclerView in slot 10 is only passed to the base class and is not
 * written here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.bindingadapters.BindingAdapters;
import de.quatadex.app.R;
import app.click.OrderUiModel;
import app.support.DateFormatUtils;

import java.util.Calendar;

public final class OrderItemBindingImpl extends OrderItemBinding {

    /**
     * Maps the ids of views bound to no expression to slots 10 to 13. Slot 0 is the card, and
     * slots 1 to 9 hold the expression-bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Stays -1 until the constructor's invalidateAll sets 0x2 (full rebind); setOrderInfo ORs in
     * 0x1.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.rv_product_images, 10);
        sViewsWithIds.put(R.id.order_item_quantity_title, 11);
        sViewsWithIds.put(R.id.order_item_order_number_title, 12);
        sViewsWithIds.put(R.id.order_item_arrow, 13);
    }

    public OrderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private OrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick views by slot number rather than in parameter order, so each slot must
        // match the tag the layout gives that view.
        super(bindingComponent, root, (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[4],
                (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[3],
                (TextView) bindings[2], (ProgressBar) bindings[9], (RecyclerView) bindings[10]);
        ((CardView) bindings[0]).setTag(null);
        parcelStatus.setTag(null);
        parcelStatusTitle.setTag(null);
        orderDateText.setTag(null);
        orderNumberEd.setTag(null);
        orderSumTotal.setTag(null);
        total.setTag(null);
        totals.setTag(null);
        view.setTag(null);
        progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called after the tags are cleared, so the first pass runs with every field in place.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setOrderInfo(OrderUiModel orderInfo) {
        this.orderInfo = orderInfo;
        synchronized(this) {
            // ORed under the lock so a concurrent invalidateAll or executeBindings does not drop
            // it.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String orderInfoOrderNumber = null;
        String orderInfoTotalGrossPrice = null;
        String orderInfoTotalPrice = null;
        String orderInfoOrderDateForUI = null;
        String orderInfoProductQuantity = null;
        String orderInfoParcelStatus = null;
        String orderNumberEdText = null;
        int orderInfoNetPVisibility = 0;
        boolean parcelStatusVisibility = false;
        boolean orderInfoShowParcelLoading = false;
        boolean orderInfoShowNetPrice = false;
        OrderUiModel orderInfo = this.orderInfo;

        if ((dirtyFlags & 0x3L) != 0) {
                if (orderInfo != null) {
                    orderInfoProductQuantity = orderInfo.getProductQuantity();
                    orderInfoShowParcelLoading = orderInfo.getShowParcelLoading();
                    Calendar orderDate = orderInfo.getOrderDate();
                    // A null calendar becomes an empty string; otherwise DateFormatUtils formats
                    // it with the pattern dd.MM.yyyy.
                    orderInfoOrderDateForUI = orderDate == null ? "" : DateFormatUtils.format(orderDate, "dd.MM.yyyy");
                    orderInfoTotalGrossPrice = orderInfo.getTotalGrossPrice();
                    orderInfoShowNetPrice = orderInfo.getShowNetPrice();
                    orderInfoOrderNumber = orderInfo.getOrderNumber();
                    orderInfoTotalPrice = orderInfo.getTotalPrice();
                    orderInfoParcelStatus = orderInfo.getParcelStatus();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(orderInfoShowNetPrice) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // The status texts are the inverse of the loading flag. While getShowParcelLoading is
            // true, the status and its title are hidden and the progress bar is shown, and the
            // reverse happens once loading ends.
            parcelStatusVisibility = !(orderInfoShowParcelLoading);
            // 0 shows the net price views, 8 hides them
            if(orderInfoShowNetPrice) {
                orderInfoNetPVisibility = 0;
            } else {
                orderInfoNetPVisibility = 8;
            }
            // Formats the order number into a string resource read from the view's resources. With
            // a null model, the argument passed is null.
            orderNumberEdText = orderNumberEd.getResources().getString(R.string.orderlist_order_number_formatted, orderInfoOrderNumber);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.parcelStatus, orderInfoParcelStatus);
            BindingAdapters.setVisibleOrInvisible(this.parcelStatus, parcelStatusVisibility);
            BindingAdapters.setVisibleOrInvisible(this.parcelStatusTitle, parcelStatusVisibility);
            BindingAdapters.setText(this.orderDateText, orderInfoOrderDateForUI);
            BindingAdapters.setText(this.orderNumberEd, orderNumberEdText);
            BindingAdapters.setText(this.orderSumTotal, orderInfoProductQuantity);
            BindingAdapters.setText(this.total, orderInfoTotalPrice);
            BindingAdapters.setText(this.totals, orderInfoTotalGrossPrice);
            // totals and view share the visibility derived above, so they always appear and hide
            // together.
            this.totals.setVisibility(orderInfoNetPVisibility);
            this.view.setVisibility(orderInfoNetPVisibility);
            BindingAdapters.setVisibleOrGone(this.progressBar, orderInfoShowParcelLoading);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 19 is accepted. Other ids return false without touching orderInfo.
        if (19 == variableId) {
            setOrderInfo((OrderUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
