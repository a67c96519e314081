package errors

import de.quatadex.app.R
import de.quatadex.corex.presentation.BaseBindingFragment

/**
 * Shows the generic error message for a failure the screen caught itself.
 */
fun BaseBindingFragment<*, *>.showError(@Suppress("UNUSED_PARAMETER") throwable: Throwable) {
    showError(R.string.error_generic_message, null)
}
