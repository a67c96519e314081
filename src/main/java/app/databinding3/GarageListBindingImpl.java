/*
 * Produces the searchable garage list binding from an inflated root. The id table fills a ten-slot
 * array through mapBindings, and six slots are cast into the base fields. The root is then
 * cleared, tagged with this binding and invalidated. The binding evaluates no expressions, so its
 * dirty flag only records whether a rebind has run.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import de.quatadex.app.R;
import de.quatadex.app.presentation.ui.loading.AppLoadingView;

/**
 * Data binding implementation that maps the searchable garage list views.
 */
public final class GarageListBindingImpl extends GarageListBindingBase {

    /**
     * Ids take slots 1 to 9. The search card, search container and space at 1, 2 and 5 are found
     * but stored nowhere.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.garage_search_card, 1);
        VIEWS_WITH_IDS.put(R.id.garage_search_container, 2);
        VIEWS_WITH_IDS.put(R.id.garage_search_edittext, 3);
        VIEWS_WITH_IDS.put(R.id.garage_search_clear_button, 4);
        VIEWS_WITH_IDS.put(R.id.space, 5);
        VIEWS_WITH_IDS.put(R.id.garage_main_list_title_container, 6);
        VIEWS_WITH_IDS.put(R.id.garage_main_list_title, 7);
        VIEWS_WITH_IDS.put(R.id.garage_main_recyclerview, 8);
        VIEWS_WITH_IDS.put(R.id.garage_list_progressbar, 9);
    }

    public long mDirtyFlags = -1L;

    /**
     * Ten slots: slot 0 for the root plus the nine table entries.
     */
    public GarageListBindingImpl(
            DataBindingComponent bindingComponent, View view) {
        this(
                bindingComponent, view, mapBindings(
                        bindingComponent, view, 10, null, VIEWS_WITH_IDS
                )
        );
    }

    private GarageListBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root,
            Object[] bindings
    ) {
        // Order follows the base constructor: loading view 9, title 7, title container 6, list 8,
        // clear button 4 and search field 3.
        super(
                bindingComponent, root,
                (AppLoadingView) bindings[9],
                (TextView) bindings[7], (FrameLayout) bindings[6], (RecyclerView) bindings[8],
                (ImageView) bindings[4],
                (EditText) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves mDirtyFlags at 1 and asks ViewDataBinding to schedule executeBindings, which
        // resets it to 0.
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
     * Always false, because the base registered no observable fields.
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
