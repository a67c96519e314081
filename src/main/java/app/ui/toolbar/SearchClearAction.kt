/*
 * A click handler that calls the search toolbar's back listener, or does nothing if none is set.
 */
package app.ui.toolbar

import android.view.View
import de.quatadex.app.presentation.ui.custom.AppSearchToolbar

class SearchClearAction(
    private val toolbar: AppSearchToolbar
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        toolbar.backListener?.onBackClicked()
    }
}
