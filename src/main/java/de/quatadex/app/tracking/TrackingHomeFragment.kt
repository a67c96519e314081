/*
 * Shows the first consent screen, where the user accepts all tracking, declines it, or opens the
 * customize screen. Accepting sets all four trackers' enabled flags to true, and the toolbar's
 * right action sets them all to false. Both then run the same four apply methods and close the
 * hosting activity. The apply methods read those flags to enable or disable each tracker and
 * report the change, so the flags must be set just before they run.
 */
package de.quatadex.app.tracking

import app.analytics.AnalyticsEvent
import app.analytics.TrackingEvent
import analytics.AnalyticsTracker
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import de.quatadex.app.R
import de.quatadex.app.databinding.FragmentTrackingHomeBinding
import de.quatadex.app.presentation.base.BaseFragment
import de.quatadex.app.presentation.ui.custom.AppToolbar
import extensions.pageName
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.cart.tracking.SettingsViewModel

class TrackingHomeFragment :
    BaseFragment(R.layout.fragment_tracking_home),
    AppToolbar.RightActionListener {

    /**
     * Used only to clear settings when adjustTracker is turned on.
     */
    private val viewModel: SettingsViewModel by viewModel()
    private var binding: FragmentTrackingHomeBinding? = null

    /**
     * Declining clears every flag, so each apply method takes its off branch and sends its OFF
     * event before disabling.
     */
    override fun onRightActionClicked() {
        firebaseTracker.setEnabled(false)
        adjustTracker.setEnabled(false)
        exponeaTracker.setEnabled(false)
        googleTracker.setEnabled(false)
        applyTrackingChoice()
        applyAdjustTracking()
        applyExponeaTracking()
        applyGoogleTracking()
        activity?.finish()
    }

    /**
     * Enables before sending ADJUST_TRACKING_ON and disables only after sending
     * ADJUST_TRACKING_OFF, so both events are sent while the tracker is on. The direct
     * firebaseAnalytics log is skipped unless firebaseTracker is ready.
     */
    fun applyAdjustTracking() {
        if (adjustTracker.isEnabled()) {
            adjustTracker.enable()
            val params = mapOf("changeMethod" to "start_banner")
            if (firebaseTracker.isReady()) {
                firebaseTracker.firebaseAnalytics.logEvent("adjust_tracking_on", firebaseTracker.toBundle(params))
            }
            adjustTracker.send(
                AnalyticsEvent.ADJUST_TRACKING_ON,
                mapOf("changeMethod" to "start_banner"),
            )
            viewModel.settings.clearSettings()
        } else {
            val params = mapOf("changeMethod" to "start_banner")
            if (firebaseTracker.isReady()) {
                firebaseTracker.firebaseAnalytics.logEvent("adjust_tracking_off", firebaseTracker.toBundle(params))
            }
            adjustTracker.send(
                AnalyticsEvent.ADJUST_TRACKING_OFF,
                mapOf("changeMethod" to "start_banner"),
            )
            adjustTracker.disable()
        }
    }

    /**
     * exponeaTracker's own change is reported through firebaseTracker.
     */
    fun applyExponeaTracking() {
        if (exponeaTracker.isEnabled()) {
            exponeaTracker.enable()
            firebaseTracker.send(
                AnalyticsEvent.EXPONEA_TRACKING_ON,
                mapOf("changeMethod" to "start_banner"),
            )
        } else {
            firebaseTracker.send(
                AnalyticsEvent.EXPONEA_TRACKING_OFF,
                mapOf("changeMethod" to "start_banner"),
            )
            exponeaTracker.disable()
        }
    }

    /**
     * No event is reported for googleTracker.
     */
    fun applyGoogleTracking() {
        if (googleTracker.isEnabled()) {
            googleTracker.enable()
        } else {
            googleTracker.disable()
        }
    }

    /**
     * Runs first in each commit, so firebaseTracker is switched before the later methods send
     * through it. TRACKING_ON/OFF goes to both firebaseTracker and adjustTracker.
     */
    fun applyTrackingChoice() {
        if (firebaseTracker.isEnabled()
        ) {
            firebaseTracker.enable()
            firebaseTracker.send(
                AnalyticsEvent.TRACKING_ON,
                mapOf("changeMethod" to "start_banner"),
            )
            adjustTracker.send(
                AnalyticsEvent.TRACKING_ON,
                mapOf("changeMethod" to "start_banner"),
            )
        } else {
            firebaseTracker.send(
                AnalyticsEvent.TRACKING_OFF,
                mapOf("changeMethod" to "start_banner"),
            )
            adjustTracker.send(
                AnalyticsEvent.TRACKING_OFF,
                mapOf("changeMethod" to "start_banner"),
            )
            firebaseTracker.disable()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = FragmentTrackingHomeBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        firebaseTracker.trackScreen("pageType_customerConsent", requireActivity())
        adjustTracker.trackPageView("pageType_customerConsent")
        val activity = requireActivity()
        // Unlike the other trackers, exponeaTracker gets its page event through setTracker
        // directly. The event carries the page type and the activity's pageName(), and is sent
        // only when isReady() is true.
        if (exponeaTracker.isReady()) {
            exponeaTracker.setTracker(
                TrackingEvent(
                    AnalyticsEvent.PAGE,
                    mapOf(
                        "pageType" to "pageType_customerConsent",
                        "page" to activity.pageName(),
                    ),
                    null,
                    null,
                ),
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Relies on onCreateView having set the binding; onDestroyView clears it again.
        binding!!.apply {
            trackingManageSettingsButton.setOnClickListener {
                // No arguments are passed, so the customize screen reads is_new_user as true and
                // shows its back button, which returns here.
                findNavController().navigate(R.id.action_trackingHomeFragment_to_trackingCustomizeFragment)
            }
            trackingBody.movementMethod = LinkMovementMethod.getInstance()
            toolbar.setBackVisibility(false)
            toolbar.setRightActionVisibility(true)
            toolbar.setRightActionText(getString(R.string.tracking_not_now))
            toolbar.setOnRightActionListener(this@TrackingHomeFragment)
            // Accepting sets all four flags to true, so every apply method takes its on branch,
            // including the settings clear in applyAdjustTracking.
            trackingAcceptButton.setOnClickListener {
                firebaseTracker.setEnabled(true)
                adjustTracker.setEnabled(true)
                exponeaTracker.setEnabled(true)
                googleTracker.setEnabled(true)
                applyTrackingChoice()
                applyAdjustTracking()
                applyExponeaTracking()
                applyGoogleTracking()
                activity?.finish()
            }
        }
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}

/**
 * Sends one consent event through the tracker, which passes it on only while its consent is on.
 */
internal fun AnalyticsTracker.send(event: AnalyticsEvent, params: Map<String, Any>) =
    setTracker(TrackingEvent.create(event, params))
