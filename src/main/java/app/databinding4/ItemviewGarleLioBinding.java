/*
 * Data binding for one complementary product row that copies a GarleLioUiModel into the row's
 * views. bindItem stores the item, sets the item bit and schedules a rebind, and setVariable
 * routes variable id 19 to it. executeBindings then takes and clears the flags under the lock and
 * refreshes the texts, image, old-price visibility and wishlist state for either bit. The
 * strike-through on the old price is applied only on a full rebind.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.bindingadapters.BindingAdapters;
import de.quatadex.app.R;
import garlelio.GarleLioUiModel;

/**
 * Binds one complementary product row: image, brand, name, price, the price before a discount,
 * the wishlist state, the quantity spinner and the add-to-cart button. Bit 0x1 marks a new item,
 * 0x2 a full rebind.
 */
public final class ItemviewGarleLioBinding extends ViewDataBinding {

    public final ConstraintLayout productContainer;
    public final ImageView productImage;
    public final TextView brand;
    public final TextView name;
    public final TextView price;
    public final TextView priceBeforeDiscount;
    public final ImageView wishlistIcon;
    public final AppCompatSpinner spinner;
    public final MaterialButton addToCartButton;

    @Nullable
    protected GarleLioUiModel mItem;

    private long mDirtyFlags = -1L;

    public ItemviewGarleLioBinding(DataBindingComponent bindingComponent, View root) {
        // Nine views are mapped, with the product container as the root at index 0 and the
        // add-to-cart button at index 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
    }

    private ItemviewGarleLioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.productContainer = (ConstraintLayout) bindings[0];
        this.productImage = (ImageView) bindings[1];
        this.brand = (TextView) bindings[2];
        this.name = (TextView) bindings[3];
        this.price = (TextView) bindings[4];
        this.priceBeforeDiscount = (TextView) bindings[5];
        this.wishlistIcon = (ImageView) bindings[6];
        this.spinner = (AppCompatSpinner) bindings[7];
        this.addToCartButton = (MaterialButton) bindings[8];
        this.productContainer.setTag(null);
        this.productImage.setTag(null);
        this.brand.setTag(null);
        this.name.setTag(null);
        this.price.setTag(null);
        this.priceBeforeDiscount.setTag(null);
        this.wishlistIcon.setTag(null);
        this.spinner.setTag(null);
        this.addToCartButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static ItemviewGarleLioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.itemview_complementary_product, parent, attachToParent, null);
    }

    @Nullable
    public GarleLioUiModel getItem() {
        return mItem;
    }

    public void bindItem(@Nullable GarleLioUiModel item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 19 is the same id setVariable accepts, so callbacks registered for that
        // property are notified of the new item before the rebind is requested.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2 alone; because executeBindings tests 0x3, this
            // still refreshes the item views as well as the strike-through.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so an item set while this pass runs sets
            // its bit again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GarleLioUiModel item = this.mItem;
        String image = null;
        String brandText = null;
        String nameText = null;
        String priceText = null;
        String priceBeforeDiscountText = null;
        boolean showPriceBeforeDiscount = false;
        boolean isInWishlist = false;
        // With a null item every value keeps its default: the texts and image are passed null, and
        // the old-price visibility and the wishlist selection are passed false.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            image = item.getImage();
            brandText = item.getBrand();
            nameText = item.getName();
            priceText = item.getPrice();
            priceBeforeDiscountText = item.getPriceBeforeDiscount();
            // The old price is shown if either the B2C or the B2B flag is set; for example B2C
            // false and B2B true still shows it.
            showPriceBeforeDiscount = item.getShowB2CPriceBeforeDiscount() || item.getShowB2BPriceBeforeDiscount();
            isInWishlist = item.isInWishlist();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImage(this.productImage, image);
            BindingAdapters.setText(this.brand, brandText);
            BindingAdapters.setText(this.name, nameText);
            BindingAdapters.setText(this.price, priceText);
            BindingAdapters.setText(this.priceBeforeDiscount, priceBeforeDiscountText);
            BindingAdapters.setVisible(this.priceBeforeDiscount, showPriceBeforeDiscount);
            BindingAdapters.setSelected(this.wishlistIcon, isInWishlist);
        }
        // The strike-through does not depend on the item, so it runs only after invalidateAll.
        // Example: the constructor leaves 0x2, a first bindItem makes 0x3 and both blocks run; a
        // later bindItem alone gives 0x1, which updates the texts while the earlier strike-through
        // stays.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setStrikeThrough(this.priceBeforeDiscount);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (19 == variableId) {
            bindItem((GarleLioUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
