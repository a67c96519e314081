/*
 * Reads the login screen's optional argument back out of a navigation Bundle into a typed holder,
 * defaulting to null when the key is absent.
 */
package oc

import android.os.Bundle
import android.os.Parcelable
import de.quatadex.app.features.account.login.LoginToAccountNavArgs
import java.io.Serializable

public data class LoginToAccountFragmentArgs(
  public val loginToAccountNavArgs: LoginToAccountNavArgs? = null,
) {
  public companion object {
    public fun fromBundle(bundle: Bundle): LoginToAccountFragmentArgs {
      // The class loader is set before reading so that Parcelable or Serializable values of app
      // classes can be unmarshalled from the Bundle.
      bundle.setClassLoader(LoginToAccountFragmentArgs::class.java.classLoader)
      val __loginToAccountNavArgs : LoginToAccountNavArgs?
      if (bundle.containsKey("loginToAccountNavArgs")) {
        // A present key with an unsupported argument type throws instead of returning; a stored
        // null value stays null.
        if (Parcelable::class.java.isAssignableFrom(LoginToAccountNavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(LoginToAccountNavArgs::class.java)) {
          __loginToAccountNavArgs =
              bundle.get("loginToAccountNavArgs") as LoginToAccountNavArgs?
        } else {
          throw UnsupportedOperationException(LoginToAccountNavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __loginToAccountNavArgs = null
      }
      return LoginToAccountFragmentArgs(__loginToAccountNavArgs)
    }
  }
}
