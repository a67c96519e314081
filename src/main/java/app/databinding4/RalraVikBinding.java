/*
 * Binding with no variables or expressions for a layout with a title, a RecyclerView and an
 * additional info TextView. It only looks up views and tracks whether a rebind is pending. The
 * flag goes to 1 on construction and back to 0 on the first executeBindings.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import de.quatadex.app.R;

public final class RalraVikBinding extends RecyclerBindingBase {
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        // The title view gets slot 1 but is not passed to the base class, so only slots 2 and 3
        // are kept as fields.
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.title, 1);
        sparseIntArray.put(de.quatadex.app.R.id.ralraVikRecyclerView, 2);
        sparseIntArray.put(de.quatadex.app.R.id.tv_ralraVik_additional_info, 3);
    }

    public RalraVikBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, null, viewIds));
    }

    private RalraVikBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (RecyclerView) mapBindings[2], (TextView) mapBindings[3]);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        view.setTag(de.quatadex.app.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to write, so a pass only clears the pending flag, which makes
            // hasPendingBindings return false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }
}
