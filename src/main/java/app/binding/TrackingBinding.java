package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding with no view fields and no variables; only the root is held.
 */
public abstract class TrackingBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public TrackingBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
