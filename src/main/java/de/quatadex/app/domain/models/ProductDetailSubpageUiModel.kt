/*
 * Bundles a list of ElreVexUiModel items with an optional expanded product id and car id so the
 * set can travel as one Parcelable.
 */
package de.quatadex.app.domain.models

import android.os.Parcel
import android.os.Parcelable

data class ProductDetailSubpageUiModel(
    val data: List<ElreVexUiModel>,
    val expandedProductId: String?,
    val carId: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {

        // The count goes first so createFromParcel knows how many nested items to read before the
        // two strings; an empty list writes just 0.
        out.writeInt(data.size)
        for (model in data) {
            model.writeToParcel(out, flags)
        }
        out.writeString(expandedProductId)
        out.writeString(carId)

    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ProductDetailSubpageUiModel> {
        override fun createFromParcel(parcel: Parcel): ProductDetailSubpageUiModel {
            val size = parcel.readInt()
            val data = ArrayList<ElreVexUiModel>(size)
            for (index in 0 until size) {
                // Each item is read with the element creator in the order it was written, leaving
                // the parcel positioned at expandedProductId.
                data.add(ElreVexUiModel.CREATOR.createFromParcel(parcel))
            }
            return ProductDetailSubpageUiModel(
                data,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductDetailSubpageUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
