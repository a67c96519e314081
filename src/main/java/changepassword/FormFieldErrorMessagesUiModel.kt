/*
 * Error text for each of the three password fields, empty by default.
 */
package changepassword

data class FormFieldErrorMessagesUiModel(
    val oldPassword: String = "",
    val newPassword: String = "",
    val repeatedPassword: String = ""
)
