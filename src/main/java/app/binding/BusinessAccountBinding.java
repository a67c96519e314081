/*
 * Binds the business account layout, which has no variables. The views are resolved once through
 * mapBindings, and the toolbar and a nested contact binding are handed to ToolbarBinding. The root
 * is then tagged so the binding can be looked up from the view. A rebind only clears the dirty
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import de.quatadex.app.R;
import de.quatadex.app.presentation.ui.custom.AppToolbar;

public final class BusinessAccountBinding extends ToolbarBinding {

    /**
     * Maps layout ids to slots in the bindings array: slot 2 is the contact item view and slot 3
     * the toolbar. Slots 0 and 1 are read by position as LinearLayout views.
     */
    public static final SparseIntArray idMap = new SparseIntArray();
    static {
        idMap.put(R.id.contactItem, 2);
        idMap.put(R.id.businessAccountInformationToolbar, 3);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll overwrites it with 1, leaving one
     * rebind pending.
     */
    public long mDirtyFlags = -1L;

    public BusinessAccountBinding(DataBindingComponent bindingComponent, View root) {
        // A size of 4 covers slots 0 through 3, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, idMap));
    }

    private BusinessAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // When slot 2 is null, the contact binding is passed as null instead of binding a missing
        // view.
        super(bindingComponent, root, (AppToolbar) bindings[3], bindings[2] != null ? ContactInfoBinding.bind((View) bindings[2]) : null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        ((LinearLayout) bindings[1]).setTag((Object) null);
        // Tagging the root with this binding lets a lookup from the view return this instance.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * With no variables to read, executing only marks the binding clean, so hasPendingBindings
     * turns false.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
