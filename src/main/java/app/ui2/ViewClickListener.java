/*
 * A click listener for two fragments, chosen by `kind`. Kind 0 calls g0 on a DeviceAuthDialog. Any
 * other kind handles the change-email form: it reads the email and password from the fragment's
 * binding and checks the email. An invalid email is recorded in the view model's state. A valid
 * one sets a fresh state and passes a ChangeEmailSubmitLambda, carrying the model, email and
 * password, to ql.g_2.b.
 */
package app.ui2;

import android.util.Patterns;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.binding.EmailPasswordBinding;

import com.facebook.login.DeviceAuthDialog;

import de.quatadex.app.features.account.editemail.ChangeEmailFragment;
import editemail.ChangeEmailSubmitLambda;
import editemail.ChangeEmailUiState;
import de.quatadex.app.features.account.editemail.ChangeEmailViewModel;

import java.util.Objects;

import tl.c0_2;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;

    public final Fragment fragment;

    public ViewClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                DeviceAuthDialog dialog = (DeviceAuthDialog) this.fragment;
                v8.e_2.k(dialog, "this$0");
                dialog.g0();
                return;
            }
            default: {
                ChangeEmailFragment changeEmailFragment = (ChangeEmailFragment) this.fragment;
                v8.e_2.k(changeEmailFragment, "this$0");
                ChangeEmailViewModel model = changeEmailFragment.getViewModel();
                ViewDataBinding binding = changeEmailFragment.binding;
                v8.e_2.h(binding);
                // String.valueOf turns a null text into "null". That string fails the email
                // pattern, so it takes the invalid branch.
                String email = String.valueOf(((EmailPasswordBinding) binding).emailEditText.getText());
                ViewDataBinding passwordBinding = changeEmailFragment.binding;
                v8.e_2.h(passwordBinding);
                String password = String.valueOf(((EmailPasswordBinding) passwordBinding).passwordInput.getText());
                Objects.requireNonNull(model);
                // The empty string and inputs such as "name@" both fail this check. The password
                // is not checked at all before submitting.
                if (email.length() == 0 || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    c0_2 state = model.state;
                    Object value;
                    // Retries until the state flow accepts the updated copy.
                    while (!state.c(value = state.getValue(), ChangeEmailUiState.copy((ChangeEmailUiState) value, true, 13))) {}
                } else {
                    // Unlike the retry loop above, this overwrites the state unconditionally
                    // before the submission starts.
                    model.state.setValue(new ChangeEmailUiState(true, 12));
                    ql.g_2.b(model, null, 0, new ChangeEmailSubmitLambda(model, email, password, null), 3);
                }
                return;
            }
        }
    }
}
