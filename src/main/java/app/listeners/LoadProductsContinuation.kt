/*
 * Loads the filters for a category, then asks the main view to open that category. The filter load
 * finishes before the view is touched.
 */
package app.listeners

import de.quatadex.app.MainActivityViewModel
import de.quatadex.app.domain.models.Filter
import de.quatadex.app.domain.models.ProductCategory

suspend fun loadProductsContinuation(
    model: MainActivityViewModel,
    category: ProductCategory,
    filters: List<Filter>,
) {
    // This is null when the garage has no value yet or no car is selected, and it is passed on as
    // null.
    val car = model.garage.value?.getSelectedCar()?.carId
    val filterId = category.filterSetIdentifier
    model.filterRepository.loadFilters(filterId, null, car, filters)

    (model.view as MainView?)?.openCategory(category, filters)
}
