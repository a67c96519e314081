package app.consumers

import app.welsadex.CarCompatibilityState
import de.quatadex.app.domain.models.CompatibleCarsDetails
import de.quatadex.app.features.catalog.ui.productdetails.productdetailssubpage.CarCompatibilityViewModel
import io.reactivex.functions.Consumer

/** Publishes the grouped compatible cars and their count; the page then shows the list. */
class CarsSuccessConsumer(private val model: CarCompatibilityViewModel, private val kind: Int) :
    Consumer<Map<String, List<CompatibleCarsDetails>>> {
    override fun accept(carsByGroup: Map<String, List<CompatibleCarsDetails>>) {
        model.carsByGroup.value = carsByGroup
        model.itemCount.value = carsByGroup.values.sumOf { it.size }
        model.state.value = CarCompatibilityState.Content
    }
}

/** A failed lookup shows the page's error view with its reload button. */
class CarsErrorConsumer(private val model: CarCompatibilityViewModel, private val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        model.state.value = CarCompatibilityState.Error
    }
}
