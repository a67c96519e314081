/*
 * A click handler that calls the same back listener as ToolbarBackAction, or does nothing if none
 * is set.
 */
package app.ui.toolbar

import android.view.View
import de.quatadex.app.presentation.ui.custom.AppToolbar

class ToolbarCloseAction(
    private val toolbar: AppToolbar
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        toolbar.backListener?.onBackClicked()
    }
}
