/*
 * Parcelable form of one cart entry. writeToParcel and CartEntryParcelCreator must handle the six
 * fields in the same order, or every later field is read from the wrong bytes.
 */
package de.quatadex.app

import android.os.Parcel
import android.os.Parcelable

data class CartEntryParcel(
    val id: String,
    val productId: String,
    val amount: Int,
    val price: Double?,
    val discountPrice: Double?,
    val discountPercentage: Int?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(productId)
        out.writeInt(amount)
        // Each nullable number is written as a flag int, then the value only when it is present. A
        // price of 12.5 writes 1 then 12.5, a null price writes just 0, and the reader skips
        // readDouble on 0.
        if (price == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(price)
        }
        if (discountPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(discountPrice)
        }
        if (discountPercentage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(discountPercentage)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = CartEntryParcelCreator()
    }

    class CartEntryParcelCreator : Parcelable.Creator<CartEntryParcel> {
        /**
         * Arguments are evaluated in order, matching the write order; the !! holds because id and
         * productId are non-null when written.
         */
        override fun createFromParcel(ins: Parcel) = CartEntryParcel(
            ins.readString()!!,
            ins.readString()!!,
            ins.readInt(),
            if (ins.readInt() == 0) null else ins.readDouble(),
            if (ins.readInt() == 0) null else ins.readDouble(),
            if (ins.readInt() == 0) null else ins.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<CartEntryParcel?>(size)
    }
}
