package extensions

import android.widget.EditText

/** The field's text, or null when the field is empty. */
fun EditText.getTextOrNull(): String? = text?.toString()?.takeIf { it.isNotEmpty() }
