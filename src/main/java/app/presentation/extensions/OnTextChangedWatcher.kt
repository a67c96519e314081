/*
 * Resets an input layout to its normal style after each change to the watched text, and ignores
 * the other text callbacks.
 */
package app.presentation.extensions

import android.text.Editable
import android.text.TextWatcher
import de.quatadex.app.presentation.ui.custom.AppTextInputLayout

class OnTextChangedWatcher(private val inputLayoutHolder: Pair<*, *>) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * The pair's second value must be an AppTextInputLayout, or the cast throws.
     */
    override fun afterTextChanged(s: Editable?) {
        (inputLayoutHolder.second as AppTextInputLayout).applyNormalStyle(true)
    }

}
