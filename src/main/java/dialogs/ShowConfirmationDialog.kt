package dialogs

import androidx.fragment.app.Fragment

/** Asks the user to confirm; the positive button runs onConfirm, the negative one only closes. */
fun Fragment.showConfirmationDialog(
    title: String,
    message: String,
    positiveButtonText: String,
    negativeButtonText: String,
    onConfirm: () -> Unit
) = requireContext().showAlertDialog(
    title,
    message,
    positiveButtonText = positiveButtonText,
    positiveButtonCallback = onConfirm,
    negativeButtonText = negativeButtonText
)
