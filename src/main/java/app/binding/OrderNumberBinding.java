package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import productimages.RestOfImagesUiModel;

/**
 * Shows a count text from a RestOfImagesUiModel. The setter takes orderCount but stores it in
 * orderNumber, and no fields are observed.
 */
public abstract class OrderNumberBinding extends ViewDataBinding {

    public static final int sLocalFieldCount = 0;

    public final TextView countText;

    public RestOfImagesUiModel orderNumber;

    public OrderNumberBinding(Object _bindingComponent, View _root, TextView countText) {
        super(_bindingComponent, _root, 0);
        this.countText = countText;
    }

    public abstract void setOrderCount(RestOfImagesUiModel orderCount);

}
