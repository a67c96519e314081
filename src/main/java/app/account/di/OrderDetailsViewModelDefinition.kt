package app.account.di

import app.parcels.ParcelDetailUseCase
import app.usecases.UserStatusUseCase
import app.usecases.UserUseCase
import de.quatadex.app.features.account.orderDetail.OrderDetailNavArgs
import de.quatadex.app.features.account.orderDetail.OrderDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The first injection parameter must be a OrderDetailNavArgs;
 * the other arguments come from the scope in the order the constructor declares them.
 */
object OrderDetailsViewModelDefinition : Function2<Scope, ParametersHolder, OrderDetailsViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): OrderDetailsViewModel = OrderDetailsViewModel(
        parameters.component1<OrderDetailNavArgs>(),
        scope.get<UserUseCase>(),
        scope.get<ParcelDetailUseCase>(),
        scope.get<UserStatusUseCase>()
    )
}
