/*
 * Binds one B2B cart line. The item model feeds the price texts and the discount and dropshipping
 * visibility, and its product sub-model and the edit listener are forwarded to the included
 * product-item binding, while the remove listener goes on the divider view. Each setter ORs its
 * own dirty bit and requests a rebind. executeBindings then updates only the views behind the bits
 * that were set and always finishes by running the included binding's pending updates. Bit 16, set
 * by invalidateAll, covers every group and also applies the strike-through.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;
import app.cart3.B2BCartItemUiModel;
import app.cart3.ItemDiscountUiModel;
import app.cart3.ProductCartItemUiModel;
import de.quatadex.app.R;

public final class CartProductB2bBinding extends AbstractCartProductBinding {

    /**
     * A price label that is visible only while the item shows a discount; it is declared here
     * rather than in the base class.
     */
    public final TextView priceLabelView;
    /**
     * Layout slot 0 contains one include, the product item layout, whose binding lands at slot 8.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(12);
    public static final SparseIntArray viewIds;
    /**
     * Bits: 1 included binding changed, 2 edit listener, 4 product, 8 remove listener, 16 full
     * rebind. The value starts with all bits set until invalidateAll replaces it with 16.
     */
    public long dirtyFlags = -1L;

    static {
        includedLayouts.setIncludes(0, new String[]{"itemview_cart_product_item"}, new int[]{8}, new int[]{R.layout.itemview_cart_product_item});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_dropshipping_shipping_exclusion, 9);
        viewIds.put(R.id.cl_cart_item_prices_b2b, 10);
        viewIds.put(R.id.text_net_label, 11);
    }

    public CartProductB2bBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Twelve slots: the tagged views, the include at slot 8 and the id-mapped views at slots 9
        // to 11.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, includedLayouts, viewIds));
    }

    // The bound views are mapped once and handed to the superclass from this array.
    private CartProductB2bBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (AbstractProductMenuItemBinding) objArr[8], (LinearLayoutCompat) objArr[3], (TextView) objArr[2], (TextView) objArr[6], (TextView) objArr[5], (TextView) objArr[7], (View) objArr[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[10];
        TextView textView = (TextView) objArr[11];
        TextView textView2 = (TextView) objArr[9];
        ViewDataBinding containedBinding = this.itemViewBinding;
        // Makes this binding the container of the included one, so a rebind that the included
        // binding requests is routed through this binding.
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        this.container.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.priceLabelView = (TextView) objArr[4];
        this.priceLabelView.setTag(null);
        this.priceView.setTag(null);
        this.nameView.setTag(null);
        this.quantityView.setTag(null);
        this.totalView.setTag(null);
        this.divider.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets bit 16 and also invalidates the included binding, so the first pass binds both.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a setter racing with this pass keeps its
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener editClickListener = this.editClickListener;
        B2BCartItemUiModel b2BCartItemUiModel = this.product;
        View.OnClickListener removeClickListener = this.removeClickListener;
        // Each mask pairs one variable bit with the full-rebind bit: 0x12 is 16|2 for edit, 0x14
        // is 16|4 for product and 0x18 is 16|8 for remove. For example, after only setProduct the
        // flags are 4, so only productChanged is non-zero.
        long editChanged = 0x12L & dirtyFlags;
        long productChanged = 0x14L & dirtyFlags;
        boolean isDropshippingProduct = false;
        String netPrice;
        String priceBeforeDiscount;
        String grossDetail;
        boolean showDiscount;
        String percent;
        ProductCartItemUiModel productCartItemUiModel;
        if (productChanged != 0L) {
            String grossPrice;
            ItemDiscountUiModel discountUiModel;
            if (b2BCartItemUiModel != null) {
                grossPrice = b2BCartItemUiModel.getGrossPrice();
                productCartItemUiModel = b2BCartItemUiModel.getProductUiModel();
                discountUiModel = b2BCartItemUiModel.getDiscountUiModel();
                netPrice = b2BCartItemUiModel.getNetPrice();
            } else {
                netPrice = null;
                grossPrice = null;
                productCartItemUiModel = null;
                discountUiModel = null;
            }
            // The gross detail string is formatted even for a null item, in which case it gets a
            // null gross price argument.
            grossDetail = this.totalView.getResources().getString(R.string.product_gross_detail, grossPrice);
            // A missing product sub-model counts as not dropshipping.
            if (productCartItemUiModel != null) {
                isDropshippingProduct = productCartItemUiModel.isDropshippingProduct();
            } else {
                isDropshippingProduct = false;
            }
            // Without a discount model, the discount views get null text and showDiscount is
            // false.
            if (discountUiModel != null) {
                percent = discountUiModel.getPercent();
                showDiscount = discountUiModel.getShowDiscount();
                priceBeforeDiscount = discountUiModel.getPriceBeforeDiscount();
            } else {
                priceBeforeDiscount = null;
                showDiscount = false;
                percent = null;
            }
        } else {
            showDiscount = false;
            percent = null;
            netPrice = null;
            productCartItemUiModel = null;
            priceBeforeDiscount = null;
            grossDetail = null;
        }
        long removeChanged = 0x18L & dirtyFlags;
        // No view in this row uses the edit listener; it is passed on to the included product
        // card.
        if (editChanged != 0L) {
            this.itemViewBinding.setEditClickListener(editClickListener);
        }
        if (productChanged != 0L) {
            // The included binding receives the sub-model, possibly null, and handles it through
            // its own dirty bits.
            this.itemViewBinding.setCartItem(productCartItemUiModel);
            BindingAdapters.setVisibleIf(this.container, isDropshippingProduct);
            // Following the constructor's slot order, priceView carries the discount percent,
            // nameView the net price, quantityView the pre-discount price and totalView the gross
            // detail.
            BindingAdapters.setVisibleIf(this.priceLabelView, showDiscount);
            BindingAdapters.setText(this.priceView, percent);
            BindingAdapters.setVisibleIf(this.priceView, showDiscount);
            BindingAdapters.setText(this.nameView, netPrice);
            BindingAdapters.setText(this.quantityView, priceBeforeDiscount);
            BindingAdapters.setVisibleIf(this.quantityView, showDiscount);
            BindingAdapters.setText(this.totalView, grossDetail);
        }
        // The strike-through depends on bit 16 alone, so it is applied on invalidateAll and not on
        // every new product.
        if ((dirtyFlags & 0x10L) != 0L) {
            BindingAdapters.setStrikeThrough(this.quantityView);
        }
        if (removeChanged != 0L) {
            // Clicking the divider view fires the remove listener.
            BindingAdapters.setClickListener(this.divider, removeClickListener);
        }
        // Runs the included binding's pending updates in the same pass, including the ones set
        // just above.
        executeBindingsOn(this.itemViewBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The binding also counts as pending when only the included binding has work, because that
        // work runs from this binding's executeBindings.
        if (this.itemViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, which is enough because bit 16 matches every mask; for
            // example, 16 & 0x14 = 16.
            this.dirtyFlags = 16L;
        }
        this.itemViewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean changed = false;
        // Only field 0, the included item binding, is observed; any other field index is ignored.
        if (i != 0) {
            return false;
        }
        AbstractProductMenuItemBinding itemBinding = (AbstractProductMenuItemBinding) obj;
        // When the third argument is 0, bit 1 is set. No mask tests bit 1, but it makes the
        // binding pending, so the next pass runs executeBindingsOn for the included binding.
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding uses the same lifecycle.
        this.itemViewBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setProduct(B2BCartItemUiModel b2BCartItemUiModel) {
        this.product = b2BCartItemUiModel;
        synchronized (this) {
            this.dirtyFlags = 4L | this.dirtyFlags;
        }
        // Uses the same id that setVariable uses for the product.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setRemoveClickListener(View.OnClickListener onClickListener) {
        this.removeClickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags = 8L | this.dirtyFlags;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void setEditClickListener(View.OnClickListener onClickListener) {
        this.editClickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than the three handled ones returns false.
        if (3 == variableId) {
            setProduct((B2BCartItemUiModel) variable);
        } else if (10 == variableId) {
            setRemoveClickListener((View.OnClickListener) variable);
        } else if (11 == variableId) {
            setEditClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
