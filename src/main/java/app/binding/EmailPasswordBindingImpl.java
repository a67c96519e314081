/*
 * Concrete binding for the e-mail and password layout. mapBindings walks the root once and fills
 * nine slots, and the private constructor casts the needed slots into the base class fields. The
 * root is then tagged with this binding and a first rebind is scheduled. There are no bound
 * variables, so executeBindings only clears the dirty flag and setVariable stores nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.quatadex.app.R;
import de.quatadex.app.presentation.ui.custom.AppToolbar;

public final class EmailPasswordBindingImpl extends EmailPasswordBinding {

    /**
     * Slot 0 is the root ConstraintLayout; the ids here take slots 1 to 8, which matches the array
     * size of 9 passed to mapBindings.
     */
    public static final SparseIntArray idMap = new SparseIntArray();
    static {
        idMap.put(R.id.toolbar, 1);
        idMap.put(R.id.emailEditTextLayout, 2);
        idMap.put(R.id.emailEditText, 3);
        idMap.put(R.id.passwordEditTextLayout, 4);
        idMap.put(R.id.passwordEditText, 5);
        idMap.put(R.id.changeEmailButton, 6);
        idMap.put(R.id.account_debug_status, 7);
        idMap.put(R.id.changeEmail_progressbar, 8);
    }
    public long mDirtyFlags = -1L;

    public EmailPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, idMap));
    }

    private EmailPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: the button is slot 6,
        // the e-mail field 3, the password field 5, its layout 4 and the toolbar 1.
        super(bindingComponent, root, (MaterialButton) bindings[6], (TextInputEditText) bindings[3], (TextInputEditText) bindings[5], (TextInputLayout) bindings[4], (AppToolbar) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty right after construction so that a first rebind is scheduled.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag writes are made under the instance lock, like the reads and clears in the other
        // methods.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
