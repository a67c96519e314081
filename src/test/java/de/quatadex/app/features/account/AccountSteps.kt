package de.quatadex.app.features.account

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.quatadex.app.MainActivity
import de.quatadex.app.R
import de.quatadex.app.features.account.dashboard.AccountDashboardFragment
import de.quatadex.app.features.account.login.LoginToAccountFragment
import de.quatadex.app.features.account.personal.PersonalDataFragment
import de.quatadex.app.features.account.profile.ProfileFragment
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import testsupport.LocalShopRule

/** What a user does in the account tab of MainActivity, step by step, against the stand-in shop server. */
class AccountSteps(val shop: LocalShopRule) {

    val activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    fun openAccountTab(): AccountDashboardFragment {
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.account
        return screen()
    }

    /** The screen the account tab shows once it is a resumed [T]. */
    inline fun <reified T : Fragment> screen(): T {
        var found: T? = null
        shop.waitUntil {
            val host = activity.supportFragmentManager.findFragmentById(R.id.container_account) as? NavHostFragment
            found = host?.childFragmentManager?.primaryNavigationFragment as? T
            found?.isResumed == true
        }
        return found!!
    }

    /** Fills the login form reached from the dashboard and sends it. */
    fun submitLogin(email: String, password: String): LoginToAccountFragment {
        openAccountTab().binding.accountLoginButton.performClick()
        val login = screen<LoginToAccountFragment>()
        login.binding.accountEmailEdittext.setText(email)
        login.binding.confirmInput.setText(password)
        login.binding.accountLoginButton.performClick()
        return login
    }

    /** Logs in and waits until the dashboard shows the customer's name. */
    fun logIn(email: String = DEMO_EMAIL, password: String = DEMO_PASSWORD, name: String = "Max Mustermann"): AccountDashboardFragment {
        submitLogin(email, password)
        val dashboard = screen<AccountDashboardFragment>()
        shop.waitUntil { dashboard.binding.businessTextView.text.toString() == name }
        return dashboard
    }

    /** Logs in and opens the profile ("edit profile" on the dashboard). */
    fun openProfile(): ProfileFragment {
        logIn().binding.accountEditProfile.performClick()
        return screen()
    }

    /** Logs in and opens the personal data form from the profile, once it holds the customer. */
    fun openPersonalData(): PersonalDataFragment {
        openProfile().binding.fifthCardView.performClick()
        val form = screen<PersonalDataFragment>()
        shop.waitUntil { form.binding.firstNameEditText.text.toString() == "Max" }
        return form
    }

    /** From a screen of the profile, back to the dashboard, and logs out there. */
    fun backToDashboardAndLogOut() {
        activity.onBackPressedDispatcher.onBackPressed()
        val dashboard = screen<AccountDashboardFragment>()
        dashboard.binding.accountLogout.performClick()
        shop.waitUntil { dashboard.binding.businessTextView.text.toString() == dashboard.getString(R.string.account_guest_account) }
    }

    /** The message of the dialog shown last, once there is one. */
    fun dialogMessage(): String {
        shop.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()
    }
}
