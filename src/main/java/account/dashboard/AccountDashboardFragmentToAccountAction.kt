/*
 * Describes the navigation step from the account dashboard to the account screen, with an optional
 * LoginToAccountNavArgs. The navigation component uses actionId to choose the destination. It uses
 * arguments to build the Bundle that the destination receives under the key loginToAccountNavArgs.
 */
package account.dashboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.quatadex.app.R
import de.quatadex.app.features.account.login.LoginToAccountNavArgs
import java.io.Serializable

data class AccountDashboardFragmentToAccountAction(
    val loginToAccountNavArgs: LoginToAccountNavArgs? = null
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_accountDashboardFragment_to_accountFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The check looks at the declared class, not the value, so a null argument is still
            // stored under the key. Parcelable wins over Serializable. A class that is neither
            // leaves the Bundle empty.
            if (Parcelable::class.java.isAssignableFrom(LoginToAccountNavArgs::class.java)) {
                bundle.putParcelable("loginToAccountNavArgs", this.loginToAccountNavArgs as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(LoginToAccountNavArgs::class.java)) {
                bundle.putSerializable("loginToAccountNavArgs", this.loginToAccountNavArgs as Serializable?)
            }
            return bundle
        }

    override fun toString(): String =
        "ActionAccountDashboardFragmentToAccountFragment(loginToAccountNavArgs=$loginToAccountNavArgs)"
}
