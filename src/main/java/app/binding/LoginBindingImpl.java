/*
 * Binds a login form's views to a LoginToAccountUiState. The state's validation result, error
 * text, box color, loading flag and redirect visibility go into the password and confirm layouts,
 * the login button, a progress bar and a content group. setViewModel and invalidateAll mark bits
 * in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * object lock and applies every bound value in one pass. Views found by id, such as the toolbar
 * and the registration button, are only passed to the base class and are not written here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.bindingadapters.BindingAdapters;
import de.quatadex.app.R;
import de.quatadex.app.presentation.ui.custom.AppToolbar;
import oc.LoginToAccountUiState;

public final class LoginBindingImpl extends AccountFormBase {

    /**
     * Maps layout ids to slots 6 to 13 of the array built by mapBindings. The constructor takes
     * the root from slot 0 and the expression-bound views from slots 1 to 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll replaces it with 0x2
     * (full rebind). setViewModel ORs in 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.login_toolbar, 6);
        sViewsWithIds.put(R.id.account_email_edittext, 7);
        sViewsWithIds.put(R.id.account_password_edittext, 8);
        sViewsWithIds.put(R.id.account_forget_password_button, 9);
        sViewsWithIds.put(R.id.account_separator, 10);
        sViewsWithIds.put(R.id.account_separator_text_view, 11);
        sViewsWithIds.put(R.id.account_register_label, 12);
        sViewsWithIds.put(R.id.redirectToRegistrationButton, 13);
    }

    public LoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextInputEditText) bindings[7], (TextInputLayout) bindings[1],
                (MaterialButton) bindings[9], (MaterialButton) bindings[3], (TextInputEditText) bindings[8],
                (TextInputLayout) bindings[2], (ProgressBar) bindings[4], (AppToolbar) bindings[6],
                (MaterialButton) bindings[13], (Group) bindings[5]);
        // Clears the binding tags on the expression-bound views. The root instead stores this
        // binding under R.id.dataBinding.
        passwordLayout.setTag(null);
        accountLoginButton.setTag(null);
        confirmLayout.setTag(null);
        progressBar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        contentGroup.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called last, so the first rebind it requests sees every field already assigned.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 is dropped; 0x2 alone already makes
                // executeBindings refresh every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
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
    public final void setViewModel(LoginToAccountUiState viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // ORed inside the lock so a concurrent invalidateAll or executeBindings cannot lose
            // the bit.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under id 19, the same id setVariable routes to this setter.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshots and clears the flags inside the lock. A change that arrives while views
            // are being updated then sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsValidationFailed = false;
        int viewModelValidationBoxColor = 0;
        Integer viewModelValidationBoxColorValue = null;
        boolean viewModelIsContent = false;
        String viewModelValidationErrorText = null;
        boolean viewModelShowLoading = false;
        LoginToAccountUiState viewModel = this.viewModel;
        boolean viewModelIsValidationFailedNot = false;

        // Mask 0x3 covers both a new view model and a full rebind. With a null view model the
        // defaults stay: null helper text, error off, color 0, button enabled, and both the
        // progress bar and the content group hidden.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelValidationErrorText = viewModel.getValidationErrorText();
                    viewModelIsValidationFailed = viewModel.isValidationFailed();
                    viewModelIsContent = viewModel.getRedirectVisibility();
                    viewModelShowLoading = viewModel.getShowLoading();
                    viewModelValidationBoxColorValue = viewModel.getValidationBoxColor();
                }

                viewModelIsValidationFailedNot = !viewModelIsValidationFailed;
                // Unboxes only a non-null value. A null color leaves 0, and both layouts then get
                // stroke color 0.
                if (viewModelValidationBoxColorValue != null) {
                    viewModelValidationBoxColor = viewModelValidationBoxColorValue;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.passwordLayout.setHelperText(viewModelValidationErrorText);
            BindingAdapters.setErrorEnabled(this.passwordLayout, viewModelIsValidationFailed);
            this.passwordLayout.setBoxStrokeColor(viewModelValidationBoxColor);
            // The button is enabled exactly when validation did not fail; isValidationFailed true
            // gives setEnabled(false).
            this.accountLoginButton.setEnabled(viewModelIsValidationFailedNot);
            this.confirmLayout.setBoxStrokeColor(viewModelValidationBoxColor);
            BindingAdapters.setVisibleOrGone(this.progressBar, viewModelShowLoading);
            // The content group follows getRedirectVisibility.
            BindingAdapters.setVisibleOrGone(this.contentGroup, viewModelIsContent);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 19 is accepted. Any other id returns false and leaves the view model
        // unchanged.
        if (19 == variableId) {
            setViewModel((LoginToAccountUiState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
