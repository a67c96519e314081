/*
 * Loads the warehouse list once, when the view model is created, and exposes it as LiveData.
 * Observers see Loading first, then Success with the mapped warehouses or Failure with the call's
 * error.
 */
package app.stores

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.ui.Resource
import app.inject.BaseViewModel2
import app.network.call.CallResult
import de.quatadex.app.domain.models.Warehouse
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import repository.ShippingRepository

class StoresViewModel(private val storeRepository: ShippingRepository) : BaseViewModel2() {

    /**
     * Starts as Loading, so observers that attach before the coroutine runs still get the loading
     * state.
     */
    private val mutableUiState = MutableLiveData<Resource<List<Warehouse>>>(Resource.Loading())
    val uiState: LiveData<Resource<List<Warehouse>>> = mutableUiState

    init {
        // Launched in the view model's own coroutine scope, on the main thread as LiveData wants it
        launch(Dispatchers.Main) {
            mutableUiState.value = Resource.Loading()
            val warehouses = storeRepository.getWarehouses()
            // A null list gives an empty Success. Any result that is not a Success is cast to
            // Failure, and its error is passed on.
            mutableUiState.value = if (warehouses is CallResult.Success)
                Resource.Success(warehouses.value.orEmpty().map {
                    Warehouse(it)
                })
            else Resource.Failure((warehouses as CallResult.Failure).error)
        }
    }
}
