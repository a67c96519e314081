/*
 * Click handler that calls setChecked2(false) on the hosting activity, then navigates from the
 * dashboard to the login screen. It passes HOME_LOGIN as the next page type inside
 * LoginToAccountNavArgs. The activity must implement GarageActions, or the cast throws a
 * ClassCastException.
 */
package app.dashboard

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.pagetype.GarageActions
import app.pagetype.PageType
import navigation.NavigationHelper
import de.quatadex.app.R
import de.quatadex.app.features.account.login.LoginToAccountNavArgs
import de.quatadex.app.features.catalog.ui.dashboard.DashboardFragment
import java.io.Serializable

class LoginClickHandler(private val fragment: DashboardFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        (fragment.requireActivity() as GarageActions).setChecked2(false)
        val nextPageType = PageType.HOME_LOGIN
        val navDirectionDeco = LoginToAccountNavArgs(nextPageType.name)
        NavigationHelper.findNavController(fragment).navigate(
            R.id.action_fragment_dashboard_to_login,
            Bundle().apply {
                // The args class is checked at runtime. Parcelable is tried first and Serializable
                // is the fallback, both under the same key. If it is neither, the bundle is sent
                // empty.
                if (Parcelable::class.java.isAssignableFrom(LoginToAccountNavArgs::class.java)) {
                    putParcelable("loginToAccountNavArgs", navDirectionDeco as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LoginToAccountNavArgs::class.java)) {
                    putSerializable("loginToAccountNavArgs", navDirectionDeco as Serializable)
                }
            }
        )
    }
}
