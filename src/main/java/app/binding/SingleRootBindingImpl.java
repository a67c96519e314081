/*
 * Binds the loading status layout, which holds no variables. mapBindings is called with one slot
 * and no id map, so it yields only the root ConstraintLayout, which goes to the base class field.
 * The root is then tagged with this binding and a rebind is scheduled, which only clears the dirty
 * flag.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import de.quatadex.app.R;

public final class SingleRootBindingImpl extends SingleRootBinding {

    public long mDirtyFlags = -1L;

    public SingleRootBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is read straight from the array returned by the static mapBindings, inside the
        // super call.
        super(bindingComponent, root, (ConstraintLayout) mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.root.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind here; any nonzero value keeps hasPendingBindings true.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
