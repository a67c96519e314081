/*
 * Defines one-off actions for the login screen; each action runs itself by calling the matching
 * method on the handler it receives.
 */
package oc

import app.viewaction.BaseViewAction

sealed class LoginToAccountViewAction : BaseViewAction<LoginToAccountViewActionHandler>() {
    data class ShowNetworkError(val errorMessage: String) : LoginToAccountViewAction() {
        override fun handle(viewActionHandler: LoginToAccountViewActionHandler) {
            viewActionHandler.showErrorMessage(errorMessage)
        }
    }
}
