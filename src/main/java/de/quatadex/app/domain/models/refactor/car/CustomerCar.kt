/*
 * CustomerCar holds a user's vehicle details as mutable optional strings plus two flags, and is
 * Parcelable by hand. writeToParcel writes twelve strings and then two ints in declaration order.
 * Creator rebuilds the object by reading the same sequence positionally, so the write and read
 * order must stay identical. A field added to the constructor must be written and read at the
 * matching position in both methods.
 */
package de.quatadex.app.domain.models.refactor.car

import android.os.Parcel
import android.os.Parcelable

data class CustomerCar(
    var savedCarId:String? = null,
    var displayName: String? = null,
    var vehicleIdentificationNumber: String? = null,
    var licensePlateNumber: String? = null,
    var registrationDate: String? = null,
    var inspectionDate: String? = null,
    var serviceDate: String? = null,
    var carTypeNumber: String? = null,
    var legacyIdVehicle: String? = null,
    var registrationDateUnformatted: String? = null,
    var inspectionDateUnformatted: String? = null,
    var serviceDateUnformatted: String? = null,
    var isVINCheckboxChecked: Boolean = false,
    var isVINActive: Boolean = false
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(savedCarId)
        out.writeString(displayName)
        out.writeString(vehicleIdentificationNumber)
        out.writeString(licensePlateNumber)
        out.writeString(registrationDate)
        out.writeString(inspectionDate)
        out.writeString(serviceDate)
        out.writeString(carTypeNumber)
        out.writeString(legacyIdVehicle)
        out.writeString(registrationDateUnformatted)
        out.writeString(inspectionDateUnformatted)
        out.writeString(serviceDateUnformatted)
        // Booleans are stored as ints, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        out.writeInt(if (isVINCheckboxChecked) 1 else 0)
        out.writeInt(if (isVINActive) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CustomerCar> {
        override fun createFromParcel(parcel: Parcel): CustomerCar {
            // Positional arguments map the twelve readString calls to savedCarId through
            // serviceDateUnformatted. Because readString can return null and every string field is
            // nullable, no presence flags are needed.
            return CustomerCar(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CustomerCar?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerCar> = Creator()
    }

}
