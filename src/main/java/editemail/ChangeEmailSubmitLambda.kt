/*
 * Submits an email change through the view model's use case repository and turns the call result
 * into state updates and one-shot actions. In both cases loading is switched off first. A failure
 * then emits an error, and a success asks to navigate back and shows a snackbar with the
 * changed-email prompt.
 */
package editemail

import app.network.call.CallResult
import app.viewaction.ViewAction
import de.quatadex.app.R
import de.quatadex.app.features.account.editemail.ChangeEmailViewModel
import kotlinx.coroutines.flow.update

class ChangeEmailSubmitLambda(
    private val viewModel: ChangeEmailViewModel,
    private val email: String,
    private val password: String
) {
    suspend fun submit() {
        when (val result = viewModel.changeEmailUseCase.repository
            .changeEmail(email, password)
        ) {
            is CallResult.Failure -> {
                viewModel._stateFlow.update {
                    it.copy(isLoading = false)
                }
                viewModel.emitError()
            }

            is CallResult.Success -> {
                viewModel._stateFlow.update { it.copy(isLoading = false) }
                // Navigation is emitted before the snackbar message, so the message goes out after
                // the screen has been asked to close.
                viewModel.emitNavigationAction(
                    ViewAction.NavigationAction.NavigateBackAction
                )
                viewModel.emitMessageAction(
                    ViewAction.ErrorAction.ShowSnackbar(
                        viewModel.resourceProvider.getString(
                            R.string.account_changed_email_prompt
                        )
                    )
                )
            }
        }
    }
}
