package de.quatadex.app.features.account.editemail

import editemail.ChangeEmailUiState
import de.quatadex.corex.presentation.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import resources.ResourceProvider
import usecases.ChangeEmailUseCase
import app.viewaction.BaseView
import app.viewaction.BaseViewAction

/**
 * Holds the state of the change-email screen. It starts from the default ChangeEmailUiState.
 */
class ChangeEmailViewModel(
    private val changeEmailUseCase: ChangeEmailUseCase,
    private val resourceProvider: ResourceProvider,
) : BaseViewModel<BaseViewAction<BaseView>>() {

    private val mutableState = MutableStateFlow(ChangeEmailUiState())
    /**
     * Exposed read-only, so only this view model can change the state.
     */
    val state: StateFlow<ChangeEmailUiState> = mutableState
}
