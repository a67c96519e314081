/*
 * Lets a wishlist entry travel inside an Android Parcel. writeToParcel writes the fields in
 * declaration order, and Creator.createFromParcel reads them back in that same order, so the two
 * must change together.
 */
package de.quatadex.app.domain.models

import android.os.Parcel
import android.os.Parcelable

data class WishListDto(
    val productId: String,
    val carId: String?,
    val groupType: String,
    val groupTitle: String,
    val amount: Int,
    val addedDate: Long,
    var viewed: Boolean?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WishListDto> = Creator()
    }

    class Creator : Parcelable.Creator<WishListDto> {
        /**
         * Expects non-null strings for productId, groupType and groupTitle. carId is the only
         * string read as nullable.
         */
        override fun createFromParcel(parcel: Parcel) =
            WishListDto(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                // a presence flag precedes the boolean value
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<WishListDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(productId)
        out.writeString(carId)
        out.writeString(groupType)
        out.writeString(groupTitle)
        out.writeInt(amount)
        out.writeLong(addedDate)

        // A set viewed writes two ints: true gives 1,1 and false gives 1,0. A null viewed writes a
        // single 0, and the reader then returns null without reading a second int.
        viewed?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)
    }
}
