/*
 * Navigation action from the subcategories screen to itself, carrying an optional CategoryParcel
 * as its only argument.
 */
package app.catalog.categories

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.quatadex.app.CategoryParcel
import de.quatadex.app.R
import java.io.Serializable

data class ActionSubcategoriesToSubcategories(
    val categoryParcel: CategoryParcel? = null
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_subcategories_to_subcategories

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // This makes the same choice as the product-list action: Parcelable first, then
            // Serializable, otherwise no entry. SubCategoriesFragmentArgs.fromBundle reads this
            // key back.
            if (Parcelable::class.java.isAssignableFrom(CategoryParcel::class.java)) {
                result.putParcelable("categoryParcel", this.categoryParcel)
            } else if (Serializable::class.java.isAssignableFrom(CategoryParcel::class.java)) {
                result.putSerializable("categoryParcel", this.categoryParcel as Serializable?)
            }
            return result
        }
}
