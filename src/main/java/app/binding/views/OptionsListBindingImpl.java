/*
 * Maps an options list layout into OptionsListBinding. The title gets slot 1, the options
 * RecyclerView slot 2 and the ConstraintLayout root slot 0, and the private constructor hands them
 * to the base class. invalidateAll marks the binding dirty, and executeBindings only clears the
 * flag because there is nothing to bind.
 */
package app.binding.views;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.quatadex.app.R;

public final class OptionsListBindingImpl extends OptionsListBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to a fixed slot read in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(de.quatadex.app.R.id.options_recyclerView, 2);
    }

    /**
     * All bits are set at creation, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public OptionsListBindingImpl(@Nullable final DataBindingComponent _dataBindingComponent,
                                  @NonNull final View root) {
        // Three slots: root, title and list.
        this(_dataBindingComponent, root,
                ViewDataBinding.mapBindings(_dataBindingComponent, root, 3, null, sViewsWithIds));
    }

    private OptionsListBindingImpl(@Nullable final DataBindingComponent _dataBindingComponent,
                                   @NonNull final View root,
                                   @NonNull final Object[] bindings) {
        // The base constructor takes the list first, so slot 2 comes before slot 1 here; swapping
        // them would fail the casts.
        super(_dataBindingComponent, root, (RecyclerView) bindings[2], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // de.quatadex.app.R is the same class imported above, so this is the usual dataBinding
        // tag.
        root.setTag(de.quatadex.app.R.id.dataBinding, this);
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
