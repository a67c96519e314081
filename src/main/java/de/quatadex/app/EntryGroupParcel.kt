/*
 * Parcelable for an entry group's title, group type and optional car id, written and read in that
 * order.
 */
package de.quatadex.app

import android.os.Parcel
import android.os.Parcelable
import de.quatadex.app.domain.models.GroupType

data class EntryGroupParcel(
    val title: String,
    val groupType: GroupType,
    val carId: String?,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // The enum travels as its name; valueOf on read throws IllegalArgumentException if the
        // name is not a GroupType constant.
        out.writeString(groupType.name)
        // writeString accepts null, so carId comes back as null without a flag.
        out.writeString(carId)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = EntryGroupParcelCreator()
    }

    class EntryGroupParcelCreator : Parcelable.Creator<EntryGroupParcel> {
        override fun createFromParcel(ins: Parcel) = EntryGroupParcel(
            ins.readString()!!,
            GroupType.valueOf(ins.readString()!!),
            ins.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<EntryGroupParcel?>(size)
    }
}
