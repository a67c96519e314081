/*
 * Binds the product card that both cart line rows include. setCartItem (bit 1) supplies a
 * ProductCartItemUiModel whose image, brand, name, SKU, amount, bundled products, additional info
 * and hazardous goods list fill the card. setEditClickListener (bit 2) puts the edit listener on
 * the card view, and both setters are called from the containing row's executeBindings.
 * invalidateAll sets bit 4, which rebinds both groups. Visibility of the optional texts comes from
 * emptiness checks made in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;
import app.cart3.ProductCartItemUiModel;
import app.expandablecard.ExpandableInfoCardUiModel;

import com.google.android.material.card.MaterialCardView;

import de.quatadex.app.R;

import java.util.List;

public final class ProductMenuItemBinding extends AbstractProductMenuItemBinding {

    /**
     * Two views are found by id, at slots 11 and 12; the one at 11 is passed to the superclass.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Bits: 1 cart item, 2 edit listener, 4 full rebind.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.vItemMenuAnchor, 11);
        viewIds.put(R.id.guideline, 12);
    }

    public ProductMenuItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Thirteen slots: the tagged views at 0 to 10 plus the two id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, viewIds));
    }

    // The bound views are mapped once and handed to the superclass from this array.
    private ProductMenuItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (LinearLayoutCompat) objArr[9], (ImageView) objArr[2], (TextView) objArr[6], (TextView) objArr[8], (TextView) objArr[5], (TextView) objArr[7], (TextView) objArr[4], (TextView) objArr[3], (TextView) objArr[10], (MaterialCardView) objArr[1], (View) objArr[11]);
        Guideline guideline = (Guideline) objArr[12];
        this.hazardousGoodsContainer.setTag(null);
        this.productImage.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.brandView.setTag(null);
        this.additionalInfoView.setTag(null);
        this.nameLabelView.setTag(null);
        this.bundledProductsView.setTag(null);
        this.nameView.setTag(null);
        this.skuView.setTag(null);
        this.quantityView.setTag(null);
        this.card.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a bit set during this pass survives for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProductCartItemUiModel productCartItem = this.productCartItem;
        View.OnClickListener editClickListener = this.editClickListener;
        // Mask 5 is 4|1. For example, after only setCartItem the flags are 1: 1 & 5 = 1 rebinds
        // the content, while 1 & 6 = 0 leaves the listener alone.
        long itemChanged = 5L & dirtyFlags;
        String image = null;
        boolean hasHazardousGoods = false;
        String bundledProducts;
        String name;
        String brand;
        String additionalInfo;
        boolean hasBundledProducts;
        String skuText;
        String quantityText;
        boolean hasAdditionalInfo;
        boolean hasName;
        if (itemChanged != 0L) {
            String amount;
            String sku;
            List<ExpandableInfoCardUiModel> hazardousGoodsList;
            if (productCartItem != null) {
                image = productCartItem.getImage();
                amount = productCartItem.getAmount();
                sku = productCartItem.getSku();
                bundledProducts = productCartItem.getBundledProducts();
                name = productCartItem.getName();
                hazardousGoodsList = productCartItem.getHazardousGoodsList();
                brand = productCartItem.getBrand();
                additionalInfo = productCartItem.getAdditionalInfo();
            } else {
                amount = null;
                additionalInfo = null;
                sku = null;
                bundledProducts = null;
                name = null;
                hazardousGoodsList = null;
                brand = null;
            }
            // Quantity and SKU texts are built from string resources even when the amount or SKU
            // is null.
            quantityText = this.quantityView.getResources().getString(R.string.shoppingcart_quantity, amount);
            skuText = this.skuView.getResources().getString(R.string.product_format_sku, sku);
            // Only a non-null empty value counts as empty. A null name gives isNameEmpty false and
            // hasName true, so both name views are made visible with a null text. Bundled
            // products, additional info and the hazardous goods list follow the same rule.
            boolean isBundledProductsEmpty = bundledProducts != null ? bundledProducts.isEmpty() : false;
            boolean isNameEmpty = name != null ? name.isEmpty() : false;
            boolean isHazardousGoodsEmpty = hazardousGoodsList != null ? hazardousGoodsList.isEmpty() : false;
            boolean isAdditionalInfoEmpty = false;
            if (additionalInfo != null) {
                isAdditionalInfoEmpty = additionalInfo.isEmpty();
            }
            hasBundledProducts = !isBundledProductsEmpty;
            hasAdditionalInfo = !isAdditionalInfoEmpty;
            hasHazardousGoods = !isHazardousGoodsEmpty;
            hasName = !isNameEmpty;
        } else {
            additionalInfo = null;
            skuText = null;
            quantityText = null;
            bundledProducts = null;
            name = null;
            brand = null;
            hasAdditionalInfo = false;
            hasName = false;
            hasBundledProducts = false;
        }
        // Mask 6 is 4|2, so the listener is rebound on setEditClickListener or on a full rebind.
        long listenerChanged = dirtyFlags & 6L;
        if (itemChanged != 0L) {
            // The hazardous goods container is visible unless the list is known to be empty.
            BindingAdapters.setVisibleIf(this.hazardousGoodsContainer, hasHazardousGoods);
            BindingAdapters.loadImage(this.productImage, image);
            BindingAdapters.setText(this.brandView, brand);
            BindingAdapters.setText(this.additionalInfoView, additionalInfo);
            BindingAdapters.setVisibleIf(this.additionalInfoView, hasAdditionalInfo);
            // The name label and the name text share hasName.
            BindingAdapters.setVisibleIf(this.nameLabelView, hasName);
            BindingAdapters.setText(this.bundledProductsView, bundledProducts);
            BindingAdapters.setVisibleIf(this.bundledProductsView, hasBundledProducts);
            BindingAdapters.setText(this.nameView, name);
            BindingAdapters.setVisibleIf(this.nameView, hasName);
            BindingAdapters.setText(this.skuView, skuText);
            BindingAdapters.setText(this.quantityView, quantityText);
        }
        if (listenerChanged != 0L) {
            // The whole card view carries the edit listener.
            BindingAdapters.setClickListener(this.card, editClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 4, which both masks match.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void setEditClickListener(View.OnClickListener onClickListener) {
        this.editClickListener = onClickListener;
        synchronized (this) {
            // ORing keeps any bits already pending.
            this.dirtyFlags |= 2;
        }
        // Id 11 is the same id the containing rows notify for their own edit listener.
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void setCartItem(ProductCartItemUiModel productCartItemUiModel) {
        this.productCartItem = productCartItemUiModel;
        synchronized (this) {
            this.dirtyFlags = 1L | this.dirtyFlags;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // The model is not observed, so changed fields show only after setCartItem or
        // invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false.
        if (11 == variableId) {
            setEditClickListener((View.OnClickListener) variable);
        } else if (15 == variableId) {
            setCartItem((ProductCartItemUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
