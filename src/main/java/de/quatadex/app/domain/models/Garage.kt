package de.quatadex.app.domain.models

data class Garage(
    val cars: List<GarageEntry> = emptyList(),
    val selectedCarId: String?
) {
    companion object {
        const val NO_CAR_SELECTED = "NO_CAR_SELECTED"
    }

    fun asDisplayList(): List<GarageEntry> {
        // True sorts first, so the selected car leads and the stable sort keeps the others' order.
        // onEach also sets isHighlighted on the same entries held in cars.
        return cars.sortedByDescending { it.carId == selectedCarId }.onEach { it.isHighlighted = it.carId == selectedCarId }
    }

    fun getCar(carId: String?): GarageEntry? {
        return cars.find { carId == it.carId }
    }

    /**
     * Returns the last car whose id differs from excludeCarId, or null if none does.
     */
    fun getSuitableSelectedCarByOrder(excludeCarId: String? = null): GarageEntry? {
        return cars.findLast { it.carId != excludeCarId }
    }

    fun getSelectedCar(): GarageEntry? {
        return getCar(selectedCarId)
    }

    fun hasCars() = cars.isNotEmpty()

}
