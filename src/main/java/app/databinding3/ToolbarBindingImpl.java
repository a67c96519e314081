package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import de.quatadex.app.R;
import de.quatadex.app.presentation.ui.custom.AppToolbar;

/**
 * Data binding implementation that maps the toolbar views.
 */
public final class ToolbarBindingImpl extends ToolbarBindingBase {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Slot numbers must stay below the count passed to mapBindings: here 3 covers slots 0 to
        // 2, with the root at 0.
        VIEWS_WITH_IDS.put(R.id.toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.container_frame_back, 2);
    }

    /**
     * All bits are set until the constructor's call to i() narrows the value to 1.
     */
    public long mDirtyFlags = -1L;

    public ToolbarBindingImpl(
            DataBindingComponent bindingComponent, View view) {
        this(
                bindingComponent, view, mapBindings(
                        bindingComponent, view, 3, null, VIEWS_WITH_IDS
                )
        );
    }

    private ToolbarBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root,
            Object[] bindings
    ) {
        super(
                bindingComponent, root, (AppToolbar) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the binding be looked up again from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {

        // No observable fields are tracked, so no change is ever handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
