/*
 * Wraps a warehouse DTO and formats its hours and address for display.
 */
package de.quatadex.app.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Warehouse(
    val warehouseDto: WarehouseDto
) : Parcelable {

    /**
     * Emits one title-hours line per entry; a null list gives an empty string.
     */
    fun getAllOpeningHours(): String {
        var stringBuilder = ""

        warehouseDto.openingHours?.let { list ->
            for (openingHour in list) {
                stringBuilder += "${openingHour.title} ${openingHour.hours} \n"
            }
            return stringBuilder
        }
        return stringBuilder
    }

    /**
     * Street and number, then postal code and city on a second line.
     */
    fun getFullAddress(): String {
        return "${warehouseDto.street} ${warehouseDto.streetNo} \n${warehouseDto.postalCode} ${warehouseDto.city}"
    }
}
