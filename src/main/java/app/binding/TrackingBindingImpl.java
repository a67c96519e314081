/*
 * Binds the no-information status item. The constructor calls the base class first, then resolves
 * five slots with mapBindings and clears the tag on the root layout. It then tags the root with
 * this binding and schedules a rebind. Nothing is bound, so executeBindings only clears the dirty
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import de.quatadex.app.R;

public final class TrackingBindingImpl extends TrackingBinding {

    /**
     * Four ids take slots 1 to 4 and slot 0 is the root; none of the resolved views are kept in
     * fields.
     */
    public static final SparseIntArray idMap = new SparseIntArray();

    static {
        idMap.put(R.id.trackingTitleTextView, 1);
        idMap.put(R.id.trackingValueTexView, 2);
        idMap.put(R.id.statusTexView, 3);
        idMap.put(R.id.view_divider, 4);
    }

    public long mDirtyFlags = -1L;

    public TrackingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The array is built after the super call, since the base constructor takes no views.
        Object[] bindings = mapBindings(bindingComponent, root, 5, null, idMap);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the single full-rebind bit here.
            this.mDirtyFlags = 1L;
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
