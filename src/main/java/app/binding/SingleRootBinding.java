/*
 * Wraps a layout whose only bound view is its ConstraintLayout root, exposed as the final field
 * root. inflate creates it from the loading status item layout through
 * ViewDataBinding.inflateInternal, with no binding component.
 */
package app.binding;

import de.quatadex.app.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SingleRootBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    public final ConstraintLayout root;

    public SingleRootBinding(Object bindingComponent, View root, ConstraintLayout root1) {
        // root goes to ViewDataBinding, while root1 is the ConstraintLayout kept in the public
        // field.
        super(bindingComponent, root, 0);
        this.root = root1;
    }

    /**
     * attachToParent decides whether the inflated view is added to parent right away.
     */
    public static SingleRootBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.itemview_order_details_status_loading, parent, attachToParent, null);
    }
}
