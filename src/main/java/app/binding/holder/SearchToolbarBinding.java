/*
 * Binding for a toolbar layout that holds no variables. The root MaterialToolbar is passed to
 * ToolbarBinding, and twelve other views are located by ID only. Its only state is one dirty bit,
 * which invalidateAll sets and executeBindings clears; executeBindings has no views to update.
 */
package app.binding.holder;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import de.quatadex.app.R;

public final class SearchToolbarBinding extends ToolbarBinding {

    /**
     * Maps resource IDs to slots 1 to 12 so these views are found by ID. They are then dropped.
     */
    public static final SparseIntArray VIEWS_BY_ID;

    /**
     * Bit 1 means a rebind was requested; executeBindings only resets it.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_BY_ID = sparseIntArray;
        sparseIntArray.put(R.id.layoutContainer, 1);
        VIEWS_BY_ID.put(R.id.filter, 2);
        VIEWS_BY_ID.put(R.id.actionlayout_filter_icon, 3);
        VIEWS_BY_ID.put(R.id.actionlayout_filter_badge, 4);
        VIEWS_BY_ID.put(R.id.right_side_action, 5);
        VIEWS_BY_ID.put(R.id.right_side_action_txt, 6);
        VIEWS_BY_ID.put(R.id.search, 7);
        VIEWS_BY_ID.put(R.id.imgSearch, 8);
        VIEWS_BY_ID.put(R.id.toolbarTitle, 9);
        VIEWS_BY_ID.put(R.id.back, 10);
        VIEWS_BY_ID.put(R.id.imgBack, 11);
        VIEWS_BY_ID.put(R.id.productlist_search_result, 12);
    }

    public SearchToolbarBinding(DataBindingComponent _bindingComponent, View _root) {
        super(_bindingComponent, _root,
                ((MaterialToolbar) ViewDataBinding.mapBindings(_bindingComponent, _root, 13, null, VIEWS_BY_ID)[0]));
        this.dirtyFlags = -1L;
        this.toolbar.setTag(null);
        // Stores this binding on the root so the library can find it from the view.
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable ID and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }
}
