/*
 * Holds hazard data that Moshi decodes from JSON and that Android passes between components as a
 * Parcelable, and turns it into display values. The outer type and its nested Precautionary,
 * Statements and Hazard types each write their fields to a Parcel in a fixed order, and their
 * Parcel constructors read them back in that same order, so both sides must change together. map
 * resolves the icon codes through DangoursIcon into UI models. fullDangerousDescriptionText and
 * isContainsData read only the hazard list inside statements.
 */
package de.quatadex.app.domain.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.ui.selection.SelectableItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.quatadex.app.R
import java.util.Locale

@JsonClass(generateAdapter = true)
data class HazardousGoodInformation(
    @Json(name = "icon") val icon: List<String?>?,
    @Json(name = "precautionary") val precautionary: List<Precautionary>?,
    @Json(name = "signalWord") val signalWord: String?,
    @Json(name = "statements") val statements: Statements?
) : Parcelable {
    // Nullable lists and objects are preceded by a flag: 0 for null, 1 for present.
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Precautionary.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        if (parcel.readInt() != 0) Statements.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    /**
     * The write order must match the Parcel constructor: icon list, the precautionary flag with
     * size and items, signalWord, then the statements flag and body.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeStringList(icon)
            if (precautionary == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size comes before the items so the reading side can build a List of exactly
                // that many Precautionary entries.
                writeInt(precautionary.size)
                precautionary.forEach { it.writeToParcel(this, flags) }
            }
            writeString(signalWord)
            if (statements == null) {
                writeInt(0)
            } else {
                writeInt(1)
                statements.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    @JsonClass(generateAdapter = true)
    data class Hazard(
        @Json(name = "code") val code: String?,
        @Json(name = "label") val label: String?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(code)
                writeString(label)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Hazard> {
            override fun createFromParcel(parcel: Parcel): Hazard {
                return Hazard(parcel)
            }

            override fun newArray(size: Int): Array<Hazard?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Builds one UI model for each icon entry, keeping order and duplicates. icon must be non-null
     * or the !! throws, while null entries inside the list fall back to GHS01 through fromValue.
     * For example, ["ghs02", null] gives the GHS02 title and drawable, followed by the GHS01 ones.
     */
    fun map(): ArrayList<HazardousGoodIconUiModel> {
        val hazardousIconList = arrayListOf<HazardousGoodIconUiModel>()
        icon!!.forEach {
            val dangoursIcon = DangoursIcon.fromValue(it)
            hazardousIconList.add(
                HazardousGoodIconUiModel(
                    dangoursIcon.title,
                    dangoursIcon.icon
                )
            )
        }
        return hazardousIconList
    }

    data class HazardousGoodIconUiModel(val label: String, val icon: Int) : SelectableItem {
        /**
         * Comes from the data class hashCode, so it depends only on label and icon, and two models
         * with equal values share an id.
         */
        override val itemId: Long get() {
            return this.hashCode().toLong()
        }

        fun getDisplayText(): String {
            return label
        }
    }

    @JsonClass(generateAdapter = true)
    data class Precautionary(
        @Json(name = "code") val code: String?,
        @Json(name = "label") val label: String?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(code)
                writeString(label)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Precautionary> {
            override fun createFromParcel(parcel: Parcel): Precautionary {
                return Precautionary(parcel)
            }

            override fun newArray(size: Int): Array<Precautionary?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns the joined hazard labels, or an empty string when statements is null.
     */
    fun fullDangerousDescriptionText(): String {
        var label = ""
        label += statements?.fullHazard() ?: ""
        return label
    }

    /**
     * True only when statements and its hazard list are both present and the list has at least one
     * entry; icon and precautionary are not checked.
     */
    fun isContainsData(): Boolean = statements?.hazard?.isNotEmpty() == true

    @JsonClass(generateAdapter = true)
    data class Statements(
        @Json(name = "hazard") val hazard: List<Hazard>?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { Hazard.CREATOR.createFromParcel(parcel) }
        ) {
        }

        /**
         * Labels are appended with no separator and null labels add nothing, so hazards labelled
         * "A", null and "B" give "AB"; a null list gives "".
         */
        fun fullHazard(): String {
            var value = ""
            this.hazard?.iterator()?.forEach {
                value += it.label ?: ""
            }
            return value
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                // Uses the same flag, then size, then items layout as the outer precautionary
                // list, which the Parcel constructor above reads back.
                if (hazard == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(hazard.size)
                    hazard.forEach { it.writeToParcel(this, flags) }
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Statements> {
            override fun createFromParcel(parcel: Parcel): Statements {
                return Statements(parcel)
            }

            override fun newArray(size: Int): Array<Statements?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Maps a code string to a drawable and a display title; GHS07 and GHS08 share a title but have
     * different drawables.
     */
    enum class DangoursIcon(val value: String, val icon: Int, val title: String) {
        GHS01("GHS01", R.drawable.ic_ghs01, "Explosionsgefahr"),
        GHS02("GHS02", R.drawable.ic_ghs02, "Brandgefahr"),
        GHS03("GHS03", R.drawable.ic_ghs03, "Entzündungsgefahr"),
        GHS04("GHS04", R.drawable.ic_ghs04, "Gas unter Druck"),
        GHS05("GHS05", R.drawable.ic_ghs05, "Verätzungsgefahr"),
        GHS06("GHS06", R.drawable.ic_ghs06, "Vergiftungsgefahr"),
        GHS07("GHS07", R.drawable.ic_ghs07, "Gesundheitsgefahren"),
        GHS08("GHS08", R.drawable.ic_ghs08, "Gesundheitsgefahren"),
        GHS09("GHS09", R.drawable.ic_ghs09, "Gewässergefährdung");

        companion object {
            private val map = values().associateBy(DangoursIcon::value)

            /**
             * Upper-cases the input in the default locale before the lookup and returns GHS01 for
             * null or unknown codes, so "ghs05" resolves to GHS05 and "xyz" to GHS01.
             */
            @SuppressLint("DefaultLocale")
            fun fromValue(value: String?) =
                map[value?.toUpperCase(Locale.getDefault())] ?: GHS01
        }
    }

    companion object CREATOR : Parcelable.Creator<HazardousGoodInformation> {
        override fun createFromParcel(parcel: Parcel): HazardousGoodInformation {
            return HazardousGoodInformation(parcel)
        }

        override fun newArray(size: Int): Array<HazardousGoodInformation?> {
            return arrayOfNulls(size)
        }
    }
}
