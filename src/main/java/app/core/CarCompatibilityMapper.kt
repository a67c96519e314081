package app.core

import de.quatadex.app.domain.models.CompatibleCarsDetails
import io.reactivex.functions.Function

/**
 * Groups a product's compatible cars for the expandable list of the car compatibility page, by
 * manufacturer (cars without one go under an empty title).
 */
class CarCompatibilityMapper : Function<List<CompatibleCarsDetails>, Map<String, List<CompatibleCarsDetails>>> {
    override fun apply(cars: List<CompatibleCarsDetails>): Map<String, List<CompatibleCarsDetails>> =
        cars.groupBy { it.manufacturer.orEmpty() }

    companion object {
        @JvmField val INSTANCE = CarCompatibilityMapper()
    }
}
