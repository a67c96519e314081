/*
 * Watches the user's garage and publishes a one-shot progress event with the number of garage
 * entries and the number of entries that have a car id. The subscription is set up in init inside
 * the lifecycle-bound holder. Because of firstLoad, the first emission only clears the flag, so
 * observers see only later changes.
 */
package app.productlist

import app.inject.BaseViewModel2
import de.quatadex.app.domain.models.GarageEntry
import app.common.ui.SingleLiveEvent
import observers.CallbackObserver
import operators.MappedSource
import operators.WrappedSource
import repositories.UserRepository
import subscription.SubscriptionHolder

class UserProfileViewModel(private val userRepository: UserRepository) : BaseViewModel2() {
    private val mutableProgress = SingleLiveEvent<Pair<Int, Int>>()
    val progress: SingleLiveEvent<Pair<Int, Int>> = mutableProgress

    private val loadingTracker = SubscriptionHolder()
    private var firstLoad = true

    init {
        loadingTracker.bindToLifecycle {
            val garage = userRepository.observeGarage()
            // For example, three entries with one null carId give Pair(3, 2).
            val carCounts = WrappedSource(MappedSource(garage) { cars: List<GarageEntry> ->
                Pair(cars.size, cars.count { it.carId != null })
            })
            loadingTracker.clear()
            val observer = CallbackObserver<Pair<Int, Int>>(
                { counts ->
                    // The first emission only initialises the state
                    if (firstLoad) {
                        firstLoad = false
                    } else {
                        mutableProgress.value = counts
                    }
                },
                Throwable::printStackTrace
            )
            carCounts.withSchedulers().subscribe(observer)
            // The observer is the block's result and is handed back to bindToLifecycle.
            observer
        }
    }

}
