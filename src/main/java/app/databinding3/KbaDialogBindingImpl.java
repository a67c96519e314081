/*
 * Converts an inflated KBA selection root into a KbaDialogBindingBase. mapBindings uses the
 * six-entry id table to fill a seven-slot array. The constructor casts the apply button, closing
 * button and list from slots 6, 3 and 5, then tags the root and invalidates. No expressions are
 * bound, so rebinding only clears the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import de.quatadex.app.R;

/**
 * Data binding implementation that maps the KBA selection list views.
 */
public final class KbaDialogBindingImpl extends KbaDialogBindingBase {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.title_text, 1);
        VIEWS_WITH_IDS.put(R.id.title_info_text, 2);
        // Here closing_button is cast to Button, whereas the help binding casts a view with the
        // same id name to ImageView. Each layout must supply the view type its own binding
        // expects.
        VIEWS_WITH_IDS.put(R.id.closing_button, 3);
        VIEWS_WITH_IDS.put(R.id.recycler_container, 4);
        VIEWS_WITH_IDS.put(R.id.garage_kba_recyclerview, 5);
        VIEWS_WITH_IDS.put(R.id.applySelectedCarByKba, 6);
    }

    public long mDirtyFlags = -1L;

    /**
     * Seven slots: the root plus ids 1 to 6. The titles and recycler container at 1, 2 and 4 are
     * not stored.
     */
    public KbaDialogBindingImpl(
            DataBindingComponent bindingComponent, View view) {
        this(
                bindingComponent, view, mapBindings(
                        bindingComponent, view, 7, null, VIEWS_WITH_IDS
                )
        );
    }

    private KbaDialogBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root,
            Object[] bindings
    ) {
        super(
                bindingComponent, root, (MaterialButton) bindings[6],
                (Button) bindings[3], (RecyclerView) bindings[5]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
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

    /**
     * Declines all field changes.
     */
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
