/*
 * Declares a data-binding base with no fields that wraps only a root view.
 */
package app.binding.views;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleViewBinding extends ViewDataBinding {

    public SimpleViewBinding(final Object _bindingComponent, final View _root) {
        super(_bindingComponent, _root, 0);
    }
}
