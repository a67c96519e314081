/*
 * Abstract data binding for the product card of a cart row. It keeps the card's views in final
 * fields and two variables, the cart item and the edit click listener, whose setters a subclass
 * implements. Both getters only return the field as it stands, which is null until something
 * stores a value into it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.cart3.ProductCartItemUiModel;

/**
 * Views of the product card inside a cart row (itemview_cart_product_item): image, brand, name,
 * item number, quantity, bundled products, extra info, the hazardous-goods list and the menu anchor.
 */
public abstract class AbstractProductMenuItemBinding extends ViewDataBinding {

    public final LinearLayoutCompat hazardousGoodsContainer;
    public final ImageView productImage;
    public final TextView brandView;
    public final TextView additionalInfoView;
    public final TextView nameLabelView;
    public final TextView bundledProductsView;
    public final TextView nameView;
    public final TextView skuView;
    public final TextView quantityView;
    public final MaterialCardView card;
    public final View anchor;

    /**
     * Public and not final, so it can also be read directly; getCartItem returns this same field.
     */
    public ProductCartItemUiModel productCartItem;
    protected View.OnClickListener editClickListener;

    public AbstractProductMenuItemBinding(Object bindingComponent, View root, LinearLayoutCompat hazardousGoodsContainer,
                                          ImageView productImage, TextView brandView, TextView additionalInfoView,
                                          TextView nameLabelView, TextView bundledProductsView, TextView nameView,
                                          TextView skuView, TextView quantityView, MaterialCardView card, View anchor) {
        // Zero local observable fields, so this class registers nothing for change tracking.
        super(bindingComponent, root, 0);
        this.hazardousGoodsContainer = hazardousGoodsContainer;
        this.productImage = productImage;
        this.brandView = brandView;
        this.additionalInfoView = additionalInfoView;
        this.nameLabelView = nameLabelView;
        this.bundledProductsView = bundledProductsView;
        this.nameView = nameView;
        this.skuView = skuView;
        this.quantityView = quantityView;
        this.card = card;
        this.anchor = anchor;
    }

    public abstract void setCartItem(ProductCartItemUiModel productCartItem);

    public abstract void setEditClickListener(View.OnClickListener editClickListener);

    public View.OnClickListener getEditClickListener() {
        return editClickListener;
    }

    public ProductCartItemUiModel getCartItem() {
        return productCartItem;
    }
}
