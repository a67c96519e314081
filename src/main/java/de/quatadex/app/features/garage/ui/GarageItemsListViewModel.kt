/*
 * Keeps the loaded list, the filtered list and the search text as LiveData that outlive the
 * fragment's views. filterItems matches the query case-insensitively: Manufacturer items by name,
 * ManufacturerModel and Car items by title, and it drops any other item type.
 */
package de.quatadex.app.features.garage.ui

import androidx.lifecycle.MutableLiveData
import de.quatadex.app.domain.models.GarageListItem
import de.quatadex.app.domain.models.Manufacturer
import de.quatadex.app.domain.models.ManufacturerModel
import de.quatadex.app.domain.models.refactor.car.Car
import de.quatadex.corex.presentation.BaseViewModel
import errors.ErrorParser
import app.viewaction.BaseView
import app.viewaction.BaseViewAction
import repository.CarCatalogRepository
import app.common.ui.Resource

class GarageItemsListViewModel(
    val carDataRepository: CarCatalogRepository,
    val errorParser: ErrorParser
) : BaseViewModel<BaseViewAction<out BaseView>>() {

    var allItems = MutableLiveData<Resource<List<GarageListItem>>>()
    var filteredItems = MutableLiveData<Resource<List<GarageListItem>>>()
    var searchQuery = MutableLiveData<String>()

    fun filterItems(searchValue: String) {
        val filteredList = mutableListOf<GarageListItem>()

        // When allItems is null, Loading or any other non-Success state, nothing is published and
        // filteredItems keeps its old value.
        allItems.value.let {
            if (it is Resource.Success) {
                for (item in it.data) {
                    when (item) {
                        is Manufacturer -> if (item.name.contains(
                                searchValue,
                                ignoreCase = true
                            )
                        ) {
                            filteredList.add(item)
                        }
                        is ManufacturerModel -> if (item.title.contains(
                                searchValue,
                                ignoreCase = true
                            )
                        ) {
                            filteredList.add(item)
                        }
                        is Car -> if (item.title.contains(searchValue, ignoreCase = true)) {
                            filteredList.add(item)
                        }
                    }
                }
                // An empty query republishes the original allItems value; otherwise the query "bm"
                // keeps a manufacturer named "BMW" and drops one named "Audi".
                filteredItems.value =
                    if (searchValue != "") Resource.Success(filteredList) else allItems.value
            }
        }
    }
}
