/*
 * Binds one DiscountUiModel to three text views. The description goes to titleView, a title string
 * formatted around the promotion identifier goes to netView, and the amount goes to grossView.
 * setData stores the model and sets dirty bit 1, and invalidateAll sets bit 2. executeBindings
 * then takes and clears those bits under the object lock and rewrites all three views when either
 * bit is set.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.order.discount.DiscountUiModel;
import de.quatadex.app.R;
import app.bindingadapters.BindingAdapters;

public final class DiscountItemBinding extends TotalsBaseBinding {

    /**
     * Bit set of pending work: 1 means a new model was set and 2 means a full rebind was
     * requested. Zero means the views are current.
     */
    public long dirtyFlags;

    public DiscountItemBinding(DataBindingComponent _bindingComponent, View _root) {
        // Maps the inflated hierarchy into four slots: slot 0 is the root layout and slots 1 to 3
        // are the text views.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, null));
    }

    private DiscountItemBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        // The -1 is replaced by 2 when invalidateAll runs at the end of this constructor.
        this.dirtyFlags = -1L;
        this.titleView.setTag(null);
        this.netView.setTag(null);
        this.grossView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so the data binding library can find it again from the
        // view.
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a setData that arrives
            // during binding sets a fresh bit and causes another pass, instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DiscountUiModel discountUiModel = this.mData;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        // Mask 3 matches either a new model (1) or a full invalidate (2). With a null model the
        // three model strings stay null, but the format call still runs with a null argument.
        if ((j & 3) != 0) {
            if (discountUiModel != null) {
                str3 = discountUiModel.getPromotionIdentifier();
                str2 = discountUiModel.getDescription();
                str = discountUiModel.getAmount();
            }
            str4 = String.format(this.netView.getResources().getString(R.string.order_detail_discount_item_title),
                    new Object[]{str3});
        }
        if ((j & 3) != 0) {
            BindingAdapters.setText(this.titleView, str2);
            BindingAdapters.setText(this.netView, str4);
            BindingAdapters.setText(this.grossView, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void setData(DiscountUiModel discountUiModel) {
        this.mData = discountUiModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 12 is the same variable ID that setVariable accepts for the model.
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other ID returns false, so the caller knows this layout has no such variable. A
        // value of the wrong type for ID 12 fails the cast.
        if (12 == variableId) {
            setData((DiscountUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
