/*
 * Shows a parcel's tracking state in one row: the delivery update text and date, the status, the
 * tracking number, an icon and an action button. Setting the model sets bit 0 of dirtyFlags and
 * invalidateAll sets bit 1. executeBindings reads and clears them under the lock and, when either
 * is set, pulls six values from the model and writes text and visibility through BindingAdapters.
 * One flag from the model shows or hides the title, subtitle and icon together, while the button's
 * visibility depends only on whether the url is the empty string.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;
import app.listeners2.OrderParcelStatusUiModel;
import de.quatadex.app.R;

public final class TrackingDetailsBindingImpl extends TrackingDetailsBinding  {

    /**
     * Slots 7 and 8 come from the id table and are mapped but not passed to the base.
     */
    public static final SparseIntArray viewIndexById;

    static {
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.clFixedContent, 7);

            viewIndexById.put(R.id.trackingTitleTextView, 8);
    }

    public long dirtyFlags;


    public TrackingDetailsBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, null, viewIndexById));
    }

    // Receives the views mapped once by the public constructor.
    private TrackingDetailsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 4 becomes titleTextView, slot 5 the subtitle, slot 3 the icon, slot 2 the detail,
        // slot 6 the button and slot 1 the badge.
        super(component, root,
                (TextView) bindings[4],
                (TextView) bindings[5],
                (ImageView) bindings[3],
                (TextView) bindings[2],
                (Button) bindings[6],(TextView) bindings[1]);

        // All bits are set until invalidateAll replaces the value with 2.
        dirtyFlags = -1L;
            titleTextView.setTag(null);
            subtitleTextView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            iconImageView.setTag(null);
            detailTextView.setTag(null);
            actionButton.setTag(null);
        badgeTextView.setTag(null);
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

        OrderParcelStatusUiModel model = this.trackingModel;
        // Bit 0 marks a new model, bit 1 a full rebind.
        long changedFlags = flags & 3L;
        boolean showDeliveryUpdate = false;
        String url = null;
        String deliveryDate;
        String status;
        String deliveryUpdate;
        String trackingNumber;
        boolean showActionButton;
        if (changedFlags != 0L) {
            boolean showDeliveryUpdateStatus;
            boolean urlEmpty = false;
            // A null model hides the title, subtitle and icon and nulls their texts, but url stays
            // null, which keeps the button visible.
            if (model != null) {
                deliveryUpdate = model.getDeliveryUpdate();
                status = model.getStatus();
                deliveryDate = model.getDeliveryDate();
                trackingNumber = model.getTrackingNumber();
                showDeliveryUpdateStatus = model.getShowDeliveryUpdateStatus();
                url = model.getUrl();
            } else {
                showDeliveryUpdateStatus = false;
                deliveryUpdate = null;
                status = null;
                deliveryDate = null;
                trackingNumber = null;
            }

            // Only an empty url hides the button: null gives showActionButton true, while the
            // empty string gives false.
            if (url != null) {
                urlEmpty = url.isEmpty();
            }

            showActionButton = !urlEmpty;
            showDeliveryUpdate = showDeliveryUpdateStatus;
        } else {
            deliveryUpdate = null;
            status = null;
            deliveryDate = null;
            trackingNumber = null;
            showActionButton = false;
        }

        if (changedFlags != 0L) {
                // titleTextView shows the delivery update and subtitleTextView the delivery date,
                // and both are gated by the same flag as the icon.
                BindingAdapters.setVisible(titleTextView, showDeliveryUpdate);
                BindingAdapters.setText(titleTextView, deliveryUpdate);
                BindingAdapters.setText(subtitleTextView, deliveryDate);
                BindingAdapters.setVisible(subtitleTextView, showDeliveryUpdate);
                BindingAdapters.setVisible(iconImageView, showDeliveryUpdate);
                // detailTextView gets the status and badgeTextView the tracking number, with no
                // visibility change for either.
                BindingAdapters.setText(detailTextView, status);
                BindingAdapters.setVisible(actionButton, showActionButton);
            BindingAdapters.setText(badgeTextView, trackingNumber);
        }

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR; the 3L mask in executeBindings still triggers a bind.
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
        return false;
    }

    @Override
    public final void setTrackingModel(OrderParcelStatusUiModel model) {
        this.trackingModel = model;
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
        // Only id 19 is handled and another id returns false; the unchecked cast throws
        // ClassCastException for an argument of another type.
        if (19 == variableId) {
            setTrackingModel((OrderParcelStatusUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
