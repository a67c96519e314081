/*
 * Koin factory for the service screen's view model. It takes the FAQ, contact and warranty button
 * trackers, the current-customer use case and the check for whether customer tracking data may be
 * shown.
 */
package app.account.di

import app.usecases.account.GetCurrentCustomerUseCase
import app.usecases.account.TrackContactUsButtonUseCase
import app.usecases.account.TrackWarrantyButtonUseCase
import customertracking.IsDisplayOfCustomerTrackingDataEnabledUseCase
import de.quatadex.app.features.account.services.ServiceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecase.TrackFAQButtonUseCase

/**
 * Parameters are ignored; every argument comes from the scope in the order the constructor
 * declares them.
 */
object ServiceViewModelDefinition : Function2<Scope, ParametersHolder, ServiceViewModel> {
    /**
     * The arguments are passed by position, so they must keep the constructor's order.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ServiceViewModel = ServiceViewModel(
        scope.get<TrackFAQButtonUseCase>(),
        scope.get<TrackContactUsButtonUseCase>(),
        scope.get<TrackWarrantyButtonUseCase>(),
        scope.get<GetCurrentCustomerUseCase>(),
        scope.get<IsDisplayOfCustomerTrackingDataEnabledUseCase>()
    )
}
