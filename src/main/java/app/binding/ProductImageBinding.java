/*
 * Declares the binding for one ordered product's image item. It keeps the ProductImageUiModel in
 * item, which getOrderedProductItem returns. The subclass supplies the image view and
 * setOrderedProductItem, and inflate builds the binding from itemview_orders_product_image.
 */
package app.binding;

import de.quatadex.app.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import productimages.ProductImageUiModel;

public abstract class ProductImageBinding extends ViewDataBinding {

    public static final int sLocalFieldCount = 0;

    public ProductImageUiModel item;

    public ProductImageBinding(Object _bindingComponent, View _root) {
        // Passes zero, so the base class tracks no observed fields.
        super(_bindingComponent, _root, 0);
    }

    public abstract void setOrderedProductItem(ProductImageUiModel image);

    public ProductImageUiModel getOrderedProductItem() {
        return item;
    }

    public static ProductImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.itemview_orders_product_image, parent, attachToParent, null);
    }
}
