/*
 * Abstract data binding that keeps final references to the views of an account login form: text
 * inputs and their layouts, buttons for a forgotten password, login and registration, a progress
 * bar, a toolbar and a constraint group. A concrete subclass finds these views in its layout and
 * passes them to this constructor. It then stores a LoginToAccountUiState through setViewModel,
 * and getViewModel returns that value.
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

import oc.LoginToAccountUiState;

public abstract class AccountFormBase extends ViewDataBinding {

  public final TextInputEditText accountEmailEdittext;

  public final TextInputLayout passwordLayout;

  public final MaterialButton accountForgetPasswordButton;

  public final MaterialButton accountLoginButton;

  public final TextInputEditText confirmInput;

  public final TextInputLayout confirmLayout;

  public final ProgressBar progressBar;

  public final AppToolbar toolbar;

  public final MaterialButton redirectToRegistrationButton;

  public final Group contentGroup;

  /**
   * Written only by subclasses in setViewModel, so it stays null until the first call.
   */
  protected LoginToAccountUiState viewModel;

  public AccountFormBase(final Object dataBindingComponent, final View root, final TextInputEditText accountEmailEdittext,
      final TextInputLayout passwordLayout, final MaterialButton accountForgetPasswordButton, final MaterialButton accountLoginButton,
      final TextInputEditText confirmInput, final TextInputLayout confirmLayout, final ProgressBar progressBar,
      final AppToolbar toolbar, final MaterialButton redirectToRegistrationButton, final Group contentGroup) {
    // The 0 is the local field count given to ViewDataBinding, so this binding reserves no slots
    // for observed fields.
    super(dataBindingComponent, root, 0);
    this.accountEmailEdittext = accountEmailEdittext;
    this.passwordLayout = passwordLayout;
    this.accountForgetPasswordButton = accountForgetPasswordButton;
    this.accountLoginButton = accountLoginButton;
    this.confirmInput = confirmInput;
    this.confirmLayout = confirmLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.redirectToRegistrationButton = redirectToRegistrationButton;
    this.contentGroup = contentGroup;
  }

  /**
   * getViewModel only reflects what an implementation writes to viewModel here.
   */
  public abstract void setViewModel(LoginToAccountUiState viewModel);

  public LoginToAccountUiState getViewModel() {
    return viewModel;
  }
}
