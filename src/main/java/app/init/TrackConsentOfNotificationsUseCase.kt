package app.init

import app.network.call.CallResult
import analytics.AnalyticsTracker
import repository.AppSettingsStore
import repository.CustomerRepository
import errors.ErrorParser

class TrackConsentOfNotificationsUseCase constructor(
    val tracker: AnalyticsTracker,
    val userRepository: CustomerRepository,
    val settingsRepository: AppSettingsStore,
    val errorParser: ErrorParser,
) {
    /**
     * A failed customer call gives null; on success the customer's email is returned unchanged.
     */
    suspend fun fetchEmail(): String? {
        val result = userRepository.getCustomer()
        return when (result) {
            is CallResult.Success -> result.value.email
            is CallResult.Failure -> null
        }
    }
}
