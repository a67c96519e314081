/*
 * Connects the registration layout to a RegistrationUiState. The constructor collects 15 view
 * slots through mapBindings, passes the typed views to AccountRegistrationBinding and requests a
 * first full rebind. Calling setViewModel, or setVariable with id 19, later stores a new state and
 * raises dirty bit 0x1. executeBindings copies and clears mDirtyFlags under synchronized(this),
 * reads the state once, and writes the helper text, error state, stroke color, visibility flags
 * and the register button's enabled state.
 */
package app.binding;

import app.bindingadapters.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.quatadex.app.R;
import de.quatadex.app.presentation.ui.custom.AppToolbar;
import registration.RegistrationUiState;

public final class AccountRegistrationBindingImpl extends AccountRegistrationBinding {
    /**
     * Slots 5 to 14 come from these ids. Slots 1 to 4 (emailLayout, the register button, the
     * progress bar and contentGroup) are found by binding tags, and slot 0 holds the root. Several
     * id slots, such as 5 and 8, are looked up but not kept in any field.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_registration_view, 5);
        sViewsWithIds.put(R.id.registration_toolbar, 6);
        sViewsWithIds.put(R.id.account_email_edittext, 7);
        sViewsWithIds.put(R.id.account_password_til, 8);
        sViewsWithIds.put(R.id.account_password_edittext, 9);
        sViewsWithIds.put(R.id.account_register_password_label, 10);
        sViewsWithIds.put(R.id.account_separator, 11);
        sViewsWithIds.put(R.id.account_separator_text_view, 12);
        sViewsWithIds.put(R.id.account_login_label, 13);
        sViewsWithIds.put(R.id.redirectToLoginButton, 14);
    }
    public AccountRegistrationBindingImpl(DataBindingComponent bindingComponent,
                                          View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                15, null, sViewsWithIds));
    }
    private AccountRegistrationBindingImpl(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // accountEmailEdittext and passwordEditText come from id slots 7 and 9, and
        // redirectToLoginButton and toolbar come from slots 14 and 6, so none of them are
        // tag-cleared below.
        super(bindingComponent, root
                , (TextInputEditText) bindings[7]
                , (TextInputLayout) bindings[1]
                , (TextInputEditText) bindings[9]
                , (ProgressBar) bindings[3]
                , (MaterialButton) bindings[2]
                , (MaterialButton) bindings[14]
                , (Group) bindings[4]
                , (AppToolbar) bindings[6]
                );
        this.emailLayout.setTag(null);
        this.progressBar.setTag(null);
        this.accountRegisterButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.contentGroup.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones initial flags with 0x2 and requests the first pass, so the views
        // receive the null-state defaults before any state arrives.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final void setViewModel(RegistrationUiState ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 19 that setVariable routes to this method.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId_) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null viewModel, the pass binds null helper text, error off, stroke color 0 and a
        // false flag for both the progress bar and contentGroup. The register button is enabled,
        // because the inverted default !false is true.
        String viewModelValidationErrorText = null;
        boolean viewModelIsValidationFailed = false;
        boolean viewModelRedirectVisibility = false;
        Integer viewModelValidationBoxColor = null;
        boolean viewModelShowLoading = false;
        boolean viewModelEnableButton = false;
        int paramValidationBoxColor = 0;
        RegistrationUiState viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

            if(viewModel != null) {
                // read viewModel.validationErrorText
                viewModelValidationErrorText = viewModel.getValidationErrorText();
                // read viewModel.isValidationFailed
                viewModelIsValidationFailed = viewModel.isValidationFailed();
                // read viewModel.redirectVisibility
                viewModelRedirectVisibility = viewModel.getRedirectVisibility();
                // read viewModel.showLoading
                viewModelShowLoading = viewModel.getShowLoading();
                // read viewModel.validationBoxColor
                viewModelValidationBoxColor = viewModel.getValidationBoxColor();
            }

                // read !viewModel.isValidationFailed
                viewModelEnableButton = !viewModelIsValidationFailed;
                // a missing box color falls back to 0
                if (viewModelValidationBoxColor != null) {
                    // Unboxing happens only after the null check, so a null Integer cannot throw a
                    // NullPointerException here.
                    paramValidationBoxColor = viewModelValidationBoxColor;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // The helper text is set directly on the TextInputLayout, so a null value from the
                // state replaces any earlier helper text.
                this.emailLayout.setHelperText(viewModelValidationErrorText);
                // The failure flag drives two views. For example, isValidationFailed true gives
                // setErrorEnabled(true) on emailLayout and setEnabled(false) on the register
                // button.
                BindingAdapters.setErrorEnabled(this.emailLayout, viewModelIsValidationFailed);
                this.emailLayout.setBoxStrokeColor(paramValidationBoxColor);
                BindingAdapters.setVisible(this.progressBar, viewModelShowLoading);
                this.accountRegisterButton.setEnabled(viewModelEnableButton);
                // contentGroup follows redirectVisibility rather than showLoading, so it and the
                // progress bar are toggled independently.
                BindingAdapters.setVisible(this.contentGroup, viewModelRedirectVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
            flag 0 (0x1L): viewModel
        flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 19 is accepted, cast to RegistrationUiState. Other ids return false and leave
        // the binding unchanged.
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((RegistrationUiState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
