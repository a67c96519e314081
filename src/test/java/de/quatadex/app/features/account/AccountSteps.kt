package de.quatadex.app.features.account

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import adapter.AdapterDelegate
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.quatadex.app.MainActivity
import de.quatadex.app.R
import de.quatadex.app.features.account.registration.RegistrationFragment
import de.quatadex.app.features.account.dashboard.AccountDashboardFragment
import de.quatadex.app.features.account.login.LoginToAccountFragment
import de.quatadex.app.features.account.personal.PersonalDataFragment
import de.quatadex.app.features.account.profile.ProfileFragment
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import testsupport.LocalShopRule
import testsupport.assertOnScreen

/** What a user does in the account tab of MainActivity, step by step, against the stand-in shop server. */
class AccountSteps(val shop: LocalShopRule) {

    val activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    fun openAccountTab(): AccountDashboardFragment {
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.account
        return screen()
    }

    /** The screen the account tab (or the tab of [container]) shows once it is a resumed [T]. */
    inline fun <reified T : Fragment> screen(container: Int = R.id.container_account): T {
        var found: T? = null
        shop.waitUntil {
            val host = activity.supportFragmentManager.findFragmentById(container) as? NavHostFragment
            found = host?.childFragmentManager?.primaryNavigationFragment as? T
            found?.isResumed == true
        }
        return found!!
    }

    /** [view] once the laid-out window shows it to the user (see assertOnScreen), at most [millis] later. */
    fun <V : View> shown(view: V, millis: Long = 5000): V {
        val end = System.currentTimeMillis() + millis
        while (true) {
            shop.waitUntil { true }
            try {
                return view.assertOnScreen()
            } catch (notYet: IllegalStateException) {
                if (System.currentTimeMillis() > end) throw notYet
            }
        }
    }

    /** Taps [view] as a user does, once the window shows it. */
    fun tap(view: View) {
        shown(view).performClick()
    }

    /** Fills the login form reached from the dashboard and sends it. */
    fun submitLogin(email: String, password: String): LoginToAccountFragment {
        tap(openAccountTab().binding.accountLoginButton)
        val login = screen<LoginToAccountFragment>()
        shown(login.binding.accountEmailEdittext).setText(email)
        shown(login.binding.confirmInput).setText(password)
        tap(login.binding.accountLoginButton)
        return login
    }

    /** Fills the registration form reached from the dashboard and sends it. */
    fun submitRegistration(email: String, password: String): RegistrationFragment {
        tap(openAccountTab().binding.accountRegisterButton)
        val registration = screen<RegistrationFragment>()
        shown(registration.binding.accountEmailEdittext).setText(email)
        shown(registration.binding.passwordEditText).setText(password)
        tap(registration.binding.accountRegisterButton)
        return registration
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
        tap(logIn().binding.accountEditProfile)
        return screen()
    }

    /** Logs in and opens the personal data form from the profile, once it holds the customer. */
    fun openPersonalData(): PersonalDataFragment {
        tap(openProfile().binding.fifthCardView)
        val form = screen<PersonalDataFragment>()
        shop.waitUntil { form.binding.firstNameEditText.text.toString() == "Max" }
        return form
    }

    /** From a screen of the profile, back to the dashboard, and logs out there. */
    fun backToDashboardAndLogOut() {
        activity.onBackPressedDispatcher.onBackPressed()
        val dashboard = screen<AccountDashboardFragment>()
        tap(dashboard.binding.accountLogout)
        shop.waitUntil { dashboard.binding.businessTextView.text.toString() == dashboard.getString(R.string.account_guest_account) }
    }

    /** The message of the dialog shown last, once there is one. */
    fun dialogMessage(): String {
        shop.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()
    }

    /** The binding of row [position] of [list], once the user has scrolled the list to it and the window shows it. */
    inline fun <reified B : ViewDataBinding> row(list: RecyclerView, position: Int): B {
        var binding: B? = null
        // scrolled again on each try: rows that change meanwhile (parcel statuses arriving) are bound anew
        shop.waitUntil {
            list.scrollToPosition(position)
            binding = (list.findViewHolderForAdapterPosition(position) as? AdapterDelegate<*, *>)?.binding as? B
            binding?.root?.let { runCatching { it.assertOnScreen() }.isSuccess } == true
        }
        return binding!!
    }
}
