/*
 * Lists the navigation and error operations a screen must provide so that ViewAction variants can
 * run against it.
 */
package app.viewaction

import androidx.navigation.NavDirections

interface ViewActionHandler : BaseView {
    fun navigate(navDirections: NavDirections)

    fun navigateBack()

    fun showSnackbar(message: String, length: Int, isAnchored: Boolean)

    fun showError(messageRes: Int, callback: (() -> Unit)?)

    fun showUnknownError(callback: (() -> Unit)?)
}
