package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.quatadex.app.presentation.ui.custom.AppToolbar;

/**
 * Base data binding class of activity_garage_itemslist: the toolbar above the garage list container.
 */
public abstract class ToolbarBindingBase extends ViewDataBinding {

    public ToolbarBindingBase(Object _bindingComponent, View _root, AppToolbar toolbar) {
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar;
    }

    public final AppToolbar toolbar;
}
