/*
 * Concrete data binding for a country row layout without variables. The constructor resolves the
 * flag and name views and registers itself on the root. Each binding pass only resets the dirty
 * flag, because nothing in the layout is bound to data.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.quatadex.app.R;

/**
 * Views of one country row: flag and name. There are no variables, so a binding pass only clears
 * the flags; the view holder fills the views.
 */
public final class ItemViewCountryBinding extends ViewDataBinding {

    public final ImageView countryFlag;
    public final TextView countryName;

    private long mDirtyFlags = -1L;

    public ItemViewCountryBinding(DataBindingComponent bindingComponent, View root) {
        // Three bindings are mapped: the root view at index 0, then the flag and the name.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemViewCountryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.countryFlag = (ImageView) bindings[1];
        this.countryName = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        this.countryFlag.setTag(null);
        this.countryName.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static ItemViewCountryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_view_country, parent, attachToParent, null);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag; setting it and requesting a rebind makes
            // hasPendingBindings return true until the next executeBindings.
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
        // No observable fields are registered, so no change arrives here.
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
        // Nothing is stored; the result is true whatever the id.
        boolean variableSet = true;
        return variableSet;
    }
}
