/*
 * Holds a customer's contact and identity fields plus an optional company, and flattens them into
 * an Android Parcel. writeToParcel writes seven strings, a company flag with the company's own
 * data, then the VAT number. The nested Creator reads them back in that same order, and CREATOR
 * exposes it as the Parcelable lookup field.
 */
package de.quatadex.app.domain.models.refactor

import android.os.Parcel
import android.os.Parcelable

data class Customer(
    val email: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val salutation: String = Salutation.KEY_SALUTATION_MALE.value,
    val dateOfBirth: String = "",
    val phoneNumber: String = "",
    val customerDataHubId: String = "",
    val company: Company? = null,
    val vatIdentificationNumber: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(salutation)
        out.writeString(dateOfBirth)
        out.writeString(phoneNumber)
        out.writeString(customerDataHubId)
        // The int tells the reader whether company data follows; for a null company only 0 is
        // written, and the VAT string comes next.
        if (company == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            company.writeToParcel(out, flags)
        }
        out.writeString(vatIdentificationNumber)
    }

    class Creator : Parcelable.Creator<Customer> {
        override fun createFromParcel(parcel: Parcel): Customer {
            // Arguments are read by position, so their order must match writeToParcel exactly; a
            // missing string makes !! throw.
            return Customer(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Company.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Customer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Customer> = Creator()
    }
}
