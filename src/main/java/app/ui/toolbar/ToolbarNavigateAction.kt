/*
 * A click handler that calls the toolbar's filter listener, or does nothing if none is set.
 */
package app.ui.toolbar

import android.view.View
import de.quatadex.app.presentation.ui.custom.AppToolbar

class ToolbarNavigateAction(
    private val toolbar: AppToolbar
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        toolbar.filterListener?.onFilterClicked()
    }
}
