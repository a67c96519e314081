/*
 * Pairs one warehouse with a product, an optional garage entry and a changeable availability for a
 * selectable row.
 */
package de.quatadex.app.domain.models

import app.ui.selection.SelectableItem

data class WarehouseStockItemUiModel(
    val warehouse: Warehouse,
    val product: Product,
    val garageEntry: GarageEntry?,
    var availability: WarehouseStockAvailability
) : SelectableItem {
    /**
     * Computed once at construction, so later availability changes leave the id unchanged.
     */
    override val itemId: Long = hashCode().toLong()

    val displayText: String = warehouse.warehouseDto.name ?: ""
}
