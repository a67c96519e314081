package app.onboarding

import de.quatadex.app.onboarding.OnboardingActivity
import io.reactivex.disposables.Disposable

class OnboardingCountryLookup(private val activity: OnboardingActivity) : () -> Disposable {

    /**
     * Runs the repository step that completes the onboarding and returns its subscription; the result and any error
     * are ignored.
     */
    override fun invoke(): Disposable =
        activity.viewModel.saveAddresses()
            .subscribe(
                {},
                {}
            )
}
