/*
 * Declares the view handles for a screen with e-mail and password fields, a change button and a
 * toolbar. The fields are final and set once in the constructor by a subclass that finds the views
 * in the layout.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.quatadex.app.presentation.ui.custom.AppToolbar;

public abstract class EmailPasswordBinding extends ViewDataBinding {

    public final MaterialButton changeButton;
    public final TextInputEditText emailEditText;
    public final TextInputEditText passwordEditText;
    public final TextInputLayout passwordLayout;
    public final AppToolbar toolbar;

    public EmailPasswordBinding(Object bindingComponent, View root, MaterialButton changeButton, TextInputEditText emailEditText, TextInputEditText passwordEditText, TextInputLayout passwordLayout, AppToolbar toolbar) {
        // The trailing 0 tells ViewDataBinding that no observable fields are tracked for this
        // binding.
        super(bindingComponent, root, 0);
        this.changeButton = changeButton;
        this.emailEditText = emailEditText;
        this.passwordEditText = passwordEditText;
        this.passwordLayout = passwordLayout;
        this.toolbar = toolbar;
    }
}
