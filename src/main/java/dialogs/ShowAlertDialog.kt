package dialogs

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Shows a dialog with up to three buttons; a button appears only when it has a text, and its
 * callback runs before the dialog closes.
 */
fun Context.showAlertDialog(
    title: String?,
    message: String,
    positiveButtonText: String? = null,
    positiveButtonCallback: (() -> Unit)? = null,
    neutralButtonText: String? = null,
    neutralButtonCallback: (() -> Unit)? = null,
    negativeButtonText: String? = null,
    negativeButtonCallback: (() -> Unit)? = null
) {
    MaterialAlertDialogBuilder(this).apply {
        setTitle(title)
        setMessage(message)
        if (!positiveButtonText.isNullOrEmpty()) setPositiveButton(positiveButtonText) { _, _ -> positiveButtonCallback?.invoke() }
        if (!neutralButtonText.isNullOrEmpty()) setNeutralButton(neutralButtonText) { _, _ -> neutralButtonCallback?.invoke() }
        if (!negativeButtonText.isNullOrEmpty()) setNegativeButton(negativeButtonText) { _, _ -> negativeButtonCallback?.invoke() }
    }.show()
}
