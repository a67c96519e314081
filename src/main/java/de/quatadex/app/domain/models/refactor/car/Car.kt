/*
 * Car is a vehicle model that can be selected, listed in the garage, and passed between Android
 * components as a Parcelable. writeToParcel writes the five title and id strings, then the two
 * optional nested objects, then the two optional id strings. Creator.createFromParcel reads them
 * back strictly by position, so any added field must go at the same place in both methods. CREATOR
 * is the entry point Android uses to rebuild a Car.
 */
package de.quatadex.app.domain.models.refactor.car

import android.os.Parcel
import android.os.Parcelable
import de.quatadex.app.domain.models.GarageListItem
import de.quatadex.app.domain.models.Manufacturer
import de.quatadex.app.domain.models.ManufacturerModel
import app.ui.selection.SelectableItem
import kotlinx.parcelize.parcelableCreator

data class Car(
    override val id: String,
    val title: String,
    val titleComplete: String,
    val titleFormatted: String,
    val fuelType: String,
    val manufacturer: Manufacturer? = null,
    val manufacturerModel: ManufacturerModel? = null,
    val modelId: String? = null,
    val manufacturerId: String? = null
) : SelectableItem, GarageListItem, Parcelable {

    val displayText: String
        get() = titleFormatted

    /**
     * Parses id as a number, so "42" gives 42L, while a non-numeric id throws
     * NumberFormatException.
     */
    override val itemId: Long
        get() = id.toLong()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(titleComplete)
        out.writeString(titleFormatted)
        out.writeString(fuelType)
        // Nullable parcelables are preceded by a presence flag
        if (manufacturer == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested object writes its fields inline rather than through writeParcelable, so
            // no class name is stored and the reader must call Manufacturer's creator directly.
            manufacturer.writeToParcel(out, flags)
        }
        if (manufacturerModel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            manufacturerModel.writeToParcel(out, flags)
        }
        // writeString accepts null, so these optional ids need no presence flag.
        out.writeString(modelId)
        out.writeString(manufacturerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Car> {

        /**
         * The !! on the first five reads throws if a null was written for a non-null field, and
         * each flag read decides whether a nested object follows.
         */
        override fun createFromParcel(parcel: Parcel): Car {
            return Car(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcelableCreator<Manufacturer>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ManufacturerModel>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Car?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Car> = Creator()
    }
}
