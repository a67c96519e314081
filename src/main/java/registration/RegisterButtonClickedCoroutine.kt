/*
 * Suspend block that emits the color state marked as failed validation, with the email-format
 * error text and the red box color.
 */
package registration

import de.quatadex.app.R
import de.quatadex.app.features.account.registration.RegistrationViewModel
import kotlinx.coroutines.CoroutineScope

val RegistrationViewModel.registerButtonClicked : suspend CoroutineScope.() -> Unit get() = { _colorState.emit(_colorState.value.copy(isValidationFailed = true, validationErrorText = resourceProvider.getString(R.string.account_email_format_not_correct), validationBoxColor = R.color.semantic_red))}
