/*
 * Holds a business customer's company and carries it through a Parcel. The hand-written
 * writeToParcel and Creator code must stay in step. Delivery addresses travel as a count followed
 * by that many Address parcelables.
 */
package de.quatadex.app.domain.models.refactor

import android.os.Parcel
import android.os.Parcelable

/**
 * Business customer's company. address and companyAddress hold the same company address, once as
 * a general Address and once with all its lines.
 */
data class Company(
    val id: String?,
    val name: String?,
    val address: Address?,
    val deliveryAddresses: List<Address>,
    val phoneNumber: String?,
    val legalForm: String?,
    val vatNumber: String?,
    val managingDirector: String?,
    val companyAddress: CompanyAddress?
) : Parcelable {
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the reads in Creator.createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeParcelable(address, flags)
        // The count lets createFromParcel rebuild the list. For example, two addresses write 2 and
        // then two parcelables.
        out.writeInt(deliveryAddresses.size)
        deliveryAddresses.forEach { out.writeParcelable(it, flags) }
        out.writeString(phoneNumber)
        out.writeString(legalForm)
        out.writeString(vatNumber)
        out.writeString(managingDirector)
        out.writeParcelable(companyAddress, flags)
    }

    class Creator : Parcelable.Creator<Company> {
        override fun createFromParcel(parcel: Parcel): Company {
            return Company(
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(Address::class.java.classLoader),
                List(parcel.readInt()) { parcel.readParcelable<Address>(Address::class.java.classLoader)!! },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(CompanyAddress::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<Company?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field the platform looks up when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Company> = Creator()
    }
}
