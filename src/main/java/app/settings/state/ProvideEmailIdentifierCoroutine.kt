package app.settings.state

import de.quatadex.app.features.account.setting.SettingViewModel

/**
 * Writes the given emailIdentifier into the view model's UI state, replacing the current state
 * with a copy.
 */
class ProvideEmailIdentifierCoroutine(
    private val viewModel: SettingViewModel,
    private val emailIdentifier: String
) {
    fun provideEmailIdentifier() {
        viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(emailIdentifier = emailIdentifier)
    }
}
