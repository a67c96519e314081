package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.quatadex.app.presentation.ui.custom.AppToolbar;

/**
 * Pairs the toolbar with an included contact-info layout, whose own binding is exposed as contactItem.
 */
public abstract class ToolbarBinding extends ViewDataBinding {

    public final AppToolbar toolbar;

    public final ContactInfoBinding contactItem;

    public ToolbarBinding(Object _bindingComponent, View _root,
            AppToolbar toolbar, ContactInfoBinding contactItem) {
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar;
        this.contactItem = contactItem;
    }

}
