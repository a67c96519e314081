/*
 * Holds the change-e-mail screen state in a flow that the fragment writes directly; the view model
 * itself only provides the error update.
 */
package de.quatadex.app.features.account.editemail

import editemail.ChangeEmailUiState
import de.quatadex.corex.presentation.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import resources.ResourceProvider
import usecases.ChangeEmailUseCase
import app.viewaction.BaseView
import app.viewaction.BaseViewAction

class ChangeEmailViewModel(
    val changeEmailUseCase: ChangeEmailUseCase,
    val resourceProvider: ResourceProvider,
) : BaseViewModel<BaseViewAction<BaseView>>() {

    /**
     * Public and mutable so the fragment can set loading and error flags itself; state is a
     * read-only view of this same flow.
     */
    val _stateFlow = MutableStateFlow(ChangeEmailUiState())
    val state: StateFlow<ChangeEmailUiState> = _stateFlow

    /**
     * A rejected change marks the inputs and empties the password field.
     */
    fun emitError() = _stateFlow.update { it.copy(showErrorInInputs = true, clearPassword = true) }
}
