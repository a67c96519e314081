/*
 * Parcelable holding a category's URL and name, built from a ProductCategory's url and title
 * through fromProductCategory.
 */
package de.quatadex.app

import android.os.Parcel
import android.os.Parcelable
import de.quatadex.app.domain.models.ProductCategory

data class CategoryParcel(val categoryUrl: String, val categoryName: String) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(categoryUrl)
        out.writeString(categoryName)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = CategoryParcelCreator()

        fun fromProductCategory(category: ProductCategory) =
            CategoryParcel(category.url, category.title)
    }

    class CategoryParcelCreator : Parcelable.Creator<CategoryParcel> {
        /**
         * Reads the two strings in write order; the !! holds because both were written from
         * non-null properties.
         */
        override fun createFromParcel(ins: Parcel) =
            CategoryParcel(ins.readString()!!, ins.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<CategoryParcel?>(size)
    }

}
