/*
 * Screen for changing the account e-mail. Each resume reports the screen to both trackers. A
 * collector observes the view model's state while the fragment is active. The change button checks
 * the e-mail format locally, and either marks the inputs as wrong or switches to loading and
 * launches ChangeEmailSubmitLambda on the view model. A text watcher is attached to the e-mail
 * field.
 */
package de.quatadex.app.features.account.editemail

import android.os.Bundle
import android.util.Patterns
import android.view.View
import app.binding.EmailPasswordBinding
import editemail.EmailTextWatcher
import editemail.ChangeEmailStateCollector
import editemail.ChangeEmailSubmitLambda
import editemail.ChangeEmailUiState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import de.quatadex.app.R
import de.quatadex.corex.presentation.BaseBindingFragment
import app.presentation.extensions.launchWhenCreatedAndRepeatOnResume
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewaction.BaseView
import app.viewaction.BaseViewAction

class ChangeEmailFragment : BaseBindingFragment<EmailPasswordBinding, BaseViewAction<BaseView>>(
    R.layout.fragment_change_email
) {
    override val viewModel: ChangeEmailViewModel by viewModel()

    override fun onResume() {
        super.onResume()
        firebaseTracker.trackScreen("pageType_changeEmail", requireActivity())
        analyticsTracker.trackScreen("pageType_changeEmail")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        launchWhenCreatedAndRepeatOnResume {
            ChangeEmailStateCollector(this@ChangeEmailFragment).collectState()
        }

        binding.toolbar.setBackVisibility(true)
        binding.toolbar.setBackListener(this)

        binding.changeButton.setOnClickListener {
            val email = binding.emailEditText.text.toString()
            // An empty or malformed e-mail never reaches submission; only the inputs show the error.
            if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                viewModel._stateFlow.update { it.copy(showErrorInInputs = true) }
                return@setOnClickListener
            }
            // Assigns a fresh state rather than copying, so an earlier error flag is reset while
            // loading.
            viewModel._stateFlow.value = ChangeEmailUiState(isLoading = true)
            // Runs in the view model's coroutine scope, not the fragment's.
            viewModel.launch {
                ChangeEmailSubmitLambda(viewModel, email, binding.passwordEditText.text.toString()).submit()
            }
        }
        binding.emailEditText.addTextChangedListener(EmailTextWatcher(this))
    }
}
