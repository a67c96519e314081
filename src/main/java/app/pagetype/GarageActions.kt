package app.pagetype

import de.quatadex.app.domain.models.GarageEntry

interface GarageActions {

    fun setChecked2(checked: Boolean)

    fun reset()

    /**
     * With no arguments, no garage entry is passed and vinOnly is false, so the garage screens open to add a car.
     */
    fun select(garageEntry: GarageEntry? = null, vinOnly: Boolean = false)

    fun isActive(): Boolean

    /** Opens the garage backdrop's car list (product details' "fits your car" banner with cars in the garage). */
    fun openCarSelection() = reset()

    /** Opens the garage screens to add a car (the same banner with an empty garage). */
    fun openGarage() = select()
}
