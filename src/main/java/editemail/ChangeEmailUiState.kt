/*
 * Holds the change-email screen's flags, all false by default, which UiStateApplier turns into
 * view changes.
 */
package editemail

data class ChangeEmailUiState(
    val isLoading: Boolean = false,
    val showErrorInInputs: Boolean = false,
    val clearEmail: Boolean = false,
    val clearPassword: Boolean = false
)
