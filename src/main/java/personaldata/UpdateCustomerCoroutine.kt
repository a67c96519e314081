/*
 * Sends the edited personal data to updateCustomerDataUseCase and reflects the outcome. Either
 * result clears isLoading, and only success also navigates back and shows a confirmation snackbar.
 * start() launches invoke() in the view model's scope, and invoke() suspends until safeRun returns
 * a CallResult.
 */
package personaldata

import app.network.call.CallResult
import app.usecases.account.UpdateCustomerDataUseCase
import app.viewaction.ViewAction
import de.quatadex.app.R
import de.quatadex.app.domain.models.refactor.Gender
import de.quatadex.app.features.account.personal.PersonalDataViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UpdateCustomerCoroutine(
    private val firstName: String,
    private val lastName: String,
    private val email: String,
    private val gender: Gender,
    private val birthday: String,
    private val phone: String,
    private val viewModel: PersonalDataViewModel
) {
    /** Starts the update in the view model's scope (for the Java save listener). */
    fun start() = viewModel.launch { invoke() }

    suspend operator fun invoke() {
        val updateData = viewModel.updateCustomerDataUseCase.safeRun(
            UpdateCustomerDataUseCase.Params(firstName, lastName, email, gender, birthday, phone)
        )

        // A failure only stops the loading indicator, so no message is shown and the screen stays
        // open.
        when (updateData) {
            is CallResult.Failure -> {
                viewModel.mutableState.update {
                    it.copy(isLoading = false)
                }
            }
            is CallResult.Success -> {
                viewModel.mutableState.update {
                    it.copy(isLoading = false)
                }
                // On success the state update, the navigation action and the message action are
                // emitted in that order, each through its own viewModel method.
                viewModel.emitNavigationAction(ViewAction.NavigationAction.NavigateBackAction)
                viewModel.emitMessageAction(ViewAction.ErrorAction.ShowSnackbar(
                    viewModel.resourceProvider.getString(R.string.account_changed_personal_data_prompt)
                ))
            }
        }
    }
}
