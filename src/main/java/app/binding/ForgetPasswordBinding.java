/*
 * Binds a layout holding a toolbar and a WebView by view id and binds no variables, so each rebind
 * only clears the dirty flags. The constructor maps three slots, passes the web view and toolbar
 * to ForgetPasswordBase and tags the root with this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.quatadex.app.R;
import de.quatadex.app.presentation.ui.custom.AppToolbar;

public final class ForgetPasswordBinding extends ForgetPasswordBase {

    /**
     * Slot 0 is the root, and the ids put the toolbar in slot 1 and the web view in slot 2, giving
     * the size 3 passed to mapBindings.
     */
    public static final SparseIntArray viewIdsMap = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        viewIdsMap.put(R.id.password_forget_toolbar, 1);
        viewIdsMap.put(R.id.forgetPassword_webview, 2);
    }

    public ForgetPasswordBinding(final DataBindingComponent component, final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, viewIdsMap));
    }

    private ForgetPasswordBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        super(component, root, (WebView) bindings[2], (AppToolbar) bindings[1]);

        final ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there is no variable to track separately.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, and clearing the flags lets hasPendingBindings report
            // false after a rebind.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
