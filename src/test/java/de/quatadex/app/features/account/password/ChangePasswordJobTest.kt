/*
 * Changes the password on the profile's fourth card, with the demo password as the old one and the
 * new one entered twice, then logs out and logs in with the new password, which is the test's
 * proof.
 */
package de.quatadex.app.features.account.password

import de.quatadex.app.features.account.AccountSteps
import de.quatadex.app.features.account.DEMO_PASSWORD
import de.quatadex.app.features.account.profile.ProfileFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J24: the customer changes the password and then logs in with the new one. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordJobTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    @Test
    fun changedPasswordIsTheNewLogin() {
        val steps = AccountSteps(shop)
        steps.tap(steps.openProfile().binding.fourthCardView)

        val form = steps.screen<ChangePasswordFragment>()
        steps.shown(form.binding.oldPasswordInput).setText(DEMO_PASSWORD)
        steps.shown(form.binding.newPasswordInput).setText("NeuesPasswort2!")
        steps.shown(form.binding.confirmInput).setText("NeuesPasswort2!")
        steps.tap(form.binding.changePasswordButton)

        // Waiting for the profile means the change was accepted before the logout starts.
        steps.screen<ProfileFragment>()
        steps.backToDashboardAndLogOut()
        steps.logIn(password = "NeuesPasswort2!")
    }
}
