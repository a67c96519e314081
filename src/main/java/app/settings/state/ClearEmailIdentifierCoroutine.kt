package app.settings.state

import de.quatadex.app.features.account.setting.SettingViewModel

/**
 * Resets the emailIdentifier of the view model's UI state to the empty value that SettingsUiState
 * has by default.
 */
class ClearEmailIdentifierCoroutine(
    private val viewModel: SettingViewModel
) {
    fun clearEmailIdentifier() {
        // copy keeps every other field of the current state.
        viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(emailIdentifier = "")
    }
}
