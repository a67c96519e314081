/*
 * Checks client-side validation on the account forms reached through AccountSteps, under the
 * LocalShopRule server. The birth-date test opens the picker dialog and compares its bounds with
 * the current year, by year only. The password and e-mail tests fill fields and tap the submit
 * button. They then read either the view model's error state or the helper text and enabled state
 * of the form's views.
 */
package de.quatadex.app.features.account

import android.app.DatePickerDialog
import de.quatadex.app.R
import de.quatadex.app.features.account.editemail.ChangeEmailFragment
import de.quatadex.app.features.account.password.ChangePasswordFragment
import de.quatadex.app.features.account.registration.RegistrationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** The rules of the account forms: birth date 18-100 years, password fields, e-mail format. */
@RunWith(RobolectricTestRunner::class)
class AccountFormRulesTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    /**
     * Turns the picker's millis into a calendar year in the default time zone, so the bounds are
     * compared by year and not by day.
     */
    private fun yearOf(millis: Long) = Calendar.getInstance().apply { timeInMillis = millis }.get(Calendar.YEAR)

    @Test
    fun birthDatePickerAllowsAges18To100() {
        val steps = AccountSteps(shop)
        val form = steps.openPersonalData()

        steps.tap(form.binding.birthDateEditText)
        // The dialog opens only after the tap is processed, so the test waits for it through
        // Robolectric's latest dialog.
        shop.waitUntil { ShadowDialog.getLatestDialog() is DatePickerDialog }
        val picker = (ShadowDialog.getLatestDialog() as DatePickerDialog).datePicker
        val thisYear = Calendar.getInstance().get(Calendar.YEAR)
        // Ages 18 to 100 mean that, in a current year Y, the earliest selectable year is Y-100 and
        // the latest is Y-18.
        assertEquals(thisYear - 100, yearOf(picker.minDate))
        assertEquals(thisYear - 18, yearOf(picker.maxDate))
        // The picker is expected to open on 1985 once the form holds the logged-in customer.
        assertEquals(1985, picker.year)
    }

    @Test
    fun passwordFieldsMustBeFilledAndRepeated() {
        val steps = AccountSteps(shop)
        steps.tap(steps.openProfile().binding.fourthCardView)
        val form = steps.screen<ChangePasswordFragment>()
        steps.shown(form.binding.newPasswordInput).setText("NeuesPasswort2!")
        // The confirmation differs from the new password by one character, so only a mismatch
        // error is expected for it.
        steps.shown(form.binding.confirmInput).setText("NeuesPasswort3!")
        steps.tap(form.binding.changePasswordButton)

        val errors = form.viewModel.uiState.value.formFieldsErrorMessagesUiModel
        assertEquals(form.getString(R.string.account_change_password_enter_old_password_hint), errors.oldPassword)
        // An empty string, not null, marks the new password field as free of errors.
        assertEquals("", errors.newPassword)
        assertEquals(form.getString(R.string.account_change_passwords_doesnt_match), errors.repeatedPassword)
        // A false isLoading shows that no request started after validation failed.
        assertFalse(form.viewModel.uiState.value.isLoading)
    }

    @Test
    fun emailMustBeAnAddress() {
        val steps = AccountSteps(shop)
        // "max.mustermann@" has no domain part, so the login form is expected to reject it before
        // sending.
        val login = steps.submitLogin("max.mustermann@", "Passwort1!")
        shop.waitUntil { login.viewModel.uiState.value.isValidationFailed }
        assertEquals(login.getString(R.string.account_email_format_not_correct), login.viewModel.uiState.value.validationErrorText)
        // The login button is expected to end up disabled while the e-mail is invalid.
        shop.waitUntil { !login.binding.accountLoginButton.isEnabled }

        steps.tap(login.binding.redirectToRegistrationButton)
        val registration = steps.screen<RegistrationFragment>()
        steps.shown(registration.binding.accountEmailEdittext).setText("neu.kunde")
        steps.shown(registration.binding.passwordEditText).setText("Geheim123!")
        steps.tap(registration.binding.accountRegisterButton)
        // Registration exposes its validation flag through colorStateCopy; the error text itself
        // is then read from the e-mail layout's helper text.
        shop.waitUntil { registration.viewModel.colorStateCopy.value.isValidationFailed }
        assertEquals(registration.getString(R.string.account_email_format_not_correct), registration.binding.emailLayout.helperText.toString())
        assertFalse(registration.binding.accountRegisterButton.isEnabled)
    }

    @Test
    fun newEmailMustBeAnAddress() {
        val steps = AccountSteps(shop)
        steps.tap(steps.openProfile().binding.thirdCardView)
        val form = steps.screen<ChangeEmailFragment>()
        steps.shown(form.binding.emailEditText).setText("max.neu@")
        steps.shown(form.binding.passwordEditText).setText(DEMO_PASSWORD)
        steps.tap(form.binding.changeButton)

        shop.waitUntil { !form.binding.changeButton.isEnabled }
        // The new e-mail's format error is read from passwordLayout's helper text, the layout this
        // form is asserted to show it on.
        assertEquals(form.getString(R.string.account_new_email_format_not_correct), form.binding.passwordLayout.helperText.toString())
        assertFalse(form.viewModel.state.value.isLoading)
    }
}
