package app.dashboard

import de.quatadex.app.domain.models.Garage
import de.quatadex.app.domain.models.ShoppingCartState
import de.quatadex.app.features.catalog.ui.dashboard.DashboardViewModel
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch

/** Rx schedulers the dashboard's repository observers subscribe on. */
internal object SchedulerProvider {
    fun io(): Scheduler = Schedulers.io()
}

internal val DashboardViewModel.schedulerProvider get() = SchedulerProvider
internal val DashboardViewModel.garageRepository get() = userRepository
internal suspend fun DashboardViewModel.dashboardCategoriesUseCase(carId: String?) =
    getDashboardCategoriesUseCase.execute(carId.orEmpty())

/** The categories are those of the garage's car, so a garage change loads them again. */
internal fun DashboardViewModel.onGarageChanged(garage: Garage) {
    launch { UpdateCategoriesCoroutine(this@onGarageChanged).run() }
}

/** A cart change decides again which promotions can still be activated. */
internal fun DashboardViewModel.onShoppingCartStateChanged(shoppingCartState: ShoppingCartState) {
    launch { CheckPromotionsLambda(this@onShoppingCartStateChanged).invoke() }
}

internal fun DashboardViewModel.setActivationButtonState() {
    launch { setActivationButtonStateAsDefault() }
}
