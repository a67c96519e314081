/*
 * Describes the navigation from the dashboard to subcategories, carrying one optional category
 * parcel. arguments builds a new Bundle on each read. equals and hashCode depend only on that
 * parcel, so two instances with equal parcels, or both null, are equal and hash alike, with null
 * hashing to 0.
 */
package app.dashboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.quatadex.app.CategoryParcel
import de.quatadex.app.R
import java.io.Serializable

class ActionDashboardToSubcategories (
        val categoryParcel: CategoryParcel? = null
        ) : NavDirections {

    override val actionId: Int = R.id.action_dashboard_to_subcategories

	@get:SuppressWarnings("all")
    override val arguments: Bundle get() {
        val result = Bundle()
        // Stores the parcel under "categoryParcel" as Parcelable or Serializable, depending on
        // what its type implements at runtime; a null parcel is still stored under that key.
        if (Parcelable::class.java.isAssignableFrom(CategoryParcel::class.java)) {
            result.putParcelable("categoryParcel", this.categoryParcel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CategoryParcel::class.java)) {
            result.putSerializable("categoryParcel", this.categoryParcel as Serializable?)
        }
        return result
    }

    override fun toString(): String {
        return "ActionDashboardToSubcategories(categoryParcel=$categoryParcel)"
    }

    override fun hashCode(): Int {
        var result = categoryParcel?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionDashboardToSubcategories)return false

        if (categoryParcel != other.categoryParcel) return false

        return true
    }
}
