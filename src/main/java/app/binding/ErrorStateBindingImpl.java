/*
 * Binds the error layout, which has no variables. The constructor gets the root and three
 * id-listed children through mapBindings, keeps the reload view and the root, and schedules a
 * rebind whose executeBindings only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.quatadex.app.R;

public final class ErrorStateBindingImpl extends ErrorStateBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.errorImageView, 1);
        sViewsWithIds.put(R.id.errorTextView, 2);
        sViewsWithIds.put(R.id.button_reload, 3);
    }

    public ErrorStateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ErrorStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // reloadButton is slot 3, the view with id button_reload. Slots 1 and 2 are looked up by
        // id but not kept in any field.
        super(bindingComponent, root
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[0]
        );
        // Only the root is tag-cleared; the other slots came from sViewsWithIds.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so a pass only resets the flags, after which hasPendingBindings
        // returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, yet every id reports true without anything being stored.
        boolean variableSet = true;
        return variableSet;
    }
}
