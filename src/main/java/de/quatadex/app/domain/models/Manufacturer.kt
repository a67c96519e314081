/*
 * A parcelable manufacturer for selection and garage lists, shown by name.
 */
package de.quatadex.app.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.ui.selection.SelectableItem

@Parcelize
data class Manufacturer(
    override val id: String,
    val name: String,
    val imageUrl: String? = null,
    val isTop: Boolean = false,
) : SelectableItem, GarageListItem, Parcelable {
    fun getDisplayText(): String {
        return name
    }

    /**
     * The id is parsed as a number, so "42" gives 42, and a non-numeric id throws
     * NumberFormatException.
     */
    override val itemId: Long
        get() = id.toLong()
}
