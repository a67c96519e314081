/*
 * Submits a password change from inside ChangePasswordViewModel and turns the repository's
 * CallResult into UI state, tracking and one-off view actions. The Password model is mapped to a
 * DTO and sent directly to the repository held by changePasswordUseCase. On success the form texts
 * and errors are cleared, the screen navigates back and a confirmation snackbar follows; on
 * failure the typed values are kept so the user can retry.
 */
package changepassword

import app.network.call.CallResult
import de.quatadex.app.R
import de.quatadex.app.domain.clean.mappers.MapperPasswordModelToPasswordDTO
import de.quatadex.app.domain.models.refactor.Password
import de.quatadex.app.features.account.password.ChangePasswordViewModel
import kotlinx.coroutines.flow.update
import app.viewaction.ViewAction

internal suspend fun ChangePasswordViewModel.submitChangePassword(password: Password) {
    val passwordDTO = MapperPasswordModelToPasswordDTO.map(password)
    val result = changePasswordUseCase.repository.changePassword(passwordDTO)
    // Any result that is neither Success nor Failure changes nothing, so isLoading keeps its
    // current value.
    if (result is CallResult.Success) {
        _uiStateFlow.update { currentState ->
            currentState.copy(
                isLoading = false,
                formFieldsErrorMessagesUiModel = FormFieldErrorMessagesUiModel(),
                formFieldTextsUiModel = FormFieldTextsUiModel("", "", "")
            )
        }
        // Tracking runs only when customerDataHubId is non-null, and the boolean carries the
        // outcome: true here and false on failure.
        customerDataHubId?.let {
            trackUpdatePasswordFailedUseCase.track(it, true)
        }
        // Navigation is emitted before the snackbar message.
        emitNavigationAction(ViewAction.NavigationAction.NavigateBackAction)
        emitMessageAction(
            ViewAction.ErrorAction.ShowSnackbar(
                resourceProvider.getString(R.string.account_changed_password_prompt)
            )
        )
    } else if (result is CallResult.Failure) {
        // Null password fields are restored as empty strings.
        _uiStateFlow.update { currentState ->
            currentState.copy(
                isLoading = false,
                formFieldsErrorMessagesUiModel = FormFieldErrorMessagesUiModel(),
                formFieldTextsUiModel = FormFieldTextsUiModel(
                    oldPassword = password.oldPassword.orEmpty(),
                    newPassword = password.newPassword.orEmpty(),
                    repeatedPassword = password.newPassword.orEmpty()
                )
            )
        }
        customerDataHubId?.let {
            trackUpdatePasswordFailedUseCase.track(it, false)
        }
        emitMessageAction()
    }
}
