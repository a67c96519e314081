/*
 * Describes the navigation from the account screen to registration, with an optional argument that
 * defaults to null.
 */
package oc

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.quatadex.app.R
import de.quatadex.app.features.account.registration.RegistrationNavArgs
import java.io.Serializable

public data class ActionAccountFragmentToRegistrationFragment(
  public val registrationNavArgs: RegistrationNavArgs? = null,
) : NavDirections {
  override public val actionId: Int = R.id.action_accountFragment_to_registrationFragment

  override public val arguments: Bundle
    get() {
      val result = Bundle()
      // When a branch matches, a null argument is still stored under its key, so the destination
      // sees the key with a null value. Parcelable is checked before Serializable.
      if (Parcelable::class.java.isAssignableFrom(RegistrationNavArgs::class.java)) {
        result.putParcelable("registrationNavArgs", this.registrationNavArgs as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(RegistrationNavArgs::class.java)) {
        result.putSerializable("registrationNavArgs", this.registrationNavArgs as Serializable?)
      }
      return result
    }
}
