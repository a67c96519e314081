/*
 * Changes the customer's e-mail on the profile's third card, which needs the current password,
 * then proves the change by logging out and logging in with the new address.
 */
package de.quatadex.app.features.account.editemail

import de.quatadex.app.features.account.AccountSteps
import de.quatadex.app.features.account.DEMO_PASSWORD
import de.quatadex.app.features.account.profile.ProfileFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J23: the customer changes the e-mail address and then logs in with the new one. */
@RunWith(RobolectricTestRunner::class)
class ChangeEmailJobTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    @Test
    fun changedEmailIsTheNewLogin() {
        val steps = AccountSteps(shop)
        steps.tap(steps.openProfile().binding.thirdCardView)

        val form = steps.screen<ChangeEmailFragment>()
        steps.shown(form.binding.emailEditText).setText("max.neu@example.com")
        steps.shown(form.binding.passwordEditText).setText(DEMO_PASSWORD)
        steps.tap(form.binding.changeButton)

        // Waiting for the profile again means the form was accepted and closed before the logout,
        // so the login below runs against the new address.
        steps.screen<ProfileFragment>()
        steps.backToDashboardAndLogOut()
        steps.logIn(email = "max.neu@example.com")
    }
}
