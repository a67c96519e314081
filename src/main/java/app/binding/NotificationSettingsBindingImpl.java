/*
 * Binding for a notification settings screen that has no variables. The constructor maps five
 * views, passes the push switch and the toolbar to SwitchToolbarBinding, tags the root with this
 * binding and forces one bind. executeBindings only clears the dirty flags, so hasPendingBindings
 * turns false after the first pass and stays false until invalidateAll sets bit 0 again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import de.quatadex.app.R;
import de.quatadex.app.presentation.ui.custom.AppToolbar;

public final class NotificationSettingsBindingImpl extends SwitchToolbarBinding  {

    /**
     * Every view here is found through the id table; slots 3 and 4 are mapped but not passed on.
     */
    public static final SparseIntArray viewIndexById;

    static {
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.toolbar_notifications, 1);
        viewIndexById.put(R.id.switch_push_notifications, 2);
        viewIndexById.put(R.id.switch_push_notifications_desc, 3);
        viewIndexById.put(R.id.separator, 4);
    }

    public long dirtyFlags;


    public NotificationSettingsBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, viewIndexById));
    }

    // Receives the views mapped once by the public constructor.
    private NotificationSettingsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 2 is the switch and slot 1 the toolbar, in the order the base constructor takes
        // them.
        super(component, root, (SwitchMaterial) bindings[2], (AppToolbar) bindings[1]);
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // There is nothing to bind; clearing the flags marks the pending rebind as done.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
