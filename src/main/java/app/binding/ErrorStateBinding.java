/*
 * Exposes the reload view and root layout of the order-details error layout. inflate creates that
 * layout from R.layout.itemview_order_details_status_error with no binding component.
 */
package app.binding;

import de.quatadex.app.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ErrorStateBinding extends ViewDataBinding {

    public static final int NO_FLAG = 0;

    public final TextView reloadButton;

    public final ConstraintLayout rootLayout;

    public ErrorStateBinding(Object _bindingComponent, View _root,
            TextView reloadButton, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, 0);
        this.reloadButton = reloadButton;
        this.rootLayout = rootLayout;
    }

    /**
     * attachToParent decides whether the inflated root is added to parent. A parent can still be
     * passed with false, just to supply layout parameters.
     */
    public static ErrorStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.itemview_order_details_status_error, parent, attachToParent, null);
    }
}
