/*
 * Supplies the CustomerRepository lazily: each invocation asks the Koin container reachable from
 * the given component for one, with no qualifier or parameters.
 */
package de.quatadex.app.onboarding

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import repository.CustomerRepository

class OnboardingViewModelResolver(private val callbacks: ComponentCallbacks) :
    () -> CustomerRepository {

    override fun invoke(): CustomerRepository {
        return callbacks.getKoin().get(CustomerRepository::class, null, null)
    }

}
