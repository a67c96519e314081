/*
 * Lets the login view show an error message sent by an action.
 */
package oc

import app.viewaction.BaseView

interface LoginToAccountViewActionHandler : BaseView {
    fun showErrorMessage(errorMessage: String)
}
