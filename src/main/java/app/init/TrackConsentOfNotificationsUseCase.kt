/*
 * Bundles the tracker, the customer repository and the settings store that consent tracking needs,
 * and looks up the customer's email.
 */
package app.init

import app.network.call.CallResult
import analytics.AnalyticsTracker
import repository.AppSettingsStore
import repository.CustomerRepository
import errors.ErrorParser
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class TrackConsentOfNotificationsUseCase constructor(
    val tracker: AnalyticsTracker,
    val userRepository: CustomerRepository,
    val settingsRepository: AppSettingsStore,
    val errorParser: ErrorParser,
) {
    /** Consent tracking runs here: it fetches the customer over the network. */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Makes one customer call; on success it returns that customer's email, and on any failure it
     * returns null, which callers treat as having no email.
     */
    suspend fun fetchEmail(): String? {
        val result = userRepository.getCustomer()
        return when (result) {
            is CallResult.Success -> result.value.email
            is CallResult.Failure -> null
        }
    }
}
