/*
 * Pairs a time value with a list of warehouse DTOs.
 */
package de.quatadex.app.domain.models

data class StoresData (
    val time: Long,
    val warehouseDto : List<WarehouseDto>
)
