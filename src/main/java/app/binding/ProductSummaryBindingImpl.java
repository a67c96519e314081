/*
 * Binds an OrderItemUiModel to a product summary row. The image is loaded from the model's image
 * source, and three texts show the article name, a formatted quantity and a formatted SKU.
 * setSummary and invalidateAll set dirty bits and request a rebind. executeBindings clears the
 * bits under the lock and applies all four values. The bindings use variable id 14 where the other
 * bindings in this package use 19.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import de.quatadex.app.R;
import app.bindingadapters.BindingAdapters;
import app.orders.ui.OrderItemUiModel;

public final class ProductSummaryBindingImpl extends ProductSummaryBinding {

    public long dirtyFlags = -1L;

    public ProductSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ProductSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: root 0, image 1, sku 2, title 3, amount 4.
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        image.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        sku.setTag(null);
        amount.setTag(null);
        title.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setSummary(OrderItemUiModel summary) {
        this.summary = summary;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String summaryArticleName = null;
        String summaryImage = null;
        String summarySku = null;
        String summaryQuantity = null;
        String summaryAmountText = null;
        String summarySkuText = null;
        OrderItemUiModel summary = this.summary;

        if ((dirtyFlags & 0x3L) != 0) {
                if (summary != null) {
                    summarySku = summary.getSku();
                    summaryQuantity = summary.getQuantity();
                    summaryImage = summary.getImage();
                    summaryArticleName = summary.getArticleName();
                }
            // Both strings are formatted even when the model is null, in which case they get a
            // null argument. The resources are read from the title and amount views.
            summarySkuText = title.getResources().getString(R.string.order_detail_product_display_sku_title, summarySku);
            summaryAmountText = amount.getResources().getString(R.string.order_detail_product_amount_title, summaryQuantity);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImage(this.image, summaryImage);
            // The view held in sku shows the article name, while title receives the formatted SKU
            // text.
            BindingAdapters.setText(this.sku, summaryArticleName);
            BindingAdapters.setText(this.amount, summaryAmountText);
            BindingAdapters.setText(this.title, summarySkuText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 14 is accepted. setSummary reports changes with notifyPropertyChanged under that
        // same id.
        if (14 == variableId) {
            setSummary((OrderItemUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
