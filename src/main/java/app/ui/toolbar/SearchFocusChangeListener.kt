/*
 * Opens the soft keyboard for the focused view when the search toolbar's view gains focus; losing
 * focus does nothing.
 */
package app.ui.toolbar

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import de.quatadex.app.presentation.ui.custom.AppSearchToolbar

class SearchFocusChangeListener(
    private val toolbar: AppSearchToolbar
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {

        if (hasFocus) {
            // findFocus returns the focused view within this view's hierarchy, which may be a
            // child and not the view itself.
            val focusedView: View = view.findFocus()
            val imm = focusedView
                .context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(focusedView, 0)
        }
    }
}
