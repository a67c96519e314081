/*
 * Connects the card layout to the data-binding framework. The public constructor maps the inflated
 * views into an array, and the private one picks the card and text out of it and registers the
 * binding on the root. There are no variables or expressions, so executeBindings only clears the
 * dirty flag that invalidateAll sets.
 */
package app.binding.views;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import de.quatadex.app.R;

public final class CardTextBindingImpl extends CardTextBinding {

    /**
     * Maps the text view's id to slot 1 of the array that mapBindings fills; slot 0 holds the
     * root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filteroption_item_textview, 1);
    }

    /**
     * Starts with every bit set, so the binding reports pending work before its first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public CardTextBindingImpl(@Nullable final DataBindingComponent _dataBindingComponent,
                               @NonNull final View root) {
        // Two slots: the root at 0 and the id-mapped text view at 1.
        this(_dataBindingComponent, root,
                ViewDataBinding.mapBindings(_dataBindingComponent, root, 2, null, sViewsWithIds));
    }

    private CardTextBindingImpl(@Nullable final DataBindingComponent _dataBindingComponent,
                                @NonNull final View root,
                                @NonNull final Object[] bindings) {
        super(_dataBindingComponent, root, (MaterialCardView) bindings[0], (TextView) bindings[1]);
        // card is the root here, so this clears the root's layout tag after mapping has read it.
        this.card.setTag(null);
        // Stores this binding on the root so the framework can find it again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object variable,
                                       final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
