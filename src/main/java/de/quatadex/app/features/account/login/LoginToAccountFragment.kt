/*
 * Runs the login screen: reads nav args from the fragment arguments, hands them to a Koin-built
 * view model, and renders the view model's UI state into the data binding. Clicks on login, forgot
 * password and registration, and email edits, become view model calls or navigation actions
 * emitted through the view model. On each resume it navigates back if a user is already logged in
 * and records the screen with both trackers. It also stores the tracking name that the
 * forgot-password click later passes on.
 */
package de.quatadex.app.features.account.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.binding.AccountFormBase
import de.quatadex.app.R
import de.quatadex.app.features.account.forgotpassword.ForgotPasswordNavArgs
import de.quatadex.app.features.account.registration.RegistrationNavArgs
import de.quatadex.corex.presentation.BaseBindingFragment
import app.presentation.extensions.launchWhenCreatedAndRepeatOnResume
import kotlinx.coroutines.launch
import oc.ActionAccountFragmentToForgotPasswordFragment
import oc.ActionAccountFragmentToRegistrationFragment
import oc.LoginToAccountFragmentArgs
import oc.emailEditTextChanged
import oc.logIn
import oc.loginButtonClicked
import oc.LoginToAccountViewAction
import oc.LoginToAccountViewActionHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.pagetype.PageType
import app.viewaction.ViewAction.NavigationAction

class LoginToAccountFragment :
    BaseBindingFragment<AccountFormBase, LoginToAccountViewAction>(
        R.layout.fragment_login_to_account
    ),
    LoginToAccountViewActionHandler {

    /**
     * Built on first use, which is either the view model factory below or onResume. A missing
     * nav-args entry falls back to the defaults, so rootPage is null and redirectVisibility is
     * true. requireArguments throws if the fragment has no arguments bundle.
     */
    private val navArgs by lazy { LoginToAccountFragmentArgs.fromBundle(requireArguments()).loginToAccountNavArgs ?: LoginToAccountNavArgs() }
    /**
     * Empty until the first onResume sets it; the forgot-password click sends whatever value it
     * holds at that moment.
     */
    private var pageType: String = ""

    override val viewModel: LoginToAccountViewModel by viewModel { parametersOf(navArgs) }

    override fun onResume() {
        super.onResume()

        // No return follows, so screen tracking below still runs after the back navigation is
        // emitted.
        if (viewModel.isUserLoggedInUseCase.isActive()) {
            viewModel.emitNavigationAction(NavigationAction.NavigateBackAction)
        }

        val rootPageName = PageType.LOOKUP.fromKey(navArgs.rootPage).trackingName
        firebaseTracker.trackScreen(rootPageName, requireActivity())
        analyticsTracker.trackScreen(rootPageName)
        pageType = rootPageName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitleVisibility(true)
        binding.toolbar.setBackVisibility(true)
        binding.toolbar.setBackListener(this)

        // Collection restarts on each resume. Every new state replaces the binding's model, and a
        // state with redirectVisibility true moves focus to the password field.
        viewLifecycleOwner.launchWhenCreatedAndRepeatOnResume {
            viewModel.uiState.collect {
                binding.viewModel = it
                if (it.redirectVisibility) {
                    binding.passwordLayout.requestFocus()
                }
            }
        }

        binding.accountForgetPasswordButton.setOnClickListener {
            val args = ForgotPasswordNavArgs(pageType)
            viewModel.emitNavigationAction(
                NavigationAction.NavigateToNavDirection(
                    ActionAccountFragmentToForgotPasswordFragment(
                        args
                    )
                )
            )
        }
        binding.accountLoginButton.setOnClickListener {
            val email: String =
                binding.accountEmailEdittext.text.toString().trim()
            val password =
                binding.confirmInput.text.toString().trim()

            val defaultValidation = with(email) {
                !isEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
            }

            if (defaultValidation) {
                viewModel.viewModelScope.launch {
                    logIn(viewModel, email, password)
                }
            } else {
                // Invalid e-mail: handled in the view model's own scope
                viewModel.launch {
                    loginButtonClicked(viewModel)
                }
            }
        }

        val emailEditText: TextView = binding.accountEmailEdittext
        emailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Only this callback acts, so each edit, including every typed character, triggers
                // emailEditTextChanged.
                override fun afterTextChanged(s: Editable?) {
                    viewModel.launch {
                        emailEditTextChanged(viewModel)
                    }
                }
            })
        binding.redirectToRegistrationButton.setOnClickListener {
            val rootPage = viewModel.params.rootPage ?: ""
            // Login entry points map to their matching registration pages, and any other key,
            // including one from a null rootPage, falls to ACCOUNT_REGISTRATION. The enum name,
            // not its key, is passed on.
            val registrationPageType = when (PageType.LOOKUP.fromKey(rootPage)) {
                PageType.HOME_LOGIN -> PageType.HOME_REGISTRATION
                PageType.CART_LOGIN -> PageType.CART_REGISTRATION
                PageType.WISHLIST_LOGIN -> PageType.WISHLIST_REGISTRATION
                else -> PageType.ACCOUNT_REGISTRATION
            }
            val registrationNavArgs = RegistrationNavArgs(registrationPageType.name, redirectVisibility = false)

            viewModel.emitNavigationAction(
                NavigationAction.NavigateToNavDirection(
                    ActionAccountFragmentToRegistrationFragment(
                        registrationNavArgs
                    )
                )
            )

        }
    }

    /**
     * Required by LoginToAccountViewActionHandler; the message goes straight to showErrorDialog.
     */
    override fun showErrorMessage(errorMessage: String) {
        showErrorDialog(errorMessage)
    }
}
