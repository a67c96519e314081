/*
 * Hands its tracking use cases to the service fragment as public properties, which the fragment
 * reads on button clicks. It also holds a customer use case and a tracking-data display flag use
 * case.
 */
package de.quatadex.app.features.account.services

import customertracking.IsDisplayOfCustomerTrackingDataEnabledUseCase
import de.quatadex.corex.presentation.BaseViewModel
import app.services.webview.ServiceViewAction
import app.usecases.account.GetCurrentCustomerUseCase
import app.usecases.account.TrackContactUsButtonUseCase
import usecase.TrackFAQButtonUseCase
import app.usecases.account.TrackWarrantyButtonUseCase

class ServiceViewModel(
    val trackFAQButtonUseCase: TrackFAQButtonUseCase,
    val trackContactUsButtonUseCase: TrackContactUsButtonUseCase,
    val trackWarrantyButtonUseCase: TrackWarrantyButtonUseCase,
    internal val getCurrentCustomerUseCase: GetCurrentCustomerUseCase,
    private val isDisplayOfCustomerTrackingDataEnabledUseCase: IsDisplayOfCustomerTrackingDataEnabledUseCase
) : BaseViewModel<ServiceViewAction>() {

    /**
     * The string is cut to its first five characters plus "..." and its last character, so
     * "abcdefgh" becomes "abcde...h" and "abc" becomes "abc...c". On an empty string, last()
     * throws and the result is "".
     */
    internal fun String.abbreviate(): String =
        runCatching { take(5) + "..." + last() }.getOrNull() ?: ""
}
