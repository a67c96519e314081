package app.onboarding

import de.quatadex.app.onboarding.OnboardingActivity
import tracking.ScreenEvent
import tracking.ScreenParam

class OnboardingCountryLookup(private val activity: OnboardingActivity) : () -> Any? {

    /**
     * Saves the addresses, then returns whatever trackEvent yields for the ONBOARDING screen with
     * the COUNTRY parameter.
     */
    override fun invoke(): Any? =
        activity.customerRepository.saveAddresses()
            .trackEvent(
                ScreenEvent.ONBOARDING,
                ScreenParam.COUNTRY
            )
}
