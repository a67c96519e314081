/*
 * Domain form of a wishlist entry whose addedDate may be missing, with a helper that turns that
 * date into text.
 */
package de.quatadex.app.domain.models

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date

data class WishListEntry(
    val productId: String,
    val carId: String?,
    val groupType: String,
    val groupTitle: String,
    val amount: Int,
    val addedDate: Long? = null,
    val viewed: Boolean?
) : Entry {

    @SuppressLint("SimpleDateFormat")
    fun getFormattedAddedDate(): String {
        // A null addedDate gives an empty string. Otherwise the epoch milliseconds are formatted
        // as dd.MM.yyyy in the default time zone.
        return addedDate?.let {
            SimpleDateFormat("dd.MM.yyyy").format(Date(it)) ?: ""
        } ?: ""
    }
}
