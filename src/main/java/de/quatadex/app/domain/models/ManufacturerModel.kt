/*
 * A parcelable manufacturer model for selection and garage lists, shown by title.
 */
package de.quatadex.app.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.ui.selection.SelectableItem

@Parcelize
data class ManufacturerModel(
    override val id: String,
    val title: String,
    val groupTitle: String? = null,
    val titleFormatted: String? = null,
) : SelectableItem, GarageListItem, Parcelable {
    fun getDisplayText(): String {
        return title
    }

    /**
     * The string id is parsed as a number, so a non-numeric id throws NumberFormatException.
     */
    override val itemId: Long
        get() = id.toLong()
}
