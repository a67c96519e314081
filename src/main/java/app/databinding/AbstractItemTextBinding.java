/*
 * Base binding for a cart group header row with one title view, bound to a header item that is set
 * through the abstract setter and read back with getItem.
 */
package app.databinding;

import de.quatadex.app.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.groupheader.GroupHeaderItem;

public abstract class AbstractItemTextBinding extends ViewDataBinding {
    public static final int localFieldCount;
    public GroupHeaderItem mItem;
    public final TextView titleView;

    static {
        localFieldCount = 0;
    }

    public AbstractItemTextBinding(Object obj, View view, TextView textView) {
        super(obj, view, 0);
        this.titleView = textView;
    }

    public abstract void setItem(GroupHeaderItem item);

    public GroupHeaderItem getItem() {
        return mItem;
    }

    /**
     * Inflates the cart group header layout with no binding component and returns its binding.
     */
    public static AbstractItemTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.itemview_cart_group_header, parent, attachToParent, null);
    }
}
