package de.quatadex.app.onboarding

import android.content.ComponentCallbacks
import c6.e_2
import repository.CustomerRepository

/**
 * Serves as a lazy initializer. Each invoke() repeats the lookup through callbacks.
 */
class OnboardingViewModelResolver(private val callbacks: ComponentCallbacks) :
    () -> CustomerRepository {

    override fun invoke(): CustomerRepository {
        return e_2.l(callbacks).a(CustomerRepository::class, null, null)
    }

}
