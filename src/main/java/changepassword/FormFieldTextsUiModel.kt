/*
 * Current text of the old, new and repeated password fields, empty by default.
 */
package changepassword

data class FormFieldTextsUiModel(
    val oldPassword: String = "",
    val newPassword: String = "",
    val repeatedPassword: String = ""
)
