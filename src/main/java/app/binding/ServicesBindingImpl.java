/*
 * Binds the services layout, which has no variables. The constructor collects a root LinearLayout
 * and nine views by id into ten slots and passes them, in a fixed order, to the ServicesBinding
 * constructor. It then requests a rebind whose executeBindings only clears the dirty flags, so no
 * view is changed by a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import de.quatadex.app.R;
import de.quatadex.app.presentation.ui.custom.AppToolbar;

public final class ServicesBindingImpl extends ServicesBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.services_toolbar, 1);
        sViewsWithIds.put(R.id.faq_button, 2);
        sViewsWithIds.put(R.id.warranty_button, 3);
        sViewsWithIds.put(R.id.contact_button, 4);
        sViewsWithIds.put(R.id.imprint_button, 5);
        sViewsWithIds.put(R.id.terms_button, 6);
        sViewsWithIds.put(R.id.licences_button, 7);
        sViewsWithIds.put(R.id.data_privacy_button, 8);
        sViewsWithIds.put(R.id.version_text, 9);
    }

    public ServicesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ServicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows ServicesBinding's constructor, not slot order. The button
        // from slot 4 comes first, then the text from slot 8, then the button from slot 2, and so
        // on. Swapping two casts of the same type would still compile but bind the wrong view.
        super(bindingComponent, root
                , (MaterialButton) bindings[4]
                , (TextView) bindings[8]
                , (MaterialButton) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (AppToolbar) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (MaterialButton) bindings[3]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // There is no variable bit to reserve, so the full-rebind marker here is 0x1 rather
            // than the 0x2 used by bindings that have a view model.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole pass. hasPendingBindings then returns false until
        // invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports true for every id without storing any value.
        boolean variableSet = true;
        return variableSet;
    }
}
