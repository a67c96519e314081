package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import productimages.ProductImageUiModel;

/**
 * Binds one ProductImageUiModel, kept in item by setOrderedProductItem. No fields are observed.
 */
public abstract class ProductImageBinding extends ViewDataBinding {

    public static final int sLocalFieldCount = 0;

    public ProductImageUiModel item;

    public ProductImageBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void setOrderedProductItem(ProductImageUiModel image);

}
