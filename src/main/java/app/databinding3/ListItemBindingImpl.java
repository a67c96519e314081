/*
 * Wraps an inflated item view whose root is a LinearLayout. mapBindings fills a two-slot array,
 * with slot 0 becoming itemContainer and slot 1 the title. The root's plain tag is then cleared,
 * the binding is stored under its keyed tag and a rebind is scheduled.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import de.quatadex.app.R;

/**
 * Data binding implementation that maps a titled list item.
 */
public final class ListItemBindingImpl extends ListItemBindingBase {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.item_title, 1);
    }

    public long mDirtyFlags = -1L;

    public ListItemBindingImpl(
            DataBindingComponent bindingComponent, View view) {
        this(
                bindingComponent, view, mapBindings(
                        bindingComponent, view, 2, null, VIEWS_WITH_IDS
                )
        );
    }

    private ListItemBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root,
            Object[] bindings
    ) {
        // Unlike the other bindings, this one keeps slot 0 as a field, so a root that is not a
        // LinearLayout fails this cast.
        super(
                bindingComponent, root, (LinearLayout) bindings[0],
                (TextView) bindings[1]
        );
        // itemContainer is the root here, so this clears the root's plain tag through the field.
        this.itemContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Only marks the binding clean.
     */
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

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
