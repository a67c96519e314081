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

    private fun yearOf(millis: Long) = Calendar.getInstance().apply { timeInMillis = millis }.get(Calendar.YEAR)

    @Test
    fun birthDatePickerAllowsAges18To100() {
        val steps = AccountSteps(shop)
        val form = steps.openPersonalData()

        form.binding.birthDateEditText.performClick()
        shop.waitUntil { ShadowDialog.getLatestDialog() is DatePickerDialog }
        val picker = (ShadowDialog.getLatestDialog() as DatePickerDialog).datePicker
        val thisYear = Calendar.getInstance().get(Calendar.YEAR)
        assertEquals(thisYear - 100, yearOf(picker.minDate))
        assertEquals(thisYear - 18, yearOf(picker.maxDate))
        assertEquals(1985, picker.year)
    }

    @Test
    fun passwordFieldsMustBeFilledAndRepeated() {
        val steps = AccountSteps(shop)
        steps.openProfile().binding.fourthCardView.performClick()
        val form = steps.screen<ChangePasswordFragment>()
        form.binding.newPasswordInput.setText("NeuesPasswort2!")
        form.binding.confirmInput.setText("NeuesPasswort3!")
        form.binding.changePasswordButton.performClick()

        val errors = form.viewModel.uiState.value.formFieldsErrorMessagesUiModel
        assertEquals(form.getString(R.string.account_change_password_enter_old_password_hint), errors.oldPassword)
        assertEquals("", errors.newPassword)
        assertEquals(form.getString(R.string.account_change_passwords_doesnt_match), errors.repeatedPassword)
        assertFalse(form.viewModel.uiState.value.isLoading)
    }

    @Test
    fun emailMustBeAnAddress() {
        val steps = AccountSteps(shop)
        val login = steps.submitLogin("max.mustermann@", "Passwort1!")
        shop.waitUntil { login.viewModel.uiState.value.isValidationFailed }
        assertEquals(login.getString(R.string.account_email_format_not_correct), login.viewModel.uiState.value.validationErrorText)
        shop.waitUntil { !login.binding.accountLoginButton.isEnabled }

        login.binding.redirectToRegistrationButton.performClick()
        val registration = steps.screen<RegistrationFragment>()
        registration.binding.accountEmailEdittext.setText("neu.kunde")
        registration.binding.passwordEditText.setText("Geheim123!")
        registration.binding.accountRegisterButton.performClick()
        shop.waitUntil { registration.viewModel.colorStateCopy.value.isValidationFailed }
        assertEquals(registration.getString(R.string.account_email_format_not_correct), registration.binding.emailLayout.helperText.toString())
        assertFalse(registration.binding.accountRegisterButton.isEnabled)
    }

    @Test
    fun newEmailMustBeAnAddress() {
        val steps = AccountSteps(shop)
        steps.openProfile().binding.thirdCardView.performClick()
        val form = steps.screen<ChangeEmailFragment>()
        form.binding.emailEditText.setText("max.neu@")
        form.binding.passwordEditText.setText(DEMO_PASSWORD)
        form.binding.changeButton.performClick()

        shop.waitUntil { !form.binding.changeButton.isEnabled }
        assertEquals(form.getString(R.string.account_new_email_format_not_correct), form.binding.passwordLayout.helperText.toString())
        assertFalse(form.viewModel.state.value.isLoading)
    }
}
