/*
 * Builds the list for one drill-down level from the view model's repository and adds header items
 * to group it. Level 0 splits manufacturers into top and other groups. Level 1 groups models by
 * their group title, and level 2 groups cars by fuel type. Any other level leaves allItems
 * unchanged and does not filter.
 */
package app.garage

import app.common.ui.Resource
import de.quatadex.app.domain.models.GarageListItem
import de.quatadex.app.domain.models.SectionItem
import de.quatadex.app.domain.models.SubSectionItem
import de.quatadex.app.features.garage.ui.GarageItemsListViewModel
import kotlin.coroutines.cancellation.CancellationException

/**
 * Publishes the list for the given level into allItems, then reapplies the prefix filter. Any
 * throwable other than cancellation, including a failed !!, is published as Resource.Error instead.
 */
suspend fun updateGarageItemsList(
    level: Int, viewModel: GarageItemsListViewModel,
    prefix: String, manufacturerId: String?,
    modelId: String?
) {

    try {
        when (level) {
            0 -> {
                val items = viewModel.carDataRepository
                    .getManufacturers()
                    .groupBy { it.isTop }

                // Top manufacturers come first under header id "1000" and the rest follow under
                // "1001". A group with no members adds neither its header nor any items.
                val topItems = items[true]?.let {
                    val header =
                        SectionItem("1000", "Beliebte Hersteller")
                        listOf(header) + it
                } ?: emptyList()

                val allItems = items[false]?.let {
                    val header = SectionItem("1001", "Alle Hersteller")
                    listOf(header) + it
                } ?: emptyList()

                viewModel.allItems.value = Resource.Success(
                    listOf(topItems, allItems).flatten()
                )

                viewModel.filterItems(prefix)
            }

            1 -> {
                var allItems = emptyList<GarageListItem>()
                val items = viewModel.carDataRepository
                    .getManufacturerModels(manufacturerId!!)

                // groupBy keeps keys in the order they first appear, so headers follow the
                // repository's order. Header ids are the group index as text ("0", "1", ...), so
                // they are unique only within this list.
                items.groupBy { filter ->
                    (filter.groupTitle)
                }.entries.forEachIndexed { index, entry ->
                    val header = SubSectionItem("$index", entry.key!!)
                    allItems = allItems + listOf(header) + entry.value
                }

                viewModel.allItems.value = Resource.Success(allItems)

                viewModel.filterItems(prefix)
            }

            2 -> {
                var allItems = listOf<GarageListItem>()
                val items = viewModel.carDataRepository
                    .getCarsByQuery(manufacturerId!!, modelId!!)

                items.groupBy { filter ->
                    (filter.fuelType)
                }.entries.forEachIndexed { index, entry ->
                    val header = SubSectionItem("$index", entry.key)
                    allItems = allItems + listOf(header) + entry.value
                }

                viewModel.allItems.value = Resource.Success(allItems)

                viewModel.filterItems(prefix)
            }

            else -> Unit
        }
    } catch (cancellation: CancellationException) {
        // Rethrowing lets the cancelled coroutine stop instead of being reported as an error.
        throw cancellation
    } catch (throwable: Throwable) {
        viewModel.allItems.value = Resource.Failure(viewModel.errorParser.parse(throwable))
    }
}
