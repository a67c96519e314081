/*
 * Renders an order's subtotal and three lists of rows. On each rebind it empties the discounts,
 * vouchers and gift-vouchers containers, then fills them with one OrderDiscountView per discount,
 * one ShipmentCostView per shipment entry and one VoucherView per voucher.
 * setDiscountsVouchersModel stores the model, sets bit 0 and requests a rebind, and invalidateAll
 * sets bit 1. executeBindings takes and clears the flags under the lock and does nothing when
 * neither bit is set; a null model renders empty lists and a null subtotal.
 */
package app.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.Iterator;

import app.bindingadapters.BindingAdapters;
import app.order.discount.DiscountUiModel;
import app.order.discount.OrderDiscountView;
import app.ui.shipment.ShipmentCostView;
import app.ui.shipment.ShipmentUiModel;
import app.voucher.VoucherUiModel;
import app.voucher.VoucherView;
import de.quatadex.app.R;
import orderdetails2.OrderPriceAmountsUiModel;

public final class DiscountsVouchersBindingImpl extends DiscountsVouchersBinding  {

    /**
     * Only slot 5, the subtotal title, needs an id lookup; it is mapped but not stored in any
     * field.
     */
    public static final SparseIntArray viewIndexById;

    static {
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.orderDetailSubTotalTitle, 5);
    }

    public long dirtyFlags;


    public DiscountsVouchersBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, viewIndexById));
    }

    // Receives the views mapped once by the public constructor.
    private DiscountsVouchersBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slots are handed on in the base constructor's order, so slot 3 becomes
        // discountsContainer, slot 1 the subtotal, slot 2 vouchersContainer and slot 4
        // giftVouchersContainer.
        super(component, root,
                (LinearLayout) bindings[3],
                (TextView) bindings[1],
                (LinearLayout) bindings[2],
                (LinearLayout) bindings[4]);

        // All bits are set until invalidateAll replaces the value with 2.
        dirtyFlags = -1L;

        ((ConstraintLayout) bindings[0]).setTag(null);
        discountsContainer.setTag(null);
        subtotalTextView.setTag(null);
        vouchersContainer.setTag(null);
        giftVouchersContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        OrderPriceAmountsUiModel model = this.discountsVouchersModel;
        Iterable discounts = null;
        Iterable vouchers;
        String subtotalPrice;
        Iterable shipment;
        long changedFlags = flags & 3L;
        // Both conditions must hold; a null model falls to the else branch, which binds empty
        // lists so the containers below are cleared instead of keeping old rows.
        if (changedFlags != 0L && model != null) {
            discounts = model.getDiscounts();
            vouchers = model.getVouchers();
            subtotalPrice = model.getSubtotalPrice();
            shipment = model.getShipment();
        } else {
            discounts = Collections.emptyList();
            vouchers = Collections.emptyList();
            subtotalPrice = null;
            shipment = Collections.emptyList();
        }

        if (changedFlags != 0L) {
            LinearLayout container = this.discountsContainer;
            // Clearing first keeps rows from piling up: binding the same model with two discounts
            // twice still leaves two views, not four.
            container.removeAllViews();
            OrderDiscountView discountView;
            // The raw Iterable is cast per element, so each entry must be a DiscountUiModel or the
            // loop throws ClassCastException.
            for (Object discount : discounts) {
                Context context = container.getContext();
                discountView = new OrderDiscountView(context, (DiscountUiModel) discount);
                container.addView(discountView);
            }

            BindingAdapters.setText(this.subtotalTextView, subtotalPrice);
            // vouchersContainer is filled from the model's shipment list, with one
            // ShipmentCostView per ShipmentUiModel built with that container's context.
            container = this.vouchersContainer;
            container.removeAllViews();
            ShipmentCostView shipmentCostView;
            Iterator iterator = shipment.iterator();
            while (iterator.hasNext()){
                ShipmentUiModel shipmentUiModel = (ShipmentUiModel) iterator.next();
                Context context = container.getContext();
                shipmentCostView = new ShipmentCostView(context, shipmentUiModel);
                container.addView(shipmentCostView);
            }

            // Vouchers go into giftVouchersContainer as one VoucherView each, after the container
            // is emptied.
            container = this.giftVouchersContainer;
            container.removeAllViews();

            VoucherView voucherView;
            Iterator voucherIterator = vouchers.iterator();
            while (voucherIterator.hasNext()){
                VoucherUiModel voucher = (VoucherUiModel) voucherIterator.next();
                Context context = container.getContext();
                voucherView = new VoucherView(context, voucher);
                container.addView(voucherView);
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: a pending bit 0 is replaced by 2, which the 3L mask still treats
            // as work to do.
            this.dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so list changes inside the model appear only after another
        // setDiscountsVouchersModel call.
        return false;
    }

    @Override
    public final void setDiscountsVouchersModel(OrderPriceAmountsUiModel model) {
        this.discountsVouchersModel = model;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        // Uses the same id that setVariable matches.
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 19 is handled and other ids return false; the cast is unchecked, so an argument
        // of another type throws ClassCastException.
        if (19 == variableId) {
            setDiscountsVouchersModel((OrderPriceAmountsUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
