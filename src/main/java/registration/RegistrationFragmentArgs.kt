/*
 * Wraps the optional RegistrationNavArgs passed to the registration screen and rebuilds it from a
 * Bundle. Equality, hash and string form use only that one field.
 */
package registration

import android.os.Bundle
import android.os.Parcelable
import de.quatadex.app.features.account.registration.RegistrationNavArgs
import java.io.Serializable

class RegistrationFragmentArgs(
    val registrationNavArgs: RegistrationNavArgs? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegistrationFragmentArgs) return false
        if (registrationNavArgs != other.registrationNavArgs) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return registrationNavArgs?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "RegistrationFragmentArgs(" +
            "registrationNavArgs=" + registrationNavArgs +
        ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationFragmentArgs {
            // Setting the class loader first lets the bundle unparcel the app's own args class.
            bundle.setClassLoader(RegistrationFragmentArgs::class.java.classLoader)
            val registrationNavArgs: RegistrationNavArgs?
            if (bundle.containsKey("registrationNavArgs")) {
                if (Parcelable::class.java.isAssignableFrom(RegistrationNavArgs::class.java) ||
                            Serializable::class.java.isAssignableFrom(RegistrationNavArgs::class.java)) {
                    // A stored value of another type fails this cast with ClassCastException,
                    // while a stored null passes through as null.
                    registrationNavArgs = bundle.get("registrationNavArgs") as RegistrationNavArgs?
                } else {
                    throw UnsupportedOperationException(RegistrationNavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                registrationNavArgs = null
            }
            return RegistrationFragmentArgs(registrationNavArgs)
        }
    }
}
