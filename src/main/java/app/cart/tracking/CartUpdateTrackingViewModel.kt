/*
 * Publishes a one-shot stream that pairs the selected car's summary with the latest checkout info.
 * At construction it gives the prefetch scheduler a task that subscribes to the cart repository's
 * checkout stream and sends each distinct value to prepareSelectedCar, which posts the result. The
 * view model owns the scheduler, and onCleared cancels it before the base cleanup runs.
 */
package app.cart.tracking

import app.common.ui.SingleLiveEvent
import app.data.repository.TrackingCartUpdateInfo
import app.events.ErrorHandlers
import app.inject.BaseViewModel2
import app.prefetch.PrefetchScheduler
import repository.CarCatalogRepository
import repository.CartRepository
import repository.CustomerRepository

class CartUpdateTrackingViewModel constructor(
        internal val carDataRepository: CarCatalogRepository,
        private val shoppingCartRepository: CartRepository,
        internal val userRepository: CustomerRepository,
        private val fragmentName: String
) : BaseViewModel2() {

    private val prefetcher = PrefetchScheduler()
    /**
     * This is internal so the prepareSelectedCar extension can post to it; state exposes the same
     * object.
     */
    internal val stateLiveData = SingleLiveEvent<Pair<CarSummary?, TrackingCartUpdateInfo>>()
    val state: SingleLiveEvent<Pair<CarSummary?, TrackingCartUpdateInfo>> = stateLiveData

    init {
        // start runs inside the task, before the subscription. distinctUntilChanged stops equal
        // checkout values from triggering another car lookup.
        prefetcher.task = {
            shoppingCartRepository.observeCheckout()
                    .hide()
                    .let {
                        prefetcher.start()
                        it.distinctUntilChanged()
                                .subscribe({ cart -> prepareSelectedCar(cart) }, ErrorHandlers.onError)
                    }
        }
    }

    override fun onCleared() {
        prefetcher.cancel()
        super.onCleared()
    }
}
