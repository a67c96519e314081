/*
 * Binds one B2C cart line with the same flow as the B2B row but different content. The item model
 * supplies a single price, a discount block and a recommended retail price block. Its product
 * sub-model and the edit listener are forwarded to the included product-item binding, while the
 * remove listener goes on the divider view. Setters OR in their dirty bit and request a rebind,
 * and executeBindings updates only the groups whose bits are set before running the included
 * binding. The bit layout differs from the B2B row: here remove is 2, edit is 4 and product is 8.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;
import app.cart3.B2CCartItemUiModel;
import app.cart3.ItemDiscountUiModel;
import app.cart3.ProductCartItemUiModel;
import app.cart3.RrpPriceUiModel;
import de.quatadex.app.R;

public final class CartProductB2cBinding extends B2CCartItemBinding {

    /**
     * A label that is shown only while a discount is shown.
     */
    public final TextView netLabelView;
    /**
     * Layout slot 0 contains the product item include, whose binding lands at slot 10.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(13);
    public static final SparseIntArray viewIds;
    /**
     * Bits: 1 included binding changed, 2 remove listener, 4 edit listener, 8 product, 16 full
     * rebind.
     */
    public long dirtyFlags = -1L;

    static {
        includedLayouts.setIncludes(0, new String[]{"itemview_cart_product_item"}, new int[]{10}, new int[]{R.layout.itemview_cart_product_item});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_dropshipping_shipping_exclusion, 11);
        viewIds.put(R.id.cl_cart_item_prices_b2c, 12);
    }

    public CartProductB2cBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Thirteen slots: the tagged views, the include at slot 10 and the id-mapped views at
        // slots 11 and 12.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, includedLayouts, viewIds));
    }

    // The bound views are mapped once and handed to the superclass from this array.
    private CartProductB2cBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (AbstractProductMenuItemBinding) objArr[10], (LinearLayoutCompat) objArr[3], (TextView) objArr[9], (TextView) objArr[2], (TextView) objArr[8], (TextView) objArr[4], (TextView) objArr[5], (TextView) objArr[6], (View) objArr[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[12];
        TextView textView = (TextView) objArr[11];
        ViewDataBinding containedBinding = this.itemViewBinding;
        if (containedBinding != null) {
            // Routes any rebind that the included binding requests through this binding.
            setContainedBinding(containedBinding);
        }
        this.container.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.netLabelView = (TextView) objArr[7];
        this.netLabelView.setTag(null);
        this.priceView.setTag(null);
        this.discountView.setTag(null);
        this.discountPriceView.setTag(null);
        this.rrpDiscountView.setTag(null);
        this.rrpLabelView.setTag(null);
        this.rrpPriceView.setTag(null);
        this.divider.setTag(null);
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
        View.OnClickListener onClickListener = this.removeClickListener;
        View.OnClickListener editClickListener = this.editClickListener;
        B2CCartItemUiModel product = this.product;
        // The masks are 0x12 = 16|2 for remove, 0x14 = 16|4 for edit and 0x18 = 16|8 for product.
        // For example, after only setRemoveClickListener the flags are 2, so only the divider
        // listener is rebound.
        long removeChanged = 0x12L & dirtyFlags;
        long editChanged = 0x14L & dirtyFlags;
        long productChanged = 0x18L & dirtyFlags;
        ProductCartItemUiModel productCartItemUiModel;
        String price;
        boolean isDropshippingProduct;
        String percent;
        String priceBeforeDiscount;
        boolean showDiscount;
        String rrpPrice;
        String discountPercentage;
        boolean showRrp;
        if (productChanged != 0L) {
            ItemDiscountUiModel discountUiModel;
            RrpPriceUiModel rrpPriceUiModel;
            if (product != null) {
                productCartItemUiModel = product.getProductUiModel();
                discountUiModel = product.getDiscountUiModel();
                rrpPriceUiModel = product.getRrpPrice();
                price = product.getPrice();
            } else {
                price = null;
                productCartItemUiModel = null;
                discountUiModel = null;
                rrpPriceUiModel = null;
            }
            // A missing product sub-model counts as not dropshipping.
            isDropshippingProduct = productCartItemUiModel != null ? productCartItemUiModel.isDropshippingProduct() : false;
            if (discountUiModel != null) {
                percent = discountUiModel.getPercent();
                priceBeforeDiscount = discountUiModel.getPriceBeforeDiscount();
                showDiscount = discountUiModel.getShowDiscount();
            } else {
                priceBeforeDiscount = null;
                showDiscount = false;
                percent = null;
            }
            // Without an RRP model, the RRP texts are null and showRrp is false.
            if (rrpPriceUiModel != null) {
                rrpPrice = rrpPriceUiModel.getPrice();
                showRrp = rrpPriceUiModel.getShowRrp();
                discountPercentage = rrpPriceUiModel.getDiscountPercentage();
            } else {
                rrpPrice = null;
                discountPercentage = null;
                showRrp = false;
            }
        } else {
            priceBeforeDiscount = null;
            showDiscount = false;
            price = null;
            isDropshippingProduct = false;
            percent = null;
            productCartItemUiModel = null;
            rrpPrice = null;
            discountPercentage = null;
            showRrp = false;
        }
        // No view in this row uses the edit listener; it is passed on to the included product
        // card.
        if (editChanged != 0L) {
            this.itemViewBinding.setEditClickListener(editClickListener);
        }
        if (productChanged != 0L) {
            this.itemViewBinding.setCartItem(productCartItemUiModel);
            BindingAdapters.setVisibleIf(this.container, isDropshippingProduct);
            // The net label, percent and previous price all follow showDiscount, and the three RRP
            // views follow showRrp, while the price text is always set.
            BindingAdapters.setVisibleIf(this.netLabelView, showDiscount);
            BindingAdapters.setText(this.priceView, price);
            BindingAdapters.setText(this.discountView, percent);
            BindingAdapters.setVisibleIf(this.discountView, showDiscount);
            BindingAdapters.setText(this.discountPriceView, priceBeforeDiscount);
            BindingAdapters.setVisibleIf(this.discountPriceView, showDiscount);
            BindingAdapters.setText(this.rrpDiscountView, discountPercentage);
            BindingAdapters.setVisibleIf(this.rrpDiscountView, showRrp);
            BindingAdapters.setVisibleIf(this.rrpLabelView, showRrp);
            BindingAdapters.setText(this.rrpPriceView, rrpPrice);
            BindingAdapters.setVisibleIf(this.rrpPriceView, showRrp);
        }
        // Both crossed-out prices get their strike-through only on a full rebind (bit 16).
        if ((dirtyFlags & 0x10L) != 0L) {
            BindingAdapters.setStrikeThrough(this.discountPriceView);
            BindingAdapters.setStrikeThrough(this.rrpPriceView);
        }
        if (removeChanged != 0L) {
            BindingAdapters.setClickListener(this.divider, onClickListener);
        }
        // Runs the included binding's pending updates in the same pass.
        executeBindingsOn(this.itemViewBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The binding also counts as pending when only the included binding has work.
        if (this.itemViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; bit 16 matches every mask, for example 16 & 0x18 = 16.
            this.dirtyFlags = 16L;
        }
        this.itemViewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean changed = false;
        // Only field 0, the included item binding, is observed.
        if (i != 0) {
            return false;
        }
        AbstractProductMenuItemBinding itemBinding = (AbstractProductMenuItemBinding) obj;
        // When the third argument is 0, bit 1 is set. No mask tests it, but it makes the binding
        // pending, so the included binding gets executed.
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
    public final void setProduct(B2CCartItemUiModel b2CCartItemUiModel) {
        this.product = b2CCartItemUiModel;
        synchronized (this) {
            this.dirtyFlags = 8L | this.dirtyFlags;
        }
        // Uses the same id that setVariable uses for the product.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setRemoveClickListener(View.OnClickListener onClickListener) {
        this.removeClickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void setEditClickListener(View.OnClickListener onClickListener) {
        this.editClickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than the three handled ones returns false.
        if (3 == variableId) {
            setProduct((B2CCartItemUiModel) variable);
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
