/*
 * Navigation direction from the registration screen to the account screen, carrying an optional
 * LoginToAccountNavArgs in its bundle. Equality and hash depend only on those args, so two
 * directions with equal args compare as the same.
 */
package registration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.quatadex.app.R
import de.quatadex.app.features.account.login.LoginToAccountNavArgs
import java.io.Serializable

class ActionRegistrationToAccount(
    val loginToAccountNavArgs: LoginToAccountNavArgs? = null
) : NavDirections {

    override val actionId: Int = R.id.action_registrationFragment_to_accountFragment
    override val arguments: Bundle
        get() = Bundle().apply {
            // The type checks pick the Bundle method at runtime. If the args type is neither
            // Parcelable nor Serializable, the bundle stays empty. A null value is still stored
            // under the key.
            if (Parcelable::class.java.isAssignableFrom(LoginToAccountNavArgs::class.java)) {
                putParcelable("loginToAccountNavArgs", this@ActionRegistrationToAccount.loginToAccountNavArgs)
            } else if (Serializable::class.java.isAssignableFrom(LoginToAccountNavArgs::class.java)) {
                putSerializable("loginToAccountNavArgs", this@ActionRegistrationToAccount.loginToAccountNavArgs as Serializable?)
            }
        }

    override fun toString(): String {
        return "ActionRegistrationFragmentToAccountFragment(loginToAccountNavArgs=$loginToAccountNavArgs)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionRegistrationToAccount) return false
        if (loginToAccountNavArgs != other.loginToAccountNavArgs) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return loginToAccountNavArgs?.hashCode() ?: 0
    }
}
