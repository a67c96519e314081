/*
 * Abstract data binding for a B2C cart row. It holds resolved views, the binding of the included
 * product card and three variables: the product and the remove and edit click listeners.
 * Subclasses implement the setters, and each getter returns its protected field as it stands, null
 * until something stores a value. Rows are created through inflate, which has data binding build
 * the binding for the itemview_cart_item_b2c layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.cart3.B2CCartItemUiModel;
import de.quatadex.app.R;

/**
 * Views of a B2C cart row (itemview_cart_item_b2c): the included product card, the dropshipping
 * note, price, discount and recommended-retail-price texts and the remove divider. It also holds
 * the product and two click listeners that the subclass applies when they change.
 */
public abstract class B2CCartItemBinding extends ViewDataBinding {

    /**
     * Nested binding of the included product card; the card's views are reached through it rather
     * than through fields of this class.
     */
    public final AbstractProductMenuItemBinding itemViewBinding;
    public final LinearLayoutCompat container;
    public final TextView priceView;
    public final TextView discountView;
    public final TextView discountPriceView;
    public final TextView rrpDiscountView;
    public final TextView rrpLabelView;
    public final TextView rrpPriceView;
    public final View divider;
    protected B2CCartItemUiModel product;

    public abstract void setProduct(B2CCartItemUiModel product);

    protected View.OnClickListener removeClickListener;

    public abstract void setRemoveClickListener(View.OnClickListener removeClickListener);

    protected View.OnClickListener editClickListener;

    public abstract void setEditClickListener(View.OnClickListener editClickListener);

    public B2CCartItemBinding(Object bindingComponent, View root, AbstractProductMenuItemBinding itemViewBinding,
                              LinearLayoutCompat container, TextView priceView, TextView discountView,
                              TextView discountPriceView, TextView rrpDiscountView, TextView rrpLabelView,
                              TextView rrpPriceView, View divider) {
        // One local field: the included product card binding.
        super(bindingComponent, root, 1);
        this.itemViewBinding = itemViewBinding;
        this.container = container;
        this.priceView = priceView;
        this.discountView = discountView;
        this.discountPriceView = discountPriceView;
        this.rrpDiscountView = rrpDiscountView;
        this.rrpLabelView = rrpLabelView;
        this.rrpPriceView = rrpPriceView;
        this.divider = divider;
    }

    public static B2CCartItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The null component means data binding falls back to its default binding component, if
        // one was set; attachToParent decides whether the row is added to parent at once.
        return ViewDataBinding.inflateInternal(inflater, R.layout.itemview_cart_item_b2c, parent, attachToParent, null);
    }

    public B2CCartItemUiModel getProduct() {
        return product;
    }

    public View.OnClickListener getRemoveClickListener() {
        return removeClickListener;
    }

    public View.OnClickListener getEditClickListener() {
        return editClickListener;
    }
}
