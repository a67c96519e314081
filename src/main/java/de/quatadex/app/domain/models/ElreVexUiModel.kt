/*
 * Pairs an ElreVex entry with its optional product, an expanded flag and a loading state as a
 * selectable, parcelable list item. Equality and hashing cover all four fields, and itemId is
 * taken from that hash. writeToParcel and Creator.createFromParcel must keep the same field order
 * so a parcelled model reads back equal.
 */
package de.quatadex.app.domain.models

import android.os.Parcel
import android.os.Parcelable
import app.ui.selection.SelectableItem

data class ElreVexUiModel(
    val elreVex: Product.ElreVex,
    val mProduct: Product?,
    val expanded: Boolean,
    val state: ProductLoadingState
) : SelectableItem, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ElreVexUiModel> = Creator()
    }

    fun getDisplayText(): String {
        return this.elreVex.productId
    }

    /**
     * Computed on each access, so a copy with a different expanded or state value usually gets a
     * different id.
     */
    override val itemId: Long get() {
        return this.hashCode().toLong()
    }

    override fun toString(): String {
        return "ElreVexUiModel(" +
                "elreVex=$elreVex, " +
                "mProduct=$mProduct, " +
                "expanded=$expanded, " +
                "state=$state" +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ElreVexUiModel) return false;

        if (this.elreVex != other.elreVex) return false;
        if (this.mProduct != other.mProduct) return false;
        if (this.expanded != other.expanded) return false;
        if (this.state != other.state) return false;

        return true
    }

    override fun hashCode(): Int {
        // Combines the four fields with the usual multiplier 31; a null product adds 0, and
        // expanded adds 1 or 0.
        var result = elreVex.hashCode()
        result = 31 * result + (mProduct?.hashCode() ?: 0)
        result = 31 * result + (if (expanded) 1 else 0)
        result = 31 * result + state.hashCode()
        return result
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes elreVex, then a 0/1 null flag (followed by mProduct only when 1), then
     * expanded as 0/1, then the state name; createFromParcel reads in exactly this order, so both
     * must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        this.elreVex.writeToParcel(out, flags)

        if (this.mProduct == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.mProduct.writeToParcel(out, flags)
        }

        out.writeInt(if (this.expanded) 1 else 0)
        // The state is stored by name, so reordering enum constants keeps old parcels readable but
        // renaming one does not.
        out.writeString(this.state.name)
    }

    class Creator : Parcelable.Creator<ElreVexUiModel> {

        override fun createFromParcel(parcel: Parcel): ElreVexUiModel {
            val elreVex = Product.ElreVex.CREATOR.createFromParcel(parcel)

            // Reads the null flag written before mProduct; 0 means no product follows.
            val mProduct = if (parcel.readInt() == 0) {
                null
            } else {
                Product.CREATOR.createFromParcel(parcel)
            }

            return ElreVexUiModel(
                elreVex,
                mProduct,
                if (parcel.readInt() == 0) false else true,
                enumValueOf<ProductLoadingState>(parcel.readString()!!)
            )
        }

        /**
         * Needed by Parcelable.Creator for parcelled arrays; every slot starts null.
         */
        override fun newArray(size: Int): Array<ElreVexUiModel?> {
            return arrayOfNulls(size)
        }

    }
}
