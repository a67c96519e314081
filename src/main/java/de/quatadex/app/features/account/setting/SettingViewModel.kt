/*
 * Holds the settings screen state, whose one field used here is a pending feedback email
 * identifier, and supplies the user id and random identifiers. provideEmailIdentifier and
 * clearEmailIdentifier each launch a coroutine that emits a copy of the current state; the
 * fragment sets the identifier, then clears it once the email is sent.
 */
package de.quatadex.app.features.account.setting

import de.quatadex.corex.presentation.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.settings.state.SettingsUiState
import usecases.GetUserIdUseCase
import app.viewaction.BaseView
import app.viewaction.BaseViewAction

class SettingViewModel(
    private val getUserIdUseCase: GetUserIdUseCase
) :
    BaseViewModel<BaseViewAction<BaseView>>() {

    private val mutableUiState = MutableStateFlow(SettingsUiState())
    val uiState = mutableUiState

    /**
     * The 36 lowercase letters and digits; the list is rebuilt on each call, once per picked
     * character.
     */
    private fun getValidChars(): List<Char> {
        return ('a'..'z') + ('0'..'9')
    }

    fun provideEmailIdentifier(identifier: String) {
        launch {
            uiState.emit(uiState.value.copy(emailIdentifier = identifier))
        }
    }

    fun clearEmailIdentifier() {
        launch {
            uiState.emit(uiState.value.copy(emailIdentifier = ""))
        }
    }

    // 13 random lowercase letters or digits, the fourth one replaced by a dash
    fun generateRandomId(): String {
        // Replacing the single index 3 keeps the length at 13, e.g. "k3x9ab…" becomes "k3x-ab…".
        return (0..12)
            .map { getValidChars().random() }
            .joinToString("")
            .replaceRange(3, 4, "-")
    }

    fun getUserId(): String {
        return getUserIdUseCase.getUserId()
    }
}
