/*
 * Holds the views of a change-password form and the ChangePasswordUiState bound to them. The form
 * has three input fields with their layouts, a progress bar, a button and a toolbar. The view
 * fields are final and set by the constructor. A subclass stores the state through setForm, and
 * getForm returns the last state set, or null before any call.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import changepassword.ChangePasswordUiState;
import de.quatadex.app.presentation.ui.custom.AppTextInputLayout;
import de.quatadex.app.presentation.ui.custom.AppToolbar;

public abstract class PasswordFormBinding extends ViewDataBinding {

    /**
     * Protected so the implementing binding can assign it in setForm before scheduling a rebind.
     */
    protected ChangePasswordUiState form;
    public final MaterialButton changePasswordButton;
    public final TextInputEditText oldPasswordInput;
    public final AppTextInputLayout oldPasswordLayout;
    public final TextInputEditText newPasswordInput;
    public final AppTextInputLayout newPasswordLayout;
    public final ProgressBar progressBar;
    public final TextInputEditText confirmInput;
    public final AppTextInputLayout confirmLayout;
    public final AppToolbar toolbar;

    public PasswordFormBinding(Object bindingComponent, View root, MaterialButton changePasswordButton, TextInputEditText oldPasswordInput, AppTextInputLayout oldPasswordLayout, TextInputEditText newPasswordInput, AppTextInputLayout newPasswordLayout, ProgressBar progressBar, TextInputEditText confirmInput, AppTextInputLayout confirmLayout, AppToolbar toolbar) {
        // Zero observable local fields means changes inside the state object are not watched. A
        // new state must be passed to setForm for the views to update.
        super(bindingComponent, root, 0);
        this.changePasswordButton = changePasswordButton;
        this.oldPasswordInput = oldPasswordInput;
        this.oldPasswordLayout = oldPasswordLayout;
        this.newPasswordInput = newPasswordInput;
        this.newPasswordLayout = newPasswordLayout;
        this.progressBar = progressBar;
        this.confirmInput = confirmInput;
        this.confirmLayout = confirmLayout;
        this.toolbar = toolbar;
    }

    public abstract void setForm(ChangePasswordUiState form);

    public ChangePasswordUiState getForm() {
        return form;
    }
}
