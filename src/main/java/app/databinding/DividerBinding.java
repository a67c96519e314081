/*
 * Binds a divider row to a CartItemQuantity. executeBindings reads the item's public visible and
 * title fields and applies them to the root container and the title view. setDividerItem marks bit
 * 1 and invalidateAll marks bit 2, and either one triggers the same update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;
import quantity.CartItemQuantity;
import de.quatadex.app.R;

public final class DividerBinding extends AbstractDividerBinding {
    /**
     * Maps the top divider view's id to slot 2; that view is found by id but no value is bound to
     * it.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final LinearLayout rootContainer;

    static {
        viewIds.put(R.id.vFirstItemTopDivider, 2);
    }

    public DividerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Three slots: the root container at 0, the title at 1 and the top divider at 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIds));
    }

    // The bound views are mapped once and handed to the superclass from this array.
    private DividerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (TextView) objArr[1]);
        View view2 = (View) objArr[2];
        // The root LinearLayout is kept as a field so its shown state can be set on each bind.
        this.rootContainer = (LinearLayout) objArr[0];
        this.rootContainer.setTag(null);
        this.titleView.setTag(null);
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
        boolean visible = false;
        String title = null;
        CartItemQuantity dividerItem = this.dividerItem;
        // Mask 3 covers both bits. A null item leaves visible false and title null, and both
        // values are still applied below.
        if ((dirtyFlags & 3L) != 0 && dividerItem != null) {
            visible = dividerItem.visible;
            title = dividerItem.title;
        }
        if ((dirtyFlags & 3L) != 0) {
            BindingAdapters.setShown(this.rootContainer, visible);
            BindingAdapters.setText(this.titleView, title);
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
            // Overwrites the flags with 2, which mask 3 matches.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setDividerItem(CartItemQuantity cartItemQuantity) {
        this.dividerItem = cartItemQuantity;
        synchronized (this) {
            // ORing keeps any bits already pending.
            this.dirtyFlags = 1L | this.dirtyFlags;
        }
        // Uses the same id that setVariable dispatches on.
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // The item's fields are read directly rather than observed, so changing them needs
        // setDividerItem or invalidateAll to show.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false.
        if (16 == variableId) {
            setDividerItem((CartItemQuantity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
