/*
 * Defines the app's shared view actions as a sealed tree of navigation and error variants. Each
 * variant forwards its data to exactly one ViewActionHandler method. Observers call handle on each
 * emitted action, so the screen receiving it does the actual navigating or messaging.
 */
package app.viewaction

import androidx.navigation.NavDirections
import de.quatadex.app.R

sealed class ViewAction : BaseViewAction<ViewActionHandler>() {
    sealed class NavigationAction : ViewAction() {
        object NavigateBackAction : NavigationAction() {
            override fun handle(viewActionHandler: ViewActionHandler) {
                viewActionHandler.navigateBack()
            }
        }

        data class NavigateToNavDirection(val navDirections: NavDirections) : NavigationAction() {
            override fun handle(viewActionHandler: ViewActionHandler) {
                viewActionHandler.navigate(navDirections)
            }
        }
    }

    sealed class ErrorAction : ViewAction() {
        /**
         * With the defaults, ShowSnackbar("Saved") gives a short, anchored snackbar; all three
         * values pass unchanged to the handler.
         */
        data class ShowSnackbar(
            val message: String,
            // -1 is Snackbar.LENGTH_SHORT
            val length: Int = -1,
            val isAnchored: Boolean = true
        ) : ErrorAction() {
            override fun handle(viewActionHandler: ViewActionHandler) {
                viewActionHandler.showSnackbar(message, length, isAnchored)
            }
        }

        data class ShowError(val message: Int, val callback: (() -> Unit)?) : ErrorAction() {
            /**
             * Fills message with the generic error string resource, so ShowError(null) shows that
             * text with no callback.
             */
            constructor(callback: (() -> Unit)?) : this(R.string.error_generic_message, callback)

            override fun handle(viewActionHandler: ViewActionHandler) {
                viewActionHandler.showError(message, callback)
            }
        }

        data class ShowUnknownError(val callback: (() -> Unit)? = null) : ErrorAction() {
            override fun handle(viewActionHandler: ViewActionHandler) {
                viewActionHandler.showUnknownError(callback)
            }
        }
    }
}
