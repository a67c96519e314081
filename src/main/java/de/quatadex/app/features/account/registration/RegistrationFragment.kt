/*
 * Runs the registration screen. It reads RegistrationNavArgs from the fragment arguments and
 * passes them to the view model. On resume it tracks the screen, and it binds each collected state
 * into the layout. Email edits and register clicks go to view model lambdas, and registration only
 * starts when the trimmed email matches Android's email pattern. The RegistrationView callbacks
 * either reach the host activity, which must implement AuthFlowCallbacks, or emit navigation
 * actions through the view model.
 */
package de.quatadex.app.features.account.registration

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import de.quatadex.app.R
import de.quatadex.app.features.account.login.LoginToAccountNavArgs
import app.binding.AccountRegistrationBinding
import app.pagetype.AuthFlowCallbacks
import app.pagetype.PageType
import registration.ActionRegistrationToAccount
import registration.RegistrationFragmentArgs
import registration.RegistrationView
import registration.RegistrationViewAction
import registration.EmailChangedLambda
import registration.RegisterLambda
import registration.registerButtonClicked
import androidx.navigation.ActionOnlyNavDirections
import app.viewaction.ViewAction
import de.quatadex.corex.presentation.BaseBindingFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RegistrationFragment :
    BaseBindingFragment<AccountRegistrationBinding, RegistrationViewAction>(R.layout.fragment_registration),
    RegistrationView {

    /**
     * Lazy, so the arguments are first read when the view model is created or onResume runs. A
     * bundle without registrationNavArgs falls back to defaults: rootPage null and redirect
     * visible.
     */
    private val navArgs: RegistrationNavArgs by lazy {
        requireArguments()
            .let { RegistrationFragmentArgs.fromBundle(it) }
            .registrationNavArgs ?: RegistrationNavArgs()
    }

    override val viewModel: RegistrationViewModel by viewModel { parametersOf(navArgs) }

    override fun onResume() {
        super.onResume()
        // The rootPage key selects a page type, and that page type's trackingName goes to both
        // trackers.
        with(PageType.LOOKUP.fromKey(navArgs.rootPage)) {
            firebaseTracker.trackScreen(trackingName, requireActivity())
            analyticsTracker.trackScreenName(trackingName)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setBackVisibility(true)
        binding.toolbar.setBackListener(this)

        // Collection is tied to the view lifecycle: it stops when the view leaves STARTED and
        // restarts on return, so the binding is not written while the view is stopped or
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.colorStateCopy
                    .collect {
                        binding.viewModel = it

                        // Focus moves to the email field on every emission that has the flag set.
                        if (it.isValidationFailed) {
                            binding.emailLayout.requestFocus()
                        }
                    }
            }
        }

        binding.accountEmailEdittext.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, but the text itself is not passed; the lambda receives
                // only the view model.
                viewModel.launch {
                    EmailChangedLambda(viewModel).emailChanged()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.accountRegisterButton.setOnClickListener {
            val email = binding.accountEmailEdittext.text.toString().trim()
            val password = binding.passwordEditText.text.toString().trim()
            if (email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                viewModel.viewModelScope.launch {
                    RegisterLambda(viewModel, email, password).register()
                }
            } else {
                // An invalid or empty email goes to registerButtonClicked instead of registering.
                viewModel.launch {
                    viewModel.registerButtonClicked(this)
                }
            }
        }

        binding.redirectToLoginButton.setOnClickListener {
            // Opens login with default LoginToAccountNavArgs.
            val action = ActionRegistrationToAccount(LoginToAccountNavArgs())
            viewModel.emitNavigationAction(ViewAction.NavigationAction.NavigateToNavDirection(action))
        }
    }

    /**
     * The cast throws ClassCastException if the host activity does not implement
     * AuthFlowCallbacks.
     */
    override fun navigateToAccount() {
        (requireActivity() as AuthFlowCallbacks).onCancel()
    }

    override fun showLoading() {
        viewModel.emitNavigationAction(
            ViewAction.NavigationAction.NavigateToNavDirection(
                ActionOnlyNavDirections(R.id.action_registrationFragment_to_accountDashboardFragment)
            )
        )
    }

    override fun hideKeyboard() {
        (requireActivity() as AuthFlowCallbacks).onRetry()
    }

    override fun showError(errorMessage: String) {
        showErrorDialog(errorMessage)
    }

    override fun navigateBack2() {
        (requireActivity() as AuthFlowCallbacks).setLoading(true)
    }
}
