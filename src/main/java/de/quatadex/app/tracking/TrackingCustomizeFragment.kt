/*
 * Lets the user switch four trackers on or off and then commits that choice. onViewCreated first
 * sets each tracker's enabled flag (from isReady() on the returning-user path) and copies the
 * flags into the switches. Each switch then writes straight back to its tracker's flag. Saving, or
 * the toolbar's right action, runs the four apply methods in a fixed order and finishes the
 * hosting activity. Each apply method reads its flag to call enable() or disable() and to report
 * the change, so the flags must be set before the apply methods run.
 */
package de.quatadex.app.tracking

import app.analytics.AnalyticsEvent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import de.quatadex.app.R
import de.quatadex.app.databinding.FragmentTrackingCustomizeBinding
import de.quatadex.app.presentation.base.BaseFragment
import de.quatadex.app.presentation.ui.custom.AppToolbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.cart.tracking.SettingsViewModel

class TrackingCustomizeFragment :
    BaseFragment(R.layout.fragment_tracking_customize), AppToolbar.RightActionListener, AppToolbar.BackListener {

    /** Back from the customize screen returns to the consent home screen. */
    override fun onBackClicked() {
        findNavController().navigateUp()
    }

    /**
     * Resolved through Koin. Only its settings are used here, and they are cleared when
     * adjustTracker ends up enabled.
     */
    val viewModel: SettingsViewModel by viewModel()
    /**
     * Set in onCreateView and cleared in onDestroyView. onViewCreated reads it with !!, so it must
     * not be used outside that window.
     */
    private var binding: FragmentTrackingCustomizeBinding? = null

    /**
     * Reachable only on the returning-user path, where the right action is made visible. It keeps
     * firebaseTracker, adjustTracker and googleTracker enabled exactly when isReady() is true,
     * forces exponeaTracker off, then commits the same way as the save button.
     */
    override fun onRightActionClicked() {
        firebaseTracker.setEnabled(firebaseTracker.isReady())
        adjustTracker.setEnabled(adjustTracker.isReady())
        exponeaTracker.setEnabled(false)
        googleTracker.setEnabled(googleTracker.isReady())
        applyTrackingChoice()
        applyAdjustTracking()
        applyExponeaTracking()
        applyGoogleTracking()
        activity?.finish()
    }

    /**
     * An on flag enables the tracker before sending ADJUST_TRACKING_ON. An off flag sends
     * ADJUST_TRACKING_OFF before disabling it, so both events go out while the tracker is on. The
     * adjust_tracking_on/off entries are logged straight to firebaseAnalytics, and only when
     * firebaseTracker is ready.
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
     * Same on/off pattern, but the EXPONEA events are sent through firebaseTracker rather than
     * through the tracker being switched.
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
     * googleTracker is switched without any event being reported.
     */
    fun applyGoogleTracking() {
        if (googleTracker.isEnabled()) {
            googleTracker.enable()
        } else {
            googleTracker.disable()
        }
    }

    /**
     * Runs first in every commit, so firebaseTracker is already enabled or disabled when the later
     * methods send through it. TRACKING_ON/OFF is reported to both firebaseTracker and
     * adjustTracker.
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
        val binding = FragmentTrackingCustomizeBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen reports the screen view again.
        firebaseTracker.trackScreen("pageType_customerConsentDetails", requireActivity())
        adjustTracker.trackPageView("pageType_customerConsentDetails")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing key defaults to true and a missing arguments bundle gives null. Only an
        // explicit false selects the returning-user layout.
        val isNewUser = arguments?.getBoolean("is_new_user", true)
        binding!!.apply {
            if (isNewUser == false) {
                toolbar.setBackVisibility(false)
                toolbar.setRightActionVisibility(true)
                toolbar.setRightActionText(getString(R.string.tracking_not_now))
                toolbar.setOnRightActionListener(this@TrackingCustomizeFragment)
                // The switches below start from each tracker's isReady() result. exponeaTracker's
                // flag is left as it was.
                firebaseTracker.setEnabled(firebaseTracker.isReady())
                adjustTracker.setEnabled(adjustTracker.isReady())
                googleTracker.setEnabled(googleTracker.isReady())
                trackingTitle.text =
                    getString(R.string.tracking_manage_updated_security_privacy_title)
            } else {
                // Flags are not reset on this path, so the switches show whatever earlier calls
                // left.
                toolbar.setBackVisibility(true)
                toolbar.setBackListener(this@TrackingCustomizeFragment)
                toolbar.setRightActionVisibility(false)
            }

            // Each switch shows, and later writes, the flag of the tracker wired to it here.
            // Moving a switch only sets that flag; nothing is enabled or sent until save or the
            // right action.
            trackingGoogleSwitch.setChecked(firebaseTracker.isEnabled())
            trackingAdjustSwitch.setChecked(adjustTracker.isEnabled())
            trackingExponeaSwitch.setChecked(exponeaTracker.isEnabled())
            trackingFacebookSwitch.setChecked(googleTracker.isEnabled())

            trackingBody.movementMethod = LinkMovementMethod.getInstance()
            trackingGoogleSwitch.setOnCheckedChangeListener { _, isChecked ->
                firebaseTracker.setEnabled(isChecked)
            }
            trackingAdjustSwitch.setOnCheckedChangeListener { _, isChecked ->
                adjustTracker.setEnabled(isChecked)
            }
            trackingExponeaSwitch.setOnCheckedChangeListener { _, isChecked ->
                exponeaTracker.setEnabled(isChecked)
            }
            trackingFacebookSwitch.setOnCheckedChangeListener { _, isChecked ->
                googleTracker.setEnabled(isChecked)
            }
            // Same commit as onRightActionClicked but without resetting the flags, so the switch
            // positions are applied as the user left them.
            trackingSaveButton.setOnClickListener {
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
