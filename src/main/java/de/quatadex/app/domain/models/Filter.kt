/*
 * Models a product filter with its selectable options, made Parcelable by hand so it can be passed
 * between Android components. writeToParcel writes the fields in a fixed order, then the option
 * count, then each option. The Creator classes read the fields back in exactly that order, so any
 * field change must update both sides. The enums parse API values through fromValue, but
 * parcelling uses the enum constant names.
 */
package de.quatadex.app.domain.models

import android.os.Parcel
import android.os.Parcelable

data class Filter(
    val alias: String,
    val title: String,
    val type: FilterType,
    val category: FilterCategory,
    val options: List<Option>
) : Parcelable {

    enum class FilterType(val value: String) {
        SingleSelect("SINGLESELECT"),
        MultiSelect("MULTISELECT"),
        Toggle("TOGGLE");
        companion object {
            /**
             * Keyed by API value, so "MULTISELECT" maps to MultiSelect. A null or unknown value
             * throws IllegalStateException.
             */
            private val map: Map<String, FilterType> = FilterType.values().associateBy(FilterType::value)
            fun fromValue(value: String?): FilterType =
                map[value] ?: throw IllegalStateException("Illegal FilterType: $value")
        }
    }

    enum class FilterCategory(val value: String) {
        Primary("PRIMARY"),
        Secondary("SECONDARY"),
        Sorting("SORTING");
        companion object {
            private val map: Map<String, FilterCategory> = FilterCategory.values().associateBy(FilterCategory::value)
            fun fromValue(value: String?): FilterCategory =
                map[value] ?: throw IllegalStateException("Illegal FilterCategory: $value")
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(alias)
        out.writeString(title)
        // Writes the constant name, such as "SingleSelect", not the API value, because the Creator
        // reads it back with valueOf.
        out.writeString(type.name)
        out.writeString(category.name)
        // The count goes first so createFromParcel knows how many options to read.
        out.writeInt(options.size)
        for(option in options){
            // Options are written inline with no class information, so the reader must call
            // Option.CREATOR directly.
            option.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    data class Option(
        val alias: String,
        val title: String,
        val imageUrl: String?,
        val isActive: Boolean,
        val count: Int
    ) : Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(alias)
            out.writeString(title)
            // imageUrl may be null. It is the only string read back without !!, so a null stays
            // null.
            out.writeString(imageUrl)
            // The boolean is stored as 1 or 0 and read back as any non-zero value meaning true.
            out.writeInt(if (isActive) 1 else 0)
            out.writeInt(count)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Option> {
            /**
             * Reads in the same order as Option.writeToParcel. A null alias or title in the parcel
             * throws NullPointerException.
             */
            override fun createFromParcel(parcel: Parcel): Option {
                return Option(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Option?> {
                return Array(size){ null }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Option> = Creator()
        }
    }


    class Creator : Parcelable.Creator<Filter> {
        /**
         * List(n) runs its builder in index order, so options are read back in the order they were
         * written.
         */
        override fun createFromParcel(parcel: Parcel): Filter {
            return Filter(
                parcel.readString()!!,
                parcel.readString()!!,
                FilterType.valueOf(parcel.readString()!!),
                FilterCategory.valueOf(parcel.readString()!!),
                List(parcel.readInt()) { Option.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<Filter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Filter> = Creator()
    }

}
