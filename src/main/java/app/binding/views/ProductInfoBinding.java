/*
 * Declares the data-binding base for a dashboard category item: an image and a title, plus a
 * nullable ProductCategoryUiModel that the subclass turns into what those views show. inflate
 * creates the item from its layout through the data-binding framework.
 */
package app.binding.views;

import de.quatadex.app.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.category.ProductCategoryUiModel;

public abstract class ProductInfoBinding extends ViewDataBinding {

    public final ImageView image;

    public final TextView title;

    /**
     * Written only by setModel in the subclass and null until then; getModel returns it as is.
     */
    @Nullable
    protected ProductCategoryUiModel model;

    public ProductInfoBinding(final Object _bindingComponent, final View _root,
                              final ImageView image, final TextView title) {
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.title = title;
    }

    public abstract void setModel(@Nullable ProductCategoryUiModel model);

    public ProductCategoryUiModel getModel() {
        return model;
    }

    public static ProductInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.itemview_dashboard_category, parent, attachToParent, null);
    }
}
