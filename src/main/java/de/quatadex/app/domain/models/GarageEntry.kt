/*
 * Models one car in a customer's garage as a parcelable, selectable list row. fromData builds an
 * entry from a Car and a CustomerCar, picks a title and uses the current time as the id.
 * writeToParcel and Creator must handle the fields in the same order, with an int flag before the
 * optional CustomerCar.
 */
package de.quatadex.app.domain.models

import android.os.Parcel
import android.os.Parcelable

import app.ui.selection.SelectableItem

import de.quatadex.app.domain.models.refactor.car.Car
import de.quatadex.app.domain.models.refactor.car.CustomerCar

data class GarageEntry(
    val garageEntryId: String?,
    val manufacturerId: String,
    val manufacturerName: String?,
    val carId: String,
    val modelId: String,
    val manufacturerModel: String?,
    val title: String,
    val subtitle: String,
    val carTitle: String?,
    val titleFormatted: String? = "",
    val fuelType: String?,
    val imageUrl: String?,
    var isHighlighted: Boolean = false,
    var customerCar: CustomerCar?,
) : Parcelable, SelectableItem {

    /**
     * Computed once at construction, so changing isHighlighted later does not change itemId; carId
     * "7" with false hashes "7_false".
     */
    override val itemId: Long = (this.carId + "_" + this.isHighlighted).hashCode().toLong()

    val displayText: String = title

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the contract with createFromParcel, so adding or moving a field must change
     * both. Booleans are written as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(garageEntryId)
        out.writeString(manufacturerId)
        out.writeString(manufacturerName)
        out.writeString(carId)
        out.writeString(modelId)
        out.writeString(manufacturerModel)
        out.writeString(title)
        out.writeString(subtitle)
        out.writeString(carTitle)
        out.writeString(titleFormatted)
        out.writeString(fuelType)
        out.writeString(imageUrl)
        out.writeInt(if (isHighlighted) 1 else 0)

        // The local copy lets the compiler smart-cast the var property to non-null.
        val customerCar = this.customerCar
        // The 0 or 1 flag tells the reader whether CustomerCar data follows.
        if (customerCar == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            customerCar.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<GarageEntry> {
        /**
         * Reads back in write order; the !! fields throw if a null string sits at their position.
         */
        override fun createFromParcel(parcel: Parcel): GarageEntry {
            return GarageEntry(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else CustomerCar.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<GarageEntry?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GarageEntry> = Creator()

        fun fromData(
            car: Car,
            customerCar: CustomerCar,
        ) : GarageEntry {

            // Becomes garageEntryId as a string.
            val timestamp = System.currentTimeMillis()
            // True when the display name is null or empty.
            val customName = customerCar.displayName.isNullOrEmpty()

            // A display name wins; otherwise manufacturer "X" and model "Y" give "X Y", and no
            // model gives "X".
            var entryTitle = if (!customName) {
                customerCar.displayName!!
            } else {
                (car.manufacturer?.name ?: "") +
                    if (car.manufacturerModel != null) {
                        " " + car.manufacturerModel.title
                    } else ""
            }

            // Fall back to the car's title if no suitable title was found above
            if (entryTitle.isEmpty()) {
                // Reached only when the manufacturer name is null or empty and there is no model,
                // because a model always adds a leading space.
                entryTitle = car.title
            }

            // Missing parts become empty strings, so the subtitle is at least one space.
            return GarageEntry(
                timestamp.toString(),
                car.manufacturer?.id ?: "",
                car.manufacturer?.name ?: "",
                car.id,
                car.manufacturerModel?.id ?: "",
                car.manufacturerModel?.title ?: "",
                entryTitle,
                (car.manufacturer?.name ?: "") + " " + (car.manufacturerModel?.title ?: ""),
                car.titleComplete,
                car.titleFormatted,
                car.fuelType,
                car.manufacturer?.imageUrl,
                customerCar = customerCar,
            )
        }
    }
}
