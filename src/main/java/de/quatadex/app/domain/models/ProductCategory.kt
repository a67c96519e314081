/*
 * Describes a product category that can be picked in a selection list and passed between Android
 * components as a Parcelable. writeToParcel and createFromParcel must keep the same field order,
 * because Parcel values are read back by position with no field names.
 */
package de.quatadex.app.domain.models

import android.os.Parcel
import android.os.Parcelable
import app.ui.selection.SelectableItem

data class ProductCategory(
    val url: String,
    val title: String,
    val imageUrl: String?,
    val hasUniversalProducts: Boolean,
    val productsCount: Int,
    val isLeaf: Boolean,
    val filterSetIdentifier: String?,
    val genArts: List<String>
) : SelectableItem, Parcelable {
    /**
     * Derived from the url hash, so categories with equal urls share an id and distinct urls can
     * collide.
     */
    override val itemId: Long
        get() = url.hashCode().toLong()

    /**
     * HTML markup with the title in bold and the count on a second line: title Filter with 12
     * products gives <b>Filter</b><br>(12 Produkte).
     */
    val displayText: String
        get() = "<b>$title</b><br>($productsCount Produkte)"

    val displayTextShort: String
        get() = title.toString()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(title)
        out.writeString(imageUrl)
        // Booleans travel as 1 or 0 and are read back with any nonzero int meaning true.
        out.writeInt(if (hasUniversalProducts) 1 else 0)
        out.writeInt(productsCount)
        out.writeInt(if (isLeaf) 1 else 0)
        out.writeString(filterSetIdentifier)
        out.writeStringList(genArts)

    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ProductCategory> {
        override fun createFromParcel(parcel: Parcel): ProductCategory {
            return ProductCategory(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<ProductCategory?> {
            return arrayOfNulls(size)
        }
    }
}
