/*
 * Change password screen state that combines a loading flag with per-field error texts and field
 * contents, which default to not loading and empty.
 */
package changepassword

data class ChangePasswordUiState(
    val isLoading: Boolean = false,
    val formFieldsErrorMessagesUiModel: FormFieldErrorMessagesUiModel = FormFieldErrorMessagesUiModel(),
    val formFieldTextsUiModel: FormFieldTextsUiModel = FormFieldTextsUiModel()
)
