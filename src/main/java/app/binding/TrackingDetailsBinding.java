/*
 * Abstract binding for a parcel status row. It holds title, subtitle, detail and badge text views,
 * an icon, an action button and the OrderParcelStatusUiModel. inflate builds it from
 * itemview_order_details_status_simple through ViewDataBinding.inflateInternal with no binding
 * component. The concrete class supplies setTrackingModel and decides which model value each view
 * shows.
 */
package app.binding;

import de.quatadex.app.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.listeners2.OrderParcelStatusUiModel;

public abstract class TrackingDetailsBinding extends ViewDataBinding {

    /**
     * Passed as the local field count, so no model fields are observed.
     */
    public static final int DEFAULT_INDEX = 0;

    public final TextView detailTextView;
    public final Button actionButton;

    public final TextView titleTextView;
    public final TextView subtitleTextView;
    public final ImageView iconImageView;
    public final TextView badgeTextView;

    protected OrderParcelStatusUiModel trackingModel;

    /**
     * Views arrive in an order unlike the field declarations, and four of them are TextViews, so a
     * positional swap among those compiles without notice.
     */
    public TrackingDetailsBinding(Object component, View root,
                                  TextView titleTextView,
                                  TextView subtitleTextView,
                                  ImageView iconImageView,
                                  TextView detailTextView,
                                  Button actionButton,
                                  TextView badgeTextView) {
        super(component, root, DEFAULT_INDEX);
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.iconImageView = iconImageView;
        this.detailTextView = detailTextView;
        this.actionButton = actionButton;
        this.badgeTextView = badgeTextView;
    }

    public abstract void setTrackingModel(OrderParcelStatusUiModel model);

    public OrderParcelStatusUiModel getTrackingModel() {
        return trackingModel;
    }

    public static TrackingDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.itemview_order_details_status_simple, parent, attachToParent, null);
    }
}
