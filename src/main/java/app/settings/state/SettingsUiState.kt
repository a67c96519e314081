package app.settings.state

/**
 * Immutable settings state whose emailIdentifier starts empty until a copy replaces it.
 */
data class SettingsUiState(
    val emailIdentifier: String = ""
)
