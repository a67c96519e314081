/*
 * Builds the account service page from a bound layout. Most buttons either open a URL from string
 * resources or navigate to an in-app web view with a URL and a title. A licences button opens the
 * OSS licence screen, and a version label shows the app version. Work that goes through the view
 * model is sent as actions: navigation actions for the web views, and ShowAppVersionData or
 * CopyText for the version dialog and its copy button. The fragment also implements
 * ServiceViewActionHandler through showAppVersion and copyText.
 */
package de.quatadex.app.features.account.services

import app.analytics.AnalyticsEvent
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.binding.ServicesBinding
import de.quatadex.app.R
import de.quatadex.app.util.BuildValuesProvider
import de.quatadex.app.util.getAppVersion
import de.quatadex.corex.presentation.BaseBindingFragment
import eventreporting.reportEvent
import eventtracking.trackEvent
import fragmentutils.copyToClipboard
import fragmentutils.openUrl
import app.viewaction.ViewAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.services.webview.ActionMoveServiceToServiceWebview
import app.services.webview.ServiceViewAction
import app.services.webview.ServiceViewActionHandler

class ServiceFragment :
    BaseBindingFragment<ServicesBinding, ServiceViewAction>(R.layout.fragment_service),
    ServiceViewActionHandler {

    override val viewModel: ServiceViewModel by viewModel()

    /**
     * The application context must implement BuildValuesProvider, or this cast throws
     * ClassCastException. The dialog uses the app version as its title and the given message as
     * its body.
     */
    override fun showAppVersion(message: String) {
        val title = (requireContext().applicationContext as BuildValuesProvider).getAppVersion()
        val copyButtonText = getString(R.string.dialog_button_copy)
        val okButtonText = getString(R.string.dialog_button_ok)
        // A theme id of 0 applies no override theme. OK only dismisses the dialog, while the copy
        // button sends CopyText through the view model instead of copying directly.
        MaterialAlertDialogBuilder(requireContext(), 0)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(okButtonText) { _, _ -> }
            .setNegativeButton(copyButtonText) { _, _ ->
                viewModel.emitAction(ServiceViewAction.CopyText(message))
            }
            .create()
            .show()
    }

    override fun onResume() {
        super.onResume()
        // Both trackers record the page on every resume, so returning from an opened page or web
        // view counts as another view.
        firebaseTracker.trackScreen("pageType_servicePage", requireActivity())
        adjustTracker.trackPageView("pageType_servicePage")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            // binding is read before super.onViewCreated runs, so it must already be available at
            // this point.
            super.onViewCreated(view, savedInstanceState)
            topBar.setBackVisibility(true)
            topBar.setBackListener(this@ServiceFragment)

            // The FAQ, warranty and contact buttons share one pattern. Each opens its URL, then
            // sends the same event to both the tracker and the event reporter of the matching view
            // model use case, with the three middle arguments passed as null.
            faqButton.setOnClickListener {
                openUrl(getString(R.string.faq_buttonUrl))
                val useCase = viewModel.trackFAQButtonUseCase
                trackEvent(AnalyticsEvent.FAQ, null, null, null, useCase.tracker)
                reportEvent(AnalyticsEvent.FAQ, null, null, null, useCase.eventReporter)
            }

            warrantyButton.setOnClickListener {
                openUrl(getString(R.string.warranty_buttonUrl))
                val useCase = viewModel.trackWarrantyButtonUseCase
                trackEvent(AnalyticsEvent.RETOURS_WARRANTY, null, null, null, useCase.tracker)
                reportEvent(AnalyticsEvent.RETOURS_WARRANTY, null, null, null, useCase.eventReporter)
            }
            contactButton.setOnClickListener {
                openUrl(getString(R.string.contact_buttonUrl))
                val useCase = viewModel.trackContactUsButtonUseCase
                trackEvent(AnalyticsEvent.CONTACT_US, null, null, null, useCase.tracker)
                reportEvent(AnalyticsEvent.CONTACT_US, null, null, null, useCase.eventReporter)
            }
            // The imprint, privacy and terms buttons stay in the app and emit a navigation action
            // to the service web view, carrying the page URL and its title.
            imprintButton.setOnClickListener {
                viewModel.emitNavigationAction(
                    ViewAction.NavigationAction.NavigateToNavDirection(
                        ActionMoveServiceToServiceWebview(
                            getString(R.string.imprint_buttonUrl),
                            getString(R.string.imprint)
                        )
                    )
                )
            }
            dataPrivacyButton.setOnClickListener {
                viewModel.emitNavigationAction(
                    ViewAction.NavigationAction.NavigateToNavDirection(
                        ActionMoveServiceToServiceWebview(
                            getString(R.string.dataPrivacy_buttonUrl),
                            getString(R.string.dataPrivacy)
                        )
                    )
                )
            }
            termsButton.setOnClickListener {
                viewModel.emitNavigationAction(
                    ViewAction.NavigationAction.NavigateToNavDirection(
                        ActionMoveServiceToServiceWebview(
                            getString(R.string.termsAndConditions_buttonUrl),
                            getString(R.string.termsAndConditions)
                        )
                    )
                )
            }
            licencesButton.setOnClickListener {
                // The title is set on the activity class before the start, so the licence screen
                // opens already titled.
                OssLicensesMenuActivity.setActivityTitle(getString(R.string.licences))
                startActivity(Intent(context, OssLicensesMenuActivity::class.java))
            }
            // The label shows the version formatted through app_version_str, using the same
            // BuildValuesProvider cast as the dialog.
            appVersion.text = getString(
                R.string.app_version_str,
                (requireContext().applicationContext as BuildValuesProvider).getAppVersion()
            )
            // A long press passes the label's whole formatted text, not the raw version, as the
            // dialog message. Returning true consumes the long click.
            appVersion.setOnLongClickListener {
                viewModel.emitAction(ServiceViewAction.ShowAppVersionData(appVersion.text.toString()))
                true
            }
        }

    }


    /**
     * The message is copied as given, with null passed as the second argument.
     */
    override fun copyText(message: String) {
        copyToClipboard(message, null)
    }
}
