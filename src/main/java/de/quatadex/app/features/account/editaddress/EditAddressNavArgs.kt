/*
 * Carries the single address id between screens as a Parcelable, writing and reading it as one
 * string. The empty default is the value the edit fragment treats as a new address.
 */
package de.quatadex.app.features.account.editaddress

import android.os.Parcel
import android.os.Parcelable

data class EditAddressNavArgs(
    val addressId: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(addressId)
    }

    class NavArgsCreator : Parcelable.Creator<EditAddressNavArgs> {
        override fun createFromParcel(parcel: Parcel): EditAddressNavArgs {
            // Mirrors writeToParcel's single writeString; the non-null assertion throws if the
            // parcel holds a null string there.
            return EditAddressNavArgs(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<EditAddressNavArgs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditAddressNavArgs> = NavArgsCreator()
    }
}
