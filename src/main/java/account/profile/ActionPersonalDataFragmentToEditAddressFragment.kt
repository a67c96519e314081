/*
 * Wraps an EditAddressNavArgs value as a navigation action toward the edit-address destination.
 * The arguments bundle is rebuilt on each access and stores the value under the key
 * editAddressNavArgs. It is stored as Parcelable when its class implements Parcelable, otherwise
 * as Serializable, and building the bundle throws if the class implements neither.
 */
package account.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.quatadex.app.R
import de.quatadex.app.features.account.editaddress.EditAddressNavArgs

data class ActionPersonalDataFragmentToEditAddressFragment(val editAddressNavArgs: EditAddressNavArgs) : NavDirections {
    override val actionId: Int = R.id.action_personalDataFragment_to_editAddressFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both interfaces is always stored
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(EditAddressNavArgs::class.java)) {
            result.putParcelable("editAddressNavArgs", this.editAddressNavArgs as Parcelable)
        } else {
            if (!java.io.Serializable::class.java.isAssignableFrom(EditAddressNavArgs::class.java)) {
                throw UnsupportedOperationException(
                    "${EditAddressNavArgs::class.java.name} must implement Parcelable or Serializable or must " +
                            "be an Enum."
                )
            }
            result.putSerializable("editAddressNavArgs", this.editAddressNavArgs as java.io.Serializable)
        }
        return result
    }
}
