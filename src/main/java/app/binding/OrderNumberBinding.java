/*
 * Declares a single count text view and the ProductRestOfImagesUiModel it displays. The subclass
 * implements setOrderCount, and inflate builds the binding from
 * itemview_orders_rest_product_image.
 */
package app.binding;

import de.quatadex.app.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import productimages.ProductRestOfImagesUiModel;

/**
 * Shows a count text from a ProductRestOfImagesUiModel. The setter takes orderCount but stores it in
 * orderNumber, and no fields are observed.
 */
public abstract class OrderNumberBinding extends ViewDataBinding {

    public static final int sLocalFieldCount = 0;

    public final TextView countText;

    /**
     * Public and written only by setOrderCount in the subclass. getOrderCount returns it, or null
     * before the setter runs.
     */
    public ProductRestOfImagesUiModel orderNumber;

    public OrderNumberBinding(Object _bindingComponent, View _root, TextView countText) {
        super(_bindingComponent, _root, 0);
        this.countText = countText;
    }

    public abstract void setOrderCount(ProductRestOfImagesUiModel orderCount);

    public ProductRestOfImagesUiModel getOrderCount() {
        return orderNumber;
    }

    public static OrderNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.itemview_orders_rest_product_image, parent, attachToParent, null);
    }
}
