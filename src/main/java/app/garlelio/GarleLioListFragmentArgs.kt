/*
 * Rebuilds the list screen's navigation arguments from a Bundle, which must hold a non-null
 * RalraVikNavArgs under the key "ralraVikNavArgs".
 */
package app.garlelio

import android.os.Bundle
import android.os.Parcelable
import de.quatadex.corex.presentation.custom.garlelio.RalraVikNavArgs
import java.io.Serializable

data class GarleLioListFragmentArgs(
    val ralraVikNavArgs: RalraVikNavArgs
) {
    companion object {
        fun fromBundle(bundle: Bundle): GarleLioListFragmentArgs {
            // The bundle needs the app's class loader to unparcel RalraVikNavArgs.
            bundle.setClassLoader(GarleLioListFragmentArgs::class.java.classLoader)
            val __ralraVikNavArgs : RalraVikNavArgs?
            if (bundle.containsKey("ralraVikNavArgs")) {
                // This type check runs at run time; if RalraVikNavArgs is neither Parcelable nor
                // Serializable, reading fails with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(RalraVikNavArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(RalraVikNavArgs::class.java)) {
                    __ralraVikNavArgs = bundle.get("ralraVikNavArgs") as RalraVikNavArgs?
                } else {
                    throw UnsupportedOperationException(RalraVikNavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key is rejected because the argument has no default value.
                throw IllegalArgumentException("Required argument \"ralraVikNavArgs\" is missing and does " +
                        "not have an android:defaultValue")
            }
            // A key that is present but holds null is also rejected, so the returned object always
            // wraps a non-null value.
            if (__ralraVikNavArgs == null) {
                throw IllegalArgumentException("Argument \"ralraVikNavArgs\" is marked as non-null but was passed a null value.")
            }
            return GarleLioListFragmentArgs(__ralraVikNavArgs)
        }
    }
}
