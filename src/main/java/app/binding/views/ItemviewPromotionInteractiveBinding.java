/*
 * Binds one interactive promotion card to its model through the data binding library's dirty-flag
 * cycle. setModel and invalidateAll set bits in mDirtyFlags under the binding's lock and request a
 * rebind. executeBindings then reads and clears those bits in one locked step, loads the image and
 * sets the three button visibilities from the model. The view fields live in PromotionCardBinding,
 * which receives them from the array that mapBindings builds from the root.
 */
package app.binding.views;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.bindingadapters.BindingAdapters;
import app.promotions.PromotionInteractiveUiModel;
import de.quatadex.app.R;

/**
 * Binds a PromotionInteractiveUiModel to an interactive promotion card: the image and which of the
 * activation, info and product buttons show. Bit 0x1 marks a new model, 0x2 a full rebind.
 */
public final class ItemviewPromotionInteractiveBinding extends PromotionCardBinding {

    /**
     * Gives the two views with layout ids their slots in the bindings array (container 1, content
     * 3), so mapBindings can place them even though no values are bound to them.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_view_promotions_container, 1);
        sViewsWithIds.put(R.id.item_view_promotions_content, 3);
    }

    private long mDirtyFlags = -1L;

    public ItemviewPromotionInteractiveBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemviewPromotionInteractiveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (MaterialCardView) bindings[1]
                , (MaterialButton) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (ImageView) bindings[4]
                , (ImageButton) bindings[5]
                , (MaterialButton) bindings[6]
        );
        ((View) bindings[0]).setTag(null);
        // These tags are cleared after mapping. The root instead carries this binding under
        // R.id.dataBinding, so the library can find the binding from the view.
        this.itemViewPromotionsActivationButton.setTag(null);
        this.image.setTag(null);
        this.itemViewPromotionsInfoButton.setTag(null);
        this.itemViewPromotionsProductButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the full-rebind bit, so the first pass binds even with no model: no image URL and
        // every button gone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public void setModel(@Nullable PromotionInteractiveUiModel model) {
        this.model = model;
        synchronized (this) {
            // The OR keeps a pending full rebind: flags 0x2 become 0x3, and one pass still covers
            // both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags together means a setModel that runs during this pass
            // sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PromotionInteractiveUiModel model = this.model;
        String imageUrl = null;
        boolean activationVisible = false;
        boolean infoVisible = false;
        boolean productVisible = false;
        if ((dirtyFlags & 0x3L) != 0 && model != null) {
            imageUrl = model.getImageURL();
            activationVisible = model.getDiscountActivationButtonVisible();
            infoVisible = model.getInfoButtonVisible();
            productVisible = model.getDeepLinkButtonVisible();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImage(this.image, imageUrl);
            BindingAdapters.setVisible(this.itemViewPromotionsActivationButton, activationVisible);
            BindingAdapters.setVisible(this.itemViewPromotionsInfoButton, infoVisible);
            BindingAdapters.setVisible(this.itemViewPromotionsProductButton, productVisible);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (19 == variableId) {
            setModel((PromotionInteractiveUiModel) variable);
        } else {
            // False tells the caller this layout has no such variable. A matching id with a value
            // of the wrong type fails at the cast.
            variableSet = false;
        }
        return variableSet;
    }
}
