/*
 * A click handler that passes the click to the toolbar's back listener, or does nothing if none is
 * set.
 */
package app.ui.toolbar

import android.view.View
import de.quatadex.app.presentation.ui.custom.AppToolbar

class ToolbarBackAction(
    private val toolbar: AppToolbar
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        toolbar.backListener?.onBackClicked()
    }
}
