/*
 * Shows the account dashboard and hands every button tap to its view model, either as a navigation
 * action or as a logout call. While the view is at least started, it collects the view model's
 * state flow into the data-binding variable and shows or hides the loading view from the state's
 * loading flag. Each resume asks the view model to reload the current user, so the dashboard is
 * refreshed whenever the fragment comes back to the foreground. A login request from the
 * view-action handler opens a three-button dialog instead of navigating.
 */
package de.quatadex.app.features.account.dashboard

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import de.quatadex.app.R
import de.quatadex.app.features.account.registration.RegistrationNavArgs
import de.quatadex.corex.presentation.BaseBindingFragment
import account.dashboard.AccountDashboardFragmentToAccountAction
import account.dashboard.AccountDashboardFragmentToRegistrationAction
import account.dashboard.AccountDashboardViewAction
import account.dashboard.AccountDashboardViewActionHandler
import app.binding.AccountDashboardBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.viewaction.ViewAction
import dialogs.showAlertDialog
import app.util2.FragmentUiHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountDashboardFragment :
    BaseBindingFragment<AccountDashboardBinding, AccountDashboardViewAction>(R.layout.fragment_account_dashboard),
    AccountDashboardViewActionHandler {

    /**
     * Koin resolves this view model for the fragment, and the overridden viewModel getter returns
     * this same instance.
     */
    private val dashboardViewModel by viewModel<AccountDashboardViewModel>()

    /**
     * Holds the last id passed to trackScreen and stays empty until the first call.
     */
    private var trackerID = ""
    override val viewModel get() = dashboardViewModel

    /**
     * Stores the id, then reports the same screen to both trackers; requireActivity throws if the
     * fragment is not attached, so this must run while it is.
     */
    override fun trackScreen(trackerId: String) {
        trackerID = trackerId
        firebaseTracker.trackScreen(trackerID, requireActivity())
        analyticsTracker.trackScreen(trackerID)
    }

    override fun onResume() {
        // The reload is requested before the base onResume runs, and it returns at once because
        // fetchCurrentUserInfo only launches a coroutine.
        viewModel.fetchCurrentUserInfo()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // repeatOnLifecycle cancels collection on stop and restarts it on start, so binding is
        // never touched after the view is gone, and each restart first receives the StateFlow's
        // current value.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.cartState.collect {
                    // Each emitted state replaces the binding variable whole, and the layout
                    // expressions read their fields from it.
                    binding.viewModel = it

                    binding.loadingView.apply {
                        // For example, a state with isLoading = true shows the loading view, and
                        // the next state with isLoading = false hides it.
                        if (!it.isLoading) hide() else show()
                    }
                }
            }
        }

        // No button navigates directly; each one hands a NavDirections to the view model, which
        // passes it to emitNavigationAction.
        binding.accountLoginButton.setOnClickListener {
            viewModel.sendAction(
                ViewAction.NavigationAction.NavigateToNavDirection(AccountDashboardFragmentToAccountAction(null))
            )
        }

        binding.accountRegisterButton.setOnClickListener {
            viewModel.sendAction(
                ViewAction.NavigationAction.NavigateToNavDirection(
                    AccountDashboardFragmentToRegistrationAction(
                        RegistrationNavArgs()
                    )
                )
            )
        }

        // The remaining items use ActionOnlyNavDirections, which carry only an action id and no
        // arguments.
        binding.accountEditProfile.setOnClickListener {
            viewModel.sendAction(
                ViewAction.NavigationAction.NavigateToNavDirection(
                    ActionOnlyNavDirections(R.id.action_accountDashboardFragment_to_personalDataFragment)
                )
            )
        }

        binding.accountMyOrdersViewItem.setOnClickListener {
            viewModel.sendAction(
                ViewAction.NavigationAction.NavigateToNavDirection(
                    ActionOnlyNavDirections(R.id.action_accountDashboardFragment_to_myOrdersFragment)
                )
            )
        }

        binding.accountNewsletterViewItem.setOnClickListener {
            viewModel.sendAction(
                ViewAction.NavigationAction.NavigateToNavDirection(
                    ActionOnlyNavDirections(R.id.action_accountDashboardFragment_to_accountNewsletterFragment)
                )
            )
        }

        binding.accountSettingItem.setOnClickListener {
            viewModel.sendAction(
                ViewAction.NavigationAction.NavigateToNavDirection(
                    ActionOnlyNavDirections(R.id.action_accountDashboardFragment_to_settingFragment)
                )
            )
        }

        binding.accountServicesItem.setOnClickListener {
            viewModel.sendAction(
                ViewAction.NavigationAction.NavigateToNavDirection(
                    ActionOnlyNavDirections(R.id.action_accountDashboardFragment_to_serviceFragment)
                )
            )
        }

        binding.accountBusinessItem.setOnClickListener {
            viewModel.sendAction(
                ViewAction.NavigationAction.NavigateToNavDirection(
                    ActionOnlyNavDirections(R.id.action_accountDashboardFragment_to_b2BRegistrationFragment)
                )
            )
        }

        binding.accountLogout.setOnClickListener {
            // Logout runs in the view model, and the screen changes only through the next state
            // that the view model emits.
            viewModel.logOutUser()
        }
    }

    /**
     * Called through AccountDashboardViewActionHandler; it shows a dialog and does not navigate.
     */
    override fun onLoginRequested() {
        // requireContext throws if the fragment is detached, and the same context is reused for
        // every string and for the dialog.
        val context = requireContext()
        val title =
            context.getString(R.string.account_no_businessPlus_support_dialog_title)
        val message =
            context.getString(
                R.string.account_no_businessPlus_support_dialog_message,
                "030/123456-7890"
            )

        // Call dials a number and the neutral button opens the website URL from resources, both
        // through FragmentUiHelper with this fragment; OK has no callback.
        context.showAlertDialog(
            title = title,
            message = message,
            positiveButtonText = context.getString(R.string.dialog_call_button),
            positiveButtonCallback = {
                FragmentUiHelper.dialPhone(this, "+49301234567890")
            },
            neutralButtonText = context.getString(R.string.dialog_website_button),
            neutralButtonCallback = {
                FragmentUiHelper.openUrl(this, context.getString(R.string.website_url))
            },
            negativeButtonText = context.getString(R.string.dialog_button_ok)
        )
    }
}
