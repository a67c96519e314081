/*
 * Declares a binding with one text view and no variables, built from itemview_order_details_header
 * by inflate. It observes no fields, so any text has to be written to the public text field
 * directly.
 */
package app.binding;

import de.quatadex.app.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding extends ViewDataBinding {

    public static final int sLocalFieldCount = 0;

    public final TextView text;

    public SimpleTextBinding(Object _bindingComponent, View _root, TextView text) {
        super(_bindingComponent, _root, 0);
        this.text = text;
    }

    public static SimpleTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.itemview_order_details_header, parent, attachToParent, null);
    }
}
