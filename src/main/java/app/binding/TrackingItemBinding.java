/*
 * Holds the views of one tracking row and the OrderParcelStatusUiModel bound to them.
 * TrackingItemBindingImpl fills the fields from the inflated
 * R.layout.itemview_order_details_status, with motionLayout as the root. It implements
 * setViewModel so that a rebind writes the status, the tracking number, the delivery texts and
 * their visibility flags into these views. Code outside the rebind reaches views such as arrow and
 * actionButton through these fields.
 */
package app.binding;

import de.quatadex.app.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.listeners2.OrderParcelStatusUiModel;

public abstract class TrackingItemBinding extends ViewDataBinding {

    public static final int NO_FLAG = 0;

    /**
     * Null until a model is set. The rebind then leaves every text null and every visibility flag
     * false, except the action button's flag, which a null url makes true.
     */
    public OrderParcelStatusUiModel mViewModel;

    public final ImageView arrow;

    public final ConstraintLayout fixedContentLayout;

    public final TextView titleTextView;

    public final TextView trackingUpdateTimeTextView;

    public final MotionLayout motionLayout;

    public final ImageView iconImage;

    public final TextView trackingStatusTextView;

    public final Button actionButton;

    public final TextView trackingTitleTextView;

    public final TextView trackingValueTextView;

    /**
     * The base constructor receives 0 observed fields. arrow and trackingTitleTextView are passed
     * in here, but the rebind never writes to them.
     */
    public TrackingItemBinding(Object _bindingComponent, View _root,
            ImageView arrow, ConstraintLayout fixedContentLayout, TextView titleTextView,
            TextView trackingUpdateTimeTextView, MotionLayout motionLayout, ImageView iconImage,
            TextView trackingStatusTextView, Button actionButton, TextView trackingTitleTextView,
            TextView trackingValueTextView) {
        super(_bindingComponent, _root, 0);
        this.arrow = arrow;
        this.fixedContentLayout = fixedContentLayout;
        this.titleTextView = titleTextView;
        this.trackingUpdateTimeTextView = trackingUpdateTimeTextView;
        this.motionLayout = motionLayout;
        this.iconImage = iconImage;
        this.trackingStatusTextView = trackingStatusTextView;
        this.actionButton = actionButton;
        this.trackingTitleTextView = trackingTitleTextView;
        this.trackingValueTextView = trackingValueTextView;
    }

    /**
     * Implemented by TrackingItemBindingImpl, which stores the model, raises dirty bit 0x1 and
     * requests a rebind.
     */
    public abstract void setViewModel(OrderParcelStatusUiModel viewModel);

    public OrderParcelStatusUiModel getViewModel() {
        return mViewModel;
    }

    public static TrackingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.itemview_order_details_status, parent, attachToParent, null);
    }
}
