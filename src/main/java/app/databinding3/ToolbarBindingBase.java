package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.quatadex.app.presentation.ui.custom.AppToolbar;

/**
 * Base data binding class holding the toolbar view.
 */
public abstract class ToolbarBindingBase extends ViewDataBinding {

    /**
     * Zero local fields are registered, so this binding observes no variables or observable
     * fields.
     */
    public ToolbarBindingBase(Object _bindingComponent, View _root,
                              AppToolbar toolbar) {
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar;
    }

    public final AppToolbar toolbar;

    public static final int ROOT_ID = 0;
}
