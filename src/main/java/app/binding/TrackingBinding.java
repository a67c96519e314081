/*
 * Base binding for the no-information status item, with no view fields or variables. inflate
 * creates it from that layout through ViewDataBinding.inflateInternal, with no binding component,
 * and attaches it to parent only when asked.
 */
package app.binding;

import de.quatadex.app.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TrackingBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public TrackingBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public static TrackingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.itemview_order_details_status_no_information, parent, attachToParent, null);
    }
}
