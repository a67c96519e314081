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
    private val getCurrentCustomerUseCase: GetCurrentCustomerUseCase,
    private val isDisplayOfCustomerTrackingDataEnabledUseCase: IsDisplayOfCustomerTrackingDataEnabledUseCase
) : BaseViewModel<ServiceViewAction>() {

    /**
     * Keeps the first 5 characters and the last: "ABCDEFGH" gives "ABCDE...H", "abc" gives
     * "abc...c". An empty value makes last() throw, which yields "".
     */
    private fun shortenValue(value: String): String =
        runCatching { value.take(5) + "..." + value.last() }.getOrNull() ?: ""
}
