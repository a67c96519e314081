/*
 * Reads the subcategories screen's navigation argument back out of a Bundle, as the counterpart of
 * the subcategories action.
 */
package app.catalog.categories

import android.os.Bundle
import android.os.Parcelable
import de.quatadex.app.CategoryParcel
import java.io.Serializable

data class SubCategoriesFragmentArgs(
    val categoryParcel: CategoryParcel? = null
) {
    companion object {
        fun fromBundle(bundle: Bundle): SubCategoriesFragmentArgs {
            // The class loader is set so the bundle can rebuild the CategoryParcel from its stored
            // form.
            bundle.classLoader = SubCategoriesFragmentArgs::class.java.classLoader
            // A missing key gives null, and a present key is cast to CategoryParcel.
            // UnsupportedOperationException is thrown only if the class is neither Parcelable nor
            // Serializable.
            return SubCategoriesFragmentArgs(
                if (bundle.containsKey("categoryParcel"))
                    if (Parcelable::class.java.isAssignableFrom(
                            CategoryParcel::class.java
                        ) || Serializable::class.java.isAssignableFrom(
                            CategoryParcel::class.java
                        )
                    )
                        bundle["categoryParcel"] as CategoryParcel?
                    else
                        throw UnsupportedOperationException(CategoryParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                else null
            )
        }
    }
}
