/*
 * Loads an ordered product's image into a single ImageView. setOrderedProductItem stores the model
 * and marks bit 0x1, and invalidateAll marks 0x2. For either bit, executeBindings reads the image
 * source from the model's nested OrderedProductImage and passes it to BindingAdapters.loadImage.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import de.quatadex.app.R;
import de.quatadex.app.domain.models.refactor.order.OrderedProductImage;
import app.bindingadapters.BindingAdapters;
import productimages.ProductImageUiModel;

public final class ProductImageBindingImpl extends ProductImageBinding {

    public long dirtyFlags = -1L;
    /**
     * Declared in this subclass rather than the base, and taken from slot 0, the layout's root.
     */
    public final ImageView productImage;

    public ProductImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ProductImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        productImage = (ImageView) bindings[0];
        productImage.setTag(null);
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
    public final void setOrderedProductItem(ProductImageUiModel item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemImageImage = null;
        OrderedProductImage itemImage = null;
        ProductImageUiModel item = this.item;

        // A null item or a null nested image leaves the source null, and loadImage is still called
        // with that null value.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemImage = item.getImage();
                }

                if (itemImage != null) {
                    itemImageImage = itemImage.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImage(this.productImage, itemImageImage);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 19 reaches setOrderedProductItem. Other ids return false.
        if (19 == variableId) {
            setOrderedProductItem((ProductImageUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
