/*
 * Declares the shared contract for a B2B cart line item: the bound views, one included
 * product-item binding, and three variables, namely the item model and the remove and edit click
 * listeners. Subclasses implement the setters, which store each value in the protected fields that
 * the getters here read back, and they perform the actual view updates. The static inflate method
 * creates a binding for the B2B cart item layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.cart3.B2BCartItemUiModel;
import de.quatadex.app.R;

public abstract class AbstractCartProductBinding extends ViewDataBinding {

    public final AbstractProductMenuItemBinding itemViewBinding;
    public final LinearLayoutCompat container;
    public final TextView priceView;
    public final TextView nameView;
    public final TextView quantityView;
    public final TextView totalView;
    public final View divider;
    protected B2BCartItemUiModel product;

    public abstract void setProduct(B2BCartItemUiModel product);

    protected View.OnClickListener removeClickListener;

    public abstract void setRemoveClickListener(View.OnClickListener removeClickListener);

    protected View.OnClickListener editClickListener;

    public abstract void setEditClickListener(View.OnClickListener editClickListener);

    public AbstractCartProductBinding(Object bindingComponent, View root, AbstractProductMenuItemBinding itemViewBinding0, LinearLayoutCompat container0, TextView priceView0, TextView nameView0, TextView quantityView0, TextView totalView0, View divider0) {
        // The 1 tells the base binding to track one observed local field. The subclasses'
        // onFieldChange accepts only index 0 of that field, which is the included item binding.
        super(bindingComponent, root, 1);

        itemViewBinding = itemViewBinding0;
        container = container0;
        priceView = priceView0;
        nameView = nameView0;
        quantityView = quantityView0;
        totalView = totalView0;
        divider = divider0;
    }

    public static final int localFieldCount = 0;

    /**
     * Uses a null binding component. When attachToParent is false, the parent only supplies layout
     * params and the root is not added to it.
     */
    public static AbstractCartProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.itemview_cart_item_b2b, parent, attachToParent, null);
    }

    public B2BCartItemUiModel getProduct() {
        return product;
    }

    public View.OnClickListener getRemoveClickListener() {
        return removeClickListener;
    }

    public View.OnClickListener getEditClickListener() {
        return editClickListener;
    }
}
