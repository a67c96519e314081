/*
 * Maps the filter sheet layout into the FilterSheetBinding fields. A static table gives each id a
 * slot, mapBindings fills a nine-slot array with the root at 0, and the private constructor picks
 * the five slots the fields need. Running the bindings only clears the dirty flag, since nothing
 * is bound.
 */
package app.binding.views;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import de.quatadex.app.R;

public final class FilterSheetBindingImpl extends FilterSheetBinding {

    /**
     * The slot numbers here are the indexes the private constructor reads; changing one without
     * the other mismatches fields and views.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.padd, 1);
        sViewsWithIds.put(R.id.arrow, 2);
        sViewsWithIds.put(R.id.filter_button_reset, 3);
        sViewsWithIds.put(R.id.filter_title, 4);
        sViewsWithIds.put(R.id.filter_button_cancel, 5);
        sViewsWithIds.put(R.id.filters_recyclerView, 6);
        sViewsWithIds.put(R.id.loading, 7);
        sViewsWithIds.put(R.id.filter_button_apply, 8);
    }

    public long mDirtyFlags = -1L;

    public FilterSheetBindingImpl(@Nullable final DataBindingComponent _dataBindingComponent,
                                  @NonNull final View root) {
        // Nine slots: the root and the eight ids.
        this(_dataBindingComponent, root,
                ViewDataBinding.mapBindings(_dataBindingComponent, root, 9, null, sViewsWithIds));
    }

    private FilterSheetBindingImpl(@Nullable final DataBindingComponent _dataBindingComponent,
                                   @NonNull final View root,
                                   @NonNull final Object[] bindings) {
        // For example, filter_button_reset is slot 3 and filter_button_cancel is slot 5, so
        // bindings[5] goes to cancelButton and bindings[3] to resetButton. The root in slot 0 must
        // be a LinearLayout, and the next line clears its layout tag.
        super(_dataBindingComponent, root, (MaterialButton) bindings[8], (Button) bindings[5],
                (Button) bindings[3], (RecyclerView) bindings[6], (ProgressBar) bindings[7]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets the framework look this binding up again from its root view.
        root.setTag(R.id.dataBinding, this);
        // Starts in the dirty state so the first rebind runs executeBindings.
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
