/*
 * Holds the LiveData behind the car compatibility page and starts its loading. The state begins as
 * Loading. Loaders are handed to the base class through addLoader: one is
 * CarCompatibilityLoadAction, which receives this view model, and another is added on each Reload
 * event.
 */
package de.quatadex.app.features.catalog.ui.productdetails.productdetailssubpage

import androidx.lifecycle.MutableLiveData
import de.quatadex.app.domain.models.CompatibleCarsDetails
import de.quatadex.app.domain.models.Garage
import de.quatadex.app.presentation.base.BasePresenterViewModel
import app.welsadex.CarCompatibilityLoadAction
import app.welsadex.CarCompatibilityState
import repository.CustomerRepository
import repository.ProductRepository
import io.reactivex.disposables.Disposable

class CarCompatibilityViewModel(
    val catalogRepository: ProductRepository,
    val userRepository: CustomerRepository,
    val params: Params
) : BasePresenterViewModel<Any>() {

    val carsByGroup = MutableLiveData<Map<String, List<CompatibleCarsDetails>>>()
    val itemCount = MutableLiveData<Int>()
    val state = MutableLiveData<CarCompatibilityState>()

    /**
     * Loading is set before any loader is added.
     */
    init {
        with(state) {
            value = CarCompatibilityState.Loading
            addLoader(CarCompatibilityLoadAction(this@CarCompatibilityViewModel))
            // The garage loader sets the state back to Loading before subscribing, and both
            // subscribe callbacks are empty.
            addLoader {
                val garage = userRepository.observeGarage()
                startLoading()
                garage.subscribe({ }, { })
            }
        }
    }

    /**
     * Passes the loader unchanged to the base class's addDisposable.
     */
    fun addLoader(loader: () -> Disposable) = addDisposable(loader)

    // The list is being loaded: the page shows its loading view.
    fun showLoading() {
        state.value = CarCompatibilityState.Loading
    }

    fun startLoading() = showLoading()

    // The reload button of the error view loads the cars again.
    fun sendEvent(event: CarCompatibilityEvent) {
        when (event) {
            // Each Reload adds a new CarCompatibilityLoadAction, and earlier loaders are not
            // removed here.
            CarCompatibilityEvent.Reload -> addLoader(CarCompatibilityLoadAction(this))
        }
    }

    data class Params(val productId: String)
}
