/*
 * Validates the three password fields and starts the change request. submitChangePassword first
 * writes an error message and the entered text for each field into the state flow. It then counts
 * the form valid only if every error property is empty. Only then does it set isLoading and launch
 * a coroutine that calls the imported one-argument submitChangePassword extension with a Password.
 * The fragment renders whatever lands in uiState.
 */
package de.quatadex.app.features.account.password

import changepassword.ChangePasswordUiState
import changepassword.FormFieldErrorMessagesUiModel
import changepassword.FormFieldTextsUiModel
import changepassword.submitChangePassword
import de.quatadex.app.R
import de.quatadex.app.domain.models.refactor.Password
import de.quatadex.corex.presentation.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty1
import resources.ResourceProvider
import app.usecases.account.GetCurrentCustomerUseCase
import app.usecases.account.PasswordDataSource
import usecases.TrackUpdatePasswordFailedUseCase
import app.viewaction.BaseView
import app.viewaction.BaseViewAction

class ChangePasswordViewModel(
    getCurrentCustomerUseCase: GetCurrentCustomerUseCase,
    val changePasswordUseCase: PasswordDataSource,
    val resourceProvider: ResourceProvider,
    val trackUpdatePasswordFailedUseCase: TrackUpdatePasswordFailedUseCase,
) : BaseViewModel<BaseViewAction<BaseView>>() {

    /**
     * Read once at construction; it is null when there is no current customer.
     */
    var customerDataHubId: String? = getCurrentCustomerUseCase.getCurrentCustomer()?.customerDataHubId

    val _uiStateFlow = MutableStateFlow(ChangePasswordUiState())
    /**
     * Read-only view of _uiStateFlow; the fragment collects this flow.
     */
    val uiState: StateFlow<ChangePasswordUiState> = _uiStateFlow

    fun submitChangePassword(oldPassword: String, newPassword: String, repeatedPassword: String) {
        // update builds the new state from the previous one, so isLoading and other fields are
        // kept by copy.
        _uiStateFlow.update {
            it.copy(
                formFieldsErrorMessagesUiModel = FormFieldErrorMessagesUiModel(
                    oldPassword = if (isNotNullOrEmpty(oldPassword)) "" else resourceProvider.getString(R.string.account_change_password_enter_old_password_hint),
                    newPassword = if (isNotNullOrEmpty(newPassword)) "" else resourceProvider.getString(R.string.account_change_password_enter_new_password_hint),
                    repeatedPassword = when {
                        // The checks run in order. For example, new "abc" with repeat "abc" gives
                        // "", and new "abc" with repeat "abd" falls through to the mismatch
                        // message. With both empty, this line fails and the next gives the
                        // enter-repeated hint.
                        isNotNullOrEmpty(repeatedPassword) && repeatedPassword == newPassword -> ""
                        !isNotNullOrEmpty(repeatedPassword) -> resourceProvider.getString(R.string.account_change_password_enter_repeated_password_hint)
                        else -> resourceProvider.getString(R.string.account_change_passwords_doesnt_match)
                    }
                ),
                formFieldTextsUiModel = FormFieldTextsUiModel(
                    oldPassword = oldPassword,
                    newPassword = newPassword,
                    repeatedPassword = repeatedPassword
                )
            )
        }

        // The form is valid when none of the error message properties holds text
        val errorModel = uiState.value.formFieldsErrorMessagesUiModel
        // Every member property is read by reflection and cast to CharSequence, so each property
        // of the error model must hold a non-null CharSequence or the cast throws.
        val isFormValid = !FormFieldErrorMessagesUiModel::class.members
            .filterIsInstance<KProperty1<FormFieldErrorMessagesUiModel, *>>()
            .any { (it.get(errorModel) as CharSequence).isNotEmpty() }

        if (isFormValid) {
            val password = Password(
                oldPassword = oldPassword,
                newPassword = newPassword
            )

            // Loading is shown before the request starts, so the UI reflects it immediately.
            _uiStateFlow.update {
                it.copy(
                    isLoading = true
                )
            }
            // With one Password argument, this call resolves to the imported extension, not to
            // this method.
            launch {
                submitChangePassword(password)
            }
        }
    }

    companion object {
        /**
         * Only null or zero length counts as empty, so "  " passes; the fragment trims before
         * calling.
         */
        @JvmStatic
        fun isNotNullOrEmpty(sequence: CharSequence?): Boolean = !(sequence == null || sequence.length == 0)
    }
}
