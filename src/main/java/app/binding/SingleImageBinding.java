package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Wraps a layout whose only referenced view is one ImageView. No variables are bound.
 */
public abstract class SingleImageBinding extends ViewDataBinding {

    public static final int NO_FLAG = 0;

    public final ImageView imageView;

    public SingleImageBinding(Object _bindingComponent, View _root,
            ImageView imageView) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
    }

}
