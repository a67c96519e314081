/*
 * Holds typed references to the registration screen's views, together with the RegistrationUiState
 * last bound to them. AccountRegistrationBindingImpl passes in the views found in the inflated
 * layout and implements setViewModel. That method stores the state and schedules a rebind, which
 * updates the email layout's helper text, error and stroke color, as well as the progress bar, the
 * register button and contentGroup.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.quatadex.app.presentation.ui.custom.AppToolbar;
import registration.RegistrationUiState;

public abstract class AccountRegistrationBinding extends ViewDataBinding {
    /**
     * Null until a state is stored. The rebind then falls back to false flags, null helper text
     * and a stroke color of 0.
     */
    public RegistrationUiState mViewModel;

    public final TextInputEditText accountEmailEdittext;

    public final TextInputLayout emailLayout;

    public final TextInputEditText passwordEditText;

    public final ProgressBar progressBar;

    public final MaterialButton accountRegisterButton;

    public final MaterialButton redirectToLoginButton;

    public final Group contentGroup;

    public final AppToolbar toolbar;

    public AccountRegistrationBinding(Object _bindingComponent, View _root,
            TextInputEditText accountEmailEdittext, TextInputLayout emailLayout,
            TextInputEditText passwordEditText, ProgressBar progressBar,
            MaterialButton accountRegisterButton, MaterialButton redirectToLoginButton, Group contentGroup,
            AppToolbar toolbar) {
        super(_bindingComponent, _root, 0);
        this.accountEmailEdittext = accountEmailEdittext;
        this.emailLayout = emailLayout;
        this.passwordEditText = passwordEditText;
        this.progressBar = progressBar;
        this.accountRegisterButton = accountRegisterButton;
        this.redirectToLoginButton = redirectToLoginButton;
        this.contentGroup = contentGroup;
        this.toolbar = toolbar;
    }

    /**
     * Implemented by AccountRegistrationBindingImpl, where it stores the state, raises dirty bit
     * 0x1 and requests a rebind.
     */
    public abstract void setViewModel(RegistrationUiState viewModel);

    public RegistrationUiState getViewModel() {
        return mViewModel;
    }
}
