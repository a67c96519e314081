package app.account.di

import app.orders.OrderListNavArgs
import app.usecases.TrackerUseCase
import app.usecases.UserStatusUseCase
import app.user.UserRepositoryHolder
import de.quatadex.app.features.account.orders.OrderListViewModel
import orderusecases.CreateOrderModelItemsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import parcel.GetOrderParcelOverviewStatusUseCase
import resources.ResourceProvider

/**
 * The first injection parameter must be a OrderListNavArgs;
 * the other arguments come from the scope in the order the constructor declares them.
 */
object OrderListViewModelDefinition : Function2<Scope, ParametersHolder, OrderListViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): OrderListViewModel = OrderListViewModel(
        parameters.component1<OrderListNavArgs>(),
        scope.get<UserRepositoryHolder>(),
        scope.get<UserStatusUseCase>(),
        scope.get<TrackerUseCase>(),
        scope.get<CreateOrderModelItemsUseCase>(),
        scope.get<GetOrderParcelOverviewStatusUseCase>(),
        scope.get<ResourceProvider>()
    )
}
