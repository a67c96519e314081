/*
 * Shows the onboarding intro screen. It inflates the layout and checks it itself, then records a
 * screen view with two trackers. Clicking the intro button starts a country lookup and closes the
 * screen. Lookups are kept in a container that is disposed in onDestroy, so a lookup started just
 * before finish is released when the activity is destroyed. Pressing back closes the whole task
 * instead of returning to an earlier screen.
 */
package de.quatadex.app.onboarding

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.binding.layouts.SingleButtonBinding
import com.google.android.material.button.MaterialButton
import de.quatadex.app.R
import disposal.DisposableContainer
import base.BaseActivity
import app.onboarding.OnboardingCountryLookup
import repository.CustomerRepository

class OnboardingActivity : BaseActivity(R.layout.activity_onboarding) {

    /**
     * Resolved from Koin through OnboardingViewModelResolver on first access only; SYNCHRONIZED
     * makes concurrent first reads share one instance.
     */
    val viewModel: CustomerRepository by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        OnboardingViewModelResolver(this)
    )

    private lateinit var binding: SingleButtonBinding
    private val disposables = DisposableContainer()

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.activity_slide_in_from_bottom, R.anim.hold)

        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_onboarding, null, false)
        // Every required child must be present; otherwise the first missing id is reported.
        var missingId = R.id.guideline
        if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline) != null) {
            missingId = R.id.onboarding_intro_button
            val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.onboarding_intro_button)
            if (button != null) {
                missingId = R.id.onboarding_intro_icon_logo
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.onboarding_intro_icon_logo) != null) {
                    missingId = R.id.onboarding_intro_icon_stickers
                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.onboarding_intro_icon_stickers) != null) {
                        // The inflated root is cast to ConstraintLayout, so a layout with a
                        // different root type throws ClassCastException here.
                        val layout = view as ConstraintLayout
                        binding = SingleButtonBinding(layout, button)
                        setContentView(layout)

                        getFirebaseTracker().trackScreen("pageType_welcomeScreen", this)
                        getAdjustTracker().trackPageView("pageType_welcomeScreen")

                        binding.onboardingIntroButton.setOnClickListener {

                            disposables.add(OnboardingCountryLookup(this))

                            finish()
                        }
                        return
                    }
                }
            }
        }
        // missingId is advanced just before each lookup, so it names the first absent child; for
        // example, with the guideline found but no button, it is onboarding_intro_button.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {

        disposables.dispose()

        super.onDestroy()
    }

    override fun onBackPressed() {

        // finishAffinity also closes the activities below this one in the task, so back leaves the
        // app rather than returning to a previous screen.
        finishAffinity()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
