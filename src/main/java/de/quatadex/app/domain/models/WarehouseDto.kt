/*
 * Holds a warehouse's address, contact data and opening hours, and writes them to an Android
 * Parcel and reads them back by hand. writeToParcel writes the fields in declaration order, and
 * CREATOR.createFromParcel reads them in exactly that order, so the two must change together.
 * Nullable strings go straight through writeString and readString. The nullable id and the
 * nullable opening-hours list are each preceded by a 0/1 presence flag. Each OpeningHour is
 * written inline by its own writeToParcel and read back by its own CREATOR.
 */
package de.quatadex.app.domain.models

import android.os.Parcel
import android.os.Parcelable

data class WarehouseDto(
    val city: String?,
    val disclaimer: String?,
    val email: String?,
    val id: Int?,
    val name: String?,
    val openingHours: List<OpeningHour>?,
    val phone: String?,
    val postalCode: String?,
    val street: String?,
    val streetNo: String?
) : Parcelable {

    data class OpeningHour(
        val hours: String?,
        val title: String?
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OpeningHour> {
                // Reads hours then title, matching the order writeToParcel writes them.
                override fun createFromParcel(parcel: Parcel) = OpeningHour(
                    parcel.readString(),
                    parcel.readString()
                )

                override fun newArray(size: Int): Array<OpeningHour?> = arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) = out.run {
            writeString(hours)
            writeString(title)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WarehouseDto> {
            override fun createFromParcel(parcel: Parcel) = WarehouseDto(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else mutableListOf<OpeningHour>().also {
                    // The size follows the flag of 1, so a list written with size 0 comes back
                    // empty, not null.
                    val listSize = parcel.readInt()
                    for (i in 0 until listSize) {
                        it += OpeningHour.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<WarehouseDto?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(city)
        writeString(disclaimer)
        writeString(email)
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        writeString(name)
        if (openingHours == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(openingHours.size)
            for (item in openingHours) {
                item.writeToParcel(out, flags)
            }
        }
        writeString(phone)
        writeString(postalCode)
        writeString(street)
        writeString(streetNo)
    }

}
