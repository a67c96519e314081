/*
 * Wires the orders list layout, whose only bound content is the included layout_empty_orders
 * binding. The constructor registers that child, and invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to it, so the child refreshes together with
 * this parent. No variables are bound at this level, so executeBindings only clears the flags and
 * runs the child's bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import de.quatadex.app.R;
import de.quatadex.app.presentation.ui.custom.AppToolbar;
import de.quatadex.app.presentation.ui.loading.AppLoadingView;

public final class MyOrdersBindingImpl extends MyOrdersBinding {

    /**
     * Five slots: the root at 0, the included empty-state binding at 1, and the id-mapped views at
     * 2 to 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;

    static {
        // Declares that the view in slot 0 includes layout_empty_orders, whose binding is placed
        // in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_empty_orders"}, new int[]{1}, new int[]{R.layout.layout_empty_orders});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_orders_toolbar, 2);
        sViewsWithIds.put(R.id.my_orders_recyclerview, 3);
        sViewsWithIds.put(R.id.my_orders_progressbar, 4);
    }

    public long dirtyFlags = -1L;

    public MyOrdersBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MyOrdersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (EmptyOrdersBaseBinding) bindings[1], (AppLoadingView) bindings[4],
                (RecyclerView) bindings[3], (AppToolbar) bindings[2]);
        // Registers the included binding as a child, so its changes reach onFieldChange with local
        // field id 0.
        if (emptyOrdersScreen != null) {
            setContainedBinding(emptyOrdersScreen);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes a full rebind cover the included layout too.
        emptyOrdersScreen.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts as pending for this binding.
        if (emptyOrdersScreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyState((EmptyOrdersBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyState(EmptyOrdersBaseBinding EmptyState, int fieldId) {
        // Only field id 0 of the child sets bit 0x1 and returns true. Other field ids return false
        // and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included layout, so both bindings observe under one
        // lifecycle.
        emptyOrdersScreen.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because no view of this layout depends on
            // them.
            this.dirtyFlags = 0;
        }
        // Runs any pending bindings of the included layout.
        executeBindingsOn(emptyOrdersScreen);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
