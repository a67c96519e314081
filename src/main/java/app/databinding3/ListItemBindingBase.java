/*
 * Exposes a list item's container and title, and inflates the layout_item_by_kba layout into the
 * matching binding through inflateInternal.
 */
package app.databinding3;

import de.quatadex.app.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base data binding class for a list item with a title.
 */
public abstract class ListItemBindingBase extends ViewDataBinding {

    /**
     * In ListItemBindingImpl, itemContainer is the root view itself, so both references can point
     * at the same LinearLayout passed as _root.
     */
    public ListItemBindingBase(Object _bindingComponent, View _root,
                               android.widget.LinearLayout itemContainer,
                               android.widget.TextView itemTitle) {
        super(_bindingComponent, _root, 0);
        this.itemContainer = itemContainer;
        this.itemTitle = itemTitle;
    }

    public final android.widget.LinearLayout itemContainer;
    public final android.widget.TextView itemTitle;

    public static final int ROOT_ID = 0;

    public static ListItemBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_by_kba, parent, attachToParent, null);
    }
}
