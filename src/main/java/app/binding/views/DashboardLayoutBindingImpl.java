/*
 * Ties the dashboard layout to the data-binding framework. A static table gives each view id a
 * slot, mapBindings fills an array of those slots from the inflated view tree, and the private
 * constructor passes chosen slots to the base class. invalidateAll sets the dirty flag and
 * executeBindings clears it; there is nothing to bind, so a rebind only resets that state.
 */
package app.binding.views;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.quatadex.app.R;
import de.quatadex.app.presentation.ui.custom.ForcedLogOutBanner;
import de.quatadex.app.presentation.ui.errors.AppErrorView;
import de.quatadex.app.presentation.ui.loading.AppLoadingView;

public final class DashboardLayoutBindingImpl extends DashboardLayoutBinding {

    /**
     * Built once per class. The slot numbers here must agree with the indexes read in the private
     * constructor, and slot 0 is left for the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 17 go to these ids; slot 0 is left for the root.
        sViewsWithIds.put(R.id.dashboard_forced_logout_banner, 1);
        sViewsWithIds.put(R.id.dashboard_content_container, 2);
        sViewsWithIds.put(R.id.dashboard_search_container, 3);
        sViewsWithIds.put(R.id.dashboard_search_auto_complete, 4);
        sViewsWithIds.put(R.id.search_progressbar, 5);
        sViewsWithIds.put(R.id.dashboard_search_clear, 6);
        sViewsWithIds.put(R.id.dashboard_nested_scrollview, 7);
        sViewsWithIds.put(R.id.dashboard_btn_environment_switcher, 8);
        sViewsWithIds.put(R.id.dashboard_promotions_container, 9);
        sViewsWithIds.put(R.id.dashboard_promotions_recyclerview, 10);
        sViewsWithIds.put(R.id.dashboard_promotions_progressbar, 11);
        sViewsWithIds.put(R.id.dashboard_categories_container, 12);
        sViewsWithIds.put(R.id.dashboard_categories_recyclerview, 13);
        sViewsWithIds.put(R.id.dashboard_categories_progressbar, 14);
        sViewsWithIds.put(R.id.dashboard_error, 15);
        sViewsWithIds.put(R.id.dashboard_loading_indicator_container, 16);
        sViewsWithIds.put(R.id.dashboard_loading_indicator, 17);
    }

    public long mDirtyFlags = -1L;

    public DashboardLayoutBindingImpl(@Nullable final DataBindingComponent _dataBindingComponent,
                                      @NonNull final View root) {
        // 18 slots: the root plus the 17 ids above.
        this(_dataBindingComponent, root,
                ViewDataBinding.mapBindings(_dataBindingComponent, root, 18, null, sViewsWithIds));
    }

    private DashboardLayoutBindingImpl(@Nullable final DataBindingComponent _dataBindingComponent,
                                       @NonNull final View root,
                                       @NonNull final Object[] bindings) {
        // Each argument reads the slot its id was given. For example,
        // dashboard_btn_environment_switcher is slot 8, so bindings[8] becomes
        // dashboardBtnEnvironmentSwitcher, and the root in slot 0 becomes rootLayout. A view of
        // the wrong type at a slot fails here with ClassCastException.
        super(_dataBindingComponent, root, (TextView) bindings[8], (LinearLayout) bindings[12],
                (AppLoadingView) bindings[14], (RecyclerView) bindings[13],
                (LinearLayout) bindings[0], (AppErrorView) bindings[15],
                (ForcedLogOutBanner) bindings[1], (ConstraintLayout) bindings[16],
                (LinearLayout) bindings[9], (AppLoadingView) bindings[11],
                (RecyclerView) bindings[10], (EditText) bindings[4], (ImageView) bindings[6]);
        // rootLayout is the root, so this clears the root's layout tag after mapping has read it.
        this.rootLayout.setTag(null);
        // Registers the binding on the root view under the dataBinding tag id, so it can be
        // retrieved from the view later.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings is true until
        // executeBindings runs.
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

    /**
     * Returns true for any variable id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
