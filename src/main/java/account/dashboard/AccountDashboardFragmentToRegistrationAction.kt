/*
 * Describes the navigation step from the account dashboard to the registration screen, with an
 * optional RegistrationNavArgs. The navigation component uses actionId to choose the destination.
 * It uses arguments to build the Bundle that the destination receives under the key
 * registrationNavArgs.
 */
package account.dashboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.quatadex.app.R
import de.quatadex.app.features.account.registration.RegistrationNavArgs
import java.io.Serializable

data class AccountDashboardFragmentToRegistrationAction(
    val registrationNavArgs: RegistrationNavArgs? = null
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_accountDashboardFragment_to_registrationFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The check looks at the declared class, not the value, so a null argument is still
            // stored under the key. Parcelable wins over Serializable. A class that is neither
            // leaves the Bundle empty.
            if (Parcelable::class.java.isAssignableFrom(RegistrationNavArgs::class.java)) {
                bundle.putParcelable("registrationNavArgs", this.registrationNavArgs as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(RegistrationNavArgs::class.java)) {
                bundle.putSerializable("registrationNavArgs", this.registrationNavArgs as Serializable?)
            }
            return bundle
        }

    override fun toString(): String =
        "ActionAccountDashboardFragmentToRegistrationFragment(registrationNavArgs=$registrationNavArgs)"
}
