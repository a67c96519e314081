/*
 * Keeps the single ImageView of the layout R.layout.view_order_detail_payment_icon. inflate
 * creates that layout, optionally attached to parent, and returns its binding, which the base
 * constructor registers with no observed fields.
 */
package app.binding;

import de.quatadex.app.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleImageBinding extends ViewDataBinding {

    public static final int NO_FLAG = 0;

    public final ImageView imageView;

    public SingleImageBinding(Object _bindingComponent, View _root,
            ImageView imageView) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
    }

    public static SingleImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_order_detail_payment_icon, parent, attachToParent, null);
    }
}
