/*
 * Handles a tap on a garage list item according to the fragment's request code, which works as the
 * drill-down level. Level 0 stores the manufacturer and level 1 stores the model; both log the
 * choice to both trackers and then open the next level with the ids gathered so far. Any other
 * level stores the car type and reports the full path through the fragment's callback. Each branch
 * casts the item to the type its level lists, so an item of the wrong type throws
 * ClassCastException.
 */
package app.garage

import app.analytics.AnalyticsEvent
import app.analytics.EventLogger
import tracking.ProductDetailTracker
import de.quatadex.app.domain.models.GarageListItem
import de.quatadex.app.domain.models.Manufacturer
import de.quatadex.app.domain.models.ManufacturerModel
import de.quatadex.app.domain.models.refactor.car.Car
import de.quatadex.app.features.garage.ui.GarageItemsListFragment

class GarageItemClickHandler(private val fragment: GarageItemsListFragment) :
    ((GarageListItem) -> Unit) {

    override fun invoke(listItem: GarageListItem) {

        // This is set before any branch runs, so it stays set even if a later cast throws.
        fragment.argumentsLoaded = true

        val level = fragment.getRequestCode()
        val params = fragment.getSearchParams()

        when (level) {
            0 -> {
                fragment.carMakerId = listItem.id

                val manufacturer = listItem as Manufacturer

                EventLogger.logEvent(
                    AnalyticsEvent.IDENTIFY_MANUFACTURER,
                    mapOf("carManufacturer" to manufacturer.name),
                    null,
                    null,
                    fragment.firebaseTracker
                )
                ProductDetailTracker.trackEvent(
                    AnalyticsEvent.IDENTIFY_MANUFACTURER,
                    mapOf("carManufacturer" to manufacturer.name),
                    null,
                    null,
                    fragment.adjustTracker
                )

                // The next level receives the tapped id as the manufacturer, the model and type
                // ids already in the search params, and the manufacturer's display text as its
                // title.
                GarageItemsListFragment.openNextLevel(
                    fragment, "$level", listItem.id,
                    params["modeleId"], params["typId"], manufacturer.displayText
                )
            }

            1 -> {
                fragment.modelId = listItem.id

                val model = listItem as ManufacturerModel

                EventLogger.logEvent(
                    AnalyticsEvent.IDENTIFY_MODEL,
                    mapOf("carModel" to model.title),
                    null,
                    null,
                    fragment.firebaseTracker
                )

                ProductDetailTracker.trackEvent(
                    AnalyticsEvent.IDENTIFY_MODEL,
                    mapOf("carModel" to model.title),
                    null,
                    null,
                    fragment.adjustTracker
                )

                // The current title and the model's display text are joined by a space; for
                // example, "M" and "S" give "M S".
                val title = "${fragment.title} ${model.displayText}"

                GarageItemsListFragment.openNextLevel(
                    fragment, "$level", params["carMakerId"],
                    listItem.id, params["typId"], title
                )
            }

            else -> {
                fragment.typeId = listItem.id

                // The path is [manufacturer id, model id, type id], and a missing param becomes an
                // empty string. Nothing is reported when callback is null. The callback runs
                // before the Car cast, so it fires even if that cast later throws.
                fragment.callback?.onPathSelected(
                    listOf(
                        params["carMakerId"] ?: "",
                        params["modeleId"] ?: "",
                        listItem.id
                    )
                )

                val car = listItem as Car
                EventLogger.logEvent(
                    AnalyticsEvent.IDENITFY_TYPE,
                    mapOf("carType" to car.titleFormatted),
                    null,
                    null,
                    fragment.firebaseTracker
                )

                ProductDetailTracker.trackEvent(
                    AnalyticsEvent.IDENITFY_TYPE,
                    mapOf("carType" to car.titleFormatted),
                    null,
                    null,
                    fragment.adjustTracker
                )
            }
        }
    }
}
