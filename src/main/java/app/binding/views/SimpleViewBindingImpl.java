/*
 * Binds a layout that has nothing but a root view. The one-slot array from mapBindings holds the
 * root, whose tag is cleared, and the binding registers itself on it. executeBindings only clears
 * the dirty flag that invalidateAll sets.
 */
package app.binding.views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.quatadex.app.R;

public final class SimpleViewBindingImpl extends SimpleViewBinding {

    /**
     * -1 sets every bit, so a new binding counts as pending.
     */
    public long mDirtyFlags = -1L;

    public SimpleViewBindingImpl(@Nullable final DataBindingComponent _dataBindingComponent,
                                 @NonNull final View root) {
        // One slot: the root at index 0.
        this(_dataBindingComponent, root,
                ViewDataBinding.mapBindings(_dataBindingComponent, root, 1, null, null));
    }

    private SimpleViewBindingImpl(@Nullable final DataBindingComponent _dataBindingComponent,
                                  @NonNull final View root,
                                  @NonNull final Object[] bindings) {
        super(_dataBindingComponent, root);
        ((View) bindings[0]).setTag(null);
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
            // Sets the flag inside the lock; the rebind request below is made outside it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object variable,
                                       final int fieldId) {
        return false;
    }

    /**
     * Accepts any variable id without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
