/*
 * Concrete data binding for the VIN help popover layout with no variables. It only resolves the
 * two hint views from the inflated layout and keeps the usual pending-binding bookkeeping:
 * invalidateAll marks a pass as pending, and executeBindings clears the mark without touching any
 * view.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.quatadex.app.R;

/**
 * Views of the VIN help popover: one hint text for business and one for private customers. There
 * are no variables, so a binding pass only clears the flags.
 */
public final class LayoutVinPopoverBinding extends ViewDataBinding {

    public final TextView tvB2bVinText;
    public final TextView tvB2cVinText;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x1.
     */
    private long mDirtyFlags = -1L;

    public LayoutVinPopoverBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects three tagged views: the root at index 0 and the two hint texts at 1
        // and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private LayoutVinPopoverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvB2bVinText = (TextView) bindings[1];
        this.tvB2cVinText = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        this.tvB2bVinText.setTag(null);
        this.tvB2cVinText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static LayoutVinPopoverBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_vin_popover, parent, attachToParent, null);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
