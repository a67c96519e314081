/*
 * Shows the account settings screen, with links to the privacy and notification screens and a
 * button that opens a feedback email. Navigation clicks do not move directly; they hand a
 * navigation action to the view model. A feedback tap builds an identifier and stores it in the
 * view model's state. A collector on that state opens the email with the identifier in its
 * subject, then clears it. Each resume records a screen view with both trackers under the same
 * page type key.
 */
package de.quatadex.app.features.account.setting

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import app.binding.SettingsBinding
import de.quatadex.app.R
import de.quatadex.corex.presentation.BaseBindingFragment
import events.ParametersHolderFactory
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.repeatOnLifecycle
import util.sendEmail
import app.viewaction.BaseView
import app.viewaction.BaseViewAction
import app.viewaction.ViewAction

class SettingFragment :
    BaseBindingFragment<SettingsBinding, BaseViewAction<BaseView>>(R.layout.fragment_setting) {

    override val viewModel: SettingViewModel by viewModel { ParametersHolderFactory.create() }

    override fun onResume() {
        super.onResume()

        firebaseTracker.trackScreen(
            "pageType_accountSettings",
            requireActivity()
        )
        adjustTracker.trackPageView("pageType_accountSettings")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setBackVisibility(true)
        binding.toolbar.setBackListener(this)

        // Collection runs only while the view is at least STARTED and restarts each time the view
        // returns. The state flow replays its current value on restart, so clearing the identifier
        // after sending stops the email from opening again.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(this@SettingFragment.viewLifecycleOwner, Lifecycle.State.STARTED) {
                viewModel.uiState.collect { uiState ->
                    if (uiState.emailIdentifier.isNotEmpty()) {
                        sendEmail(
                            arrayOf(getString(R.string.feedback_email)),
                            getString(R.string.feedback_email_subject, uiState.emailIdentifier),
                            getString(R.string.feedback_email_text)
                        )

                        viewModel.clearEmailIdentifier()
                    }
                }
            }
        }

        binding.privacySecurityCardView.setOnClickListener {
            viewModel.emitNavigationAction(
                ViewAction.NavigationAction.NavigateToNavDirection(
                    ActionOnlyNavDirections(R.id.action_settingFragment_to_PrivacyFragment)
                )
            )
        }

        binding.notificationsCardView.setOnClickListener {
            viewModel.emitNavigationAction(
                ViewAction.NavigationAction.NavigateToNavDirection(
                    ActionOnlyNavDirections(R.id.action_settingFragment_to_notificationSettingsFragment)
                )
            )
        }

        binding.feedbackButton.setOnClickListener {
            val userId = viewModel.getUserId()

            // Reversed first 13 characters of the user id, or a random id otherwise
            val emailIdentifier = if (userId.isNotEmpty()) {
                // The range 0..12 is inclusive, so it takes 13 characters; for example,
                // "abcdefghijklmnop" becomes "abcdefghijklm", reversed to "mlkjihgfedcba". A user
                // id of 12 or fewer characters falls back to a random id, as an empty one does.
                if (userId.length >= 13) {
                    StringBuilder(userId.substring(0..12)).reverse().toString()
                } else {
                    viewModel.generateRandomId()
                }
            } else {
                viewModel.generateRandomId()
            }

            // The identifier only goes into the state here; the collector above sends the email.
            viewModel.provideEmailIdentifier(emailIdentifier)
        }
    }
}
