/*
 * Rebuilds the edit-address screen's navigation argument from a Bundle, requiring the single
 * editAddressNavArgs entry to be present, non-null and of a Parcelable or Serializable type.
 */
package app.editaddress

import android.os.Bundle
import android.os.Parcelable
import de.quatadex.app.features.account.editaddress.EditAddressNavArgs
import java.io.Serializable

data class EditAddressFragmentArgs(
    val editAddressNavArgs: EditAddressNavArgs
) {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditAddressFragmentArgs {
            // Setting the class loader first lets the bundle unparcel the app's own argument
            // class; without it, reading a custom Parcelable can fail with a
            // ClassNotFoundException.
            bundle.classLoader = EditAddressFragmentArgs::class.java.classLoader
            val __editAddressNavArgs: EditAddressNavArgs?
            if (bundle.containsKey("editAddressNavArgs")) {
                // The check is made on the class itself, so if EditAddressNavArgs is neither
                // Parcelable nor Serializable, every call throws regardless of the bundle's
                // contents.
                if (Parcelable::class.java.isAssignableFrom(EditAddressNavArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(EditAddressNavArgs::class.java)
                ) {
                    __editAddressNavArgs = bundle.get("editAddressNavArgs") as EditAddressNavArgs?
                } else {
                    throw UnsupportedOperationException(
                        EditAddressNavArgs::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__editAddressNavArgs == null) {
                    throw IllegalArgumentException("Argument \"editAddressNavArgs\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"editAddressNavArgs\" is missing and does not have an android:defaultValue")
            }
            return EditAddressFragmentArgs(__editAddressNavArgs)
        }
    }
}
